/*
 * Declares a contract for a video room screen. The presenter fetches a course schedule by section
 * id and a doctor's details by doctor id. The view receives raw BaseBean wrappers for documents
 * and sections, a BeanDoctorDetail, and calls to start a player and to report each second.
 */
package com.weltanex.edu.college.stu.presenter.contract;

import com.weltanex.edu.college.stu.base.BaseBean;
import com.weltanex.edu.college.stu.base.BasePresenter;
import com.weltanex.edu.college.stu.base.BaseView;
import com.weltanex.edu.college.stu.model.bean.BeanCourse;
import com.weltanex.edu.college.stu.model.bean.BeanDoctorDetail;
import com.weltanex.edu.college.stu.model.bean.DataDocument;

public interface RoomVideoContract {

    interface View extends BaseView {
        /**
         * vid is a String and status an int, and both are passed to the view as they are.
         */
        void initCCVideo(String vid, int status);

        void notifySectionItemChange(boolean isStart);

        void getDocumentListSuccess(BaseBean<DataDocument> result);

        void getMySectionListSuccess(BaseBean<BeanCourse> result);

        /**
         * This call takes no arguments, so any position data must come from the view's own state.
         */
        void reportVideoEachSecond();

        void setDoctorDetailData(BeanDoctorDetail bean);
    }

    interface Presenter extends BasePresenter<View> {
        void getCourseScheduleFromNet(int sectionId);

        void getDoctorDetail(int doctorId);
    }
}
