/*
 * Declares a contract for a home screen assembled from several independent lists: banners,
 * courses, live sections, colleges and doctors. Each list has its own view setter, and the
 * presenter offers a separate request per part plus getMainHome.
 */
package com.weltanex.edu.college.stu.presenter.contract;

import com.weltanex.edu.college.stu.base.BasePresenter;
import com.weltanex.edu.college.stu.base.BaseView;
import com.weltanex.edu.college.stu.model.bean.BeanBanner;
import com.weltanex.edu.college.stu.model.bean.BeanCollege;
import com.weltanex.edu.college.stu.model.bean.BeanCourse;
import com.weltanex.edu.college.stu.model.bean.BeanDoctor;
import com.weltanex.edu.college.stu.model.bean.BeanSection;

import java.util.List;

public interface HomeMainContract {

    interface View extends BaseView {
        void setBannerData(List<BeanBanner> listData);

        /**
         * The same doctorCount and hospitalCount pair also appears in setCollegeData and
         * setDoctorData. Each of the three setters must therefore receive the counts along with
         * its list.
         */
        void setCourseData(int doctorCount, int hospitalCount, List<BeanCourse> listData);

        /**
         * This is the only list setter here without the two counts.
         */
        void setLiveData(List<BeanSection> listData);

        void setCollegeData(int doctorCount, int hospitalCount, List<BeanCollege> listData);

        void setDoctorData(int doctorCount, int hospitalCount, List<BeanDoctor> listData);

        void closeRefresh();

        /**
         * This screen declares a way to start login, while the other contracts only move to a
         * screen.
         */
        void startLoginForResult();
    }

    interface Presenter extends BasePresenter<View> {
        void getMainHome();

        void getBannerImage();

        void getCourseList();

        void getCollegeList();

        void getCourseRecHome();
    }

}
