/*
 * Declares a contract for a screen with two BeanMyHospital lists: hospital courses selected by an
 * int course type, and a skill catalog selected by a course id. The view exposes one adapter for
 * each list and a shared closeRefresh.
 */
package com.weltanex.edu.college.stu.presenter.contract;

import com.weltanex.edu.college.stu.adapter.MyHospitalCourseAdapter;
import com.weltanex.edu.college.stu.adapter.SkillCourseAdapter;
import com.weltanex.edu.college.stu.base.BasePresenter;
import com.weltanex.edu.college.stu.base.BaseView;
import com.weltanex.edu.college.stu.model.bean.BeanMyHospital;

import java.util.List;

public interface MyHospitalCosContract {

    interface View extends BaseView {
        MyHospitalCourseAdapter getAdapter();

        SkillCourseAdapter getSkillCourseAdapter();

        void setMyHospitalCourseData(List<BeanMyHospital> listData);

        /**
         * This setter takes the same element type as setMyHospitalCourseData, so only the method
         * name separates the two lists.
         */
        void setSkillCourseData(List<BeanMyHospital> listData);

        void closeRefresh();
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * The request is keyed by cosType, while the catalog request is keyed by cosId.
         */
        void getHospitalCosListFromNet(int cosType);

        void getCosSkillCatalogFromNet(int cosId);

    }
}
