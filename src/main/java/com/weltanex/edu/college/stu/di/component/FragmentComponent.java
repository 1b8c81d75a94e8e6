/*
 * Declares the fragment-level injector, a component built on AppComponent and FragmentModule. It
 * exposes the host BaseFragment and Activity, and fills the @Inject fields of each fragment and
 * page type listed below. A caller passes an instance to the matching inject overload, and that
 * instance's fields are then set from FragmentModule's bindings and from whatever AppComponent
 * exposes. Bindings marked @FragmentScope are cached per component instance, so objects injected
 * through one instance share them.
 */
package com.weltanex.edu.college.stu.di.component;

import android.app.Activity;

import com.weltanex.edu.college.stu.base.BaseFragment;
import com.weltanex.edu.college.stu.di.module.FragmentModule;
import com.weltanex.edu.college.stu.di.scope.FragmentScope;
import com.weltanex.edu.college.stu.view.fragment.AllCollege;
import com.weltanex.edu.college.stu.view.fragment.AllCourse;
import com.weltanex.edu.college.stu.view.fragment.AllDoctor;
import com.weltanex.edu.college.stu.view.fragment.CollegeDetailCatalog;
import com.weltanex.edu.college.stu.view.fragment.CollegeDetailDoc;
import com.weltanex.edu.college.stu.view.fragment.CosDetailCatalog;
import com.weltanex.edu.college.stu.view.fragment.CosDetailDesc;
import com.weltanex.edu.college.stu.view.fragment.CosDetailEvaluate;
import com.weltanex.edu.college.stu.view.fragment.DoctorCourse;
import com.weltanex.edu.college.stu.view.fragment.MyInfo;
import com.weltanex.edu.college.stu.view.fragment.MyOrder;
import com.weltanex.edu.college.stu.view.fragment.SkillCourse;
import com.weltanex.edu.college.stu.view.fragment.first.FirstChooseDep;
import com.weltanex.edu.college.stu.view.fragment.first.FirstChooseJob;
import com.weltanex.edu.college.stu.view.fragment.first.FirstLoginAuthcode;
import com.weltanex.edu.college.stu.view.fragment.first.FirstLoginPassword;
import com.weltanex.edu.college.stu.view.fragment.first.FirstReg;
import com.weltanex.edu.college.stu.view.fragment.first.FirstRegComInfo;
import com.weltanex.edu.college.stu.view.fragment.first.FirstReset;
import com.weltanex.edu.college.stu.view.fragment.home.HomeMain;
import com.weltanex.edu.college.stu.view.fragment.home.HomeMyCollege;
import com.weltanex.edu.college.stu.view.fragment.profile.PersonHome;
import com.weltanex.edu.college.stu.view.fragment.profile.PersonPhone;
import com.weltanex.edu.college.stu.view.page.AllianceCourse;
import com.weltanex.edu.college.stu.view.page.CollegeListPage;
import com.weltanex.edu.college.stu.view.page.CosSkillCatalog;
import com.weltanex.edu.college.stu.view.page.CourseListPage;
import com.weltanex.edu.college.stu.view.page.HospitalCourse;
import com.weltanex.edu.college.stu.view.page.LivePage;
import com.weltanex.edu.college.stu.view.page.MyCosPage;
import com.weltanex.edu.college.stu.view.page.MyHospitalCosPage;
import com.weltanex.edu.college.stu.view.page.MyInteractPage;
import com.weltanex.edu.college.stu.view.page.MyLivePage;
import com.weltanex.edu.college.stu.view.page.SearchPage;
import com.weltanex.edu.college.stu.view.page.SkillMyCourse;

import dagger.Component;

@SuppressWarnings("ALL")
@FragmentScope
@Component(dependencies = AppComponent.class,modules = FragmentModule.class)
public interface FragmentComponent {
    /**
     * Each provision method returns the bound instance. A binding for both types must therefore
     * exist in FragmentModule or be exposed by AppComponent, or Dagger rejects the graph when it
     * is built.
     */
    BaseFragment getBaseFragment();
    Activity getActivity();


    void inject(FirstLoginAuthcode firstLoginAuthcode);
    void inject(FirstRegComInfo firstRegComInfo);
    void inject(FirstReset firstReset);
    void inject(FirstLoginPassword firstLoginPassword);
    void inject(FirstChooseJob firstChooseJob);
    void inject(FirstChooseDep firstChooseDep);


    void inject(FirstReg firstReg);

    void inject(HomeMain homeMain);
    void inject(HomeMyCollege homeMyCollege);


    void inject(DoctorCourse doctorCourse);
    void inject(AllDoctor allDoctor);

    void inject(AllCourse allCourse);
    void inject(SkillCourse skillCourse);
    void inject(CollegeDetailCatalog collegeDetailCatalog);
    void inject(AllCollege allCollege);
    /**
     * The parameter name has no effect; only the type MyOrder selects this overload.
     */
    void inject(MyOrder emptyFragment);
    void inject(CosDetailEvaluate cosDetailEvaluate);
    void inject(CosDetailCatalog cosDetailCatalog);
    void inject(CosDetailDesc cosDetailDesc);
    void inject(MyInfo myInfo);

    void inject(PersonPhone byPhoneFragment);
    void inject(PersonHome personHome);

    //page
    void inject(MyCosPage page);
    void inject(MyHospitalCosPage page);
    void inject(MyInteractPage page);
    void inject(AllianceCourse page);
    void inject(CosSkillCatalog page);
    void inject(CollegeListPage page);
    void inject(CourseListPage courseListPage);
    void inject(HospitalCourse hospitalCourse);
    void inject(SearchPage searchPage);
    void inject(SkillMyCourse skillMyCourse);
    void inject(CollegeDetailDoc collegeDetailDoc);
    void inject(LivePage livePage);
    void inject(MyLivePage myLivePage);
}
