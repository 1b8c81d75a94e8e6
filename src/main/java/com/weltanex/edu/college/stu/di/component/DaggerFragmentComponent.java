/*
 * Builds the object graph for the app's fragments and pages. A Builder takes a FragmentModule and
 * an AppComponent, build() checks that both are present, and the private constructor runs
 * initialize once to wire all the providers and members injectors. The Activity, the BaseFragment,
 * the data lists and the adapters come from module factories wrapped in DoubleCheck, so each is
 * created once per component and that one instance is handed to every fragment that asks for it.
 * Presenter providers are not wrapped. Each inject overload passes its target to a prebuilt
 * members injector that fills the target's fields, so inject needs a built component and must run
 * before the fragment uses those fields.
 */
package com.weltanex.edu.college.stu.di.component;

import android.app.Activity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.weltanex.edu.college.stu.adapter.AllFilterAdapter;
import com.weltanex.edu.college.stu.adapter.AllianceCourseAdapter;
import com.weltanex.edu.college.stu.adapter.ChooseDepLeftAdapter;
import com.weltanex.edu.college.stu.adapter.ChooseInfoAdapter;
import com.weltanex.edu.college.stu.adapter.CollegeDoctorAdapter;
import com.weltanex.edu.college.stu.adapter.CosDetailEvaluateAdapter;
import com.weltanex.edu.college.stu.adapter.HomeCollegeAdapter;
import com.weltanex.edu.college.stu.adapter.HomeCourseAdapter;
import com.weltanex.edu.college.stu.adapter.HomeDoctorAdapter;
import com.weltanex.edu.college.stu.adapter.HomeLiveAdapter;
import com.weltanex.edu.college.stu.adapter.HospitalCourseAdapter;
import com.weltanex.edu.college.stu.adapter.InfoAdapter;
import com.weltanex.edu.college.stu.adapter.InteractAdapter;
import com.weltanex.edu.college.stu.adapter.MyHospitalCourseAdapter;
import com.weltanex.edu.college.stu.adapter.OrderAdapter;
import com.weltanex.edu.college.stu.adapter.SectionAdapter;
import com.weltanex.edu.college.stu.adapter.SkillCourseAdapter;
import com.weltanex.edu.college.stu.base.BaseFragment;
import com.weltanex.edu.college.stu.di.module.FragmentModule;
import com.weltanex.edu.college.stu.di.module.FragmentModule_ProvideActivityFactory;
import com.weltanex.edu.college.stu.di.module.FragmentModule_ProvideAllFilterAdapterFactory;
import com.weltanex.edu.college.stu.di.module.FragmentModule_ProvideAllianceCourseAdapterFactory;
import com.weltanex.edu.college.stu.di.module.FragmentModule_ProvideBaseFragmentFactory;
import com.weltanex.edu.college.stu.di.module.FragmentModule_ProvideChooseDepLeftAdapterFactory;
import com.weltanex.edu.college.stu.di.module.FragmentModule_ProvideChooseInfoAdapterFactory;
import com.weltanex.edu.college.stu.di.module.FragmentModule_ProvideCollegeDoctorAdapterFactory;
import com.weltanex.edu.college.stu.di.module.FragmentModule_ProvideCommonListFactory;
import com.weltanex.edu.college.stu.di.module.FragmentModule_ProvideCosDetailEvaluateAdapterFactory;
import com.weltanex.edu.college.stu.di.module.FragmentModule_ProvideDataAllFilterFactory;
import com.weltanex.edu.college.stu.di.module.FragmentModule_ProvideDoctorListFactory;
import com.weltanex.edu.college.stu.di.module.FragmentModule_ProvideEvaluateListFactory;
import com.weltanex.edu.college.stu.di.module.FragmentModule_ProvideHomeCollegeAdapterFactory;
import com.weltanex.edu.college.stu.di.module.FragmentModule_ProvideHomeCollegeListFactory;
import com.weltanex.edu.college.stu.di.module.FragmentModule_ProvideHomeCourseAdapterFactory;
import com.weltanex.edu.college.stu.di.module.FragmentModule_ProvideHomeCourseListFactory;
import com.weltanex.edu.college.stu.di.module.FragmentModule_ProvideHomeDoctorAdapterFactory;
import com.weltanex.edu.college.stu.di.module.FragmentModule_ProvideHomeLiveAdapterFactory;
import com.weltanex.edu.college.stu.di.module.FragmentModule_ProvideHospitalCourseAdapterFactory;
import com.weltanex.edu.college.stu.di.module.FragmentModule_ProvideInfoAdapterFactory;
import com.weltanex.edu.college.stu.di.module.FragmentModule_ProvideInfoListFactory;
import com.weltanex.edu.college.stu.di.module.FragmentModule_ProvideInteractAdapterFactory;
import com.weltanex.edu.college.stu.di.module.FragmentModule_ProvideMyCourseListFactory;
import com.weltanex.edu.college.stu.di.module.FragmentModule_ProvideMyHospitalCourseAdapterFactory;
import com.weltanex.edu.college.stu.di.module.FragmentModule_ProvideOrderAdapterFactory;
import com.weltanex.edu.college.stu.di.module.FragmentModule_ProvideOrderListFactory;
import com.weltanex.edu.college.stu.di.module.FragmentModule_ProvideSectionAdapterFactory;
import com.weltanex.edu.college.stu.di.module.FragmentModule_ProvideSectionListFactory;
import com.weltanex.edu.college.stu.di.module.FragmentModule_ProvideSkillCourseAdapterFactory;
import com.weltanex.edu.college.stu.di.module.FragmentModule_ProvideTeacherListFactory;
import com.weltanex.edu.college.stu.model.bean.BeanCollege;
import com.weltanex.edu.college.stu.model.bean.BeanComment;
import com.weltanex.edu.college.stu.model.bean.BeanCourse;
import com.weltanex.edu.college.stu.model.bean.BeanDoctor;
import com.weltanex.edu.college.stu.model.bean.BeanInfo;
import com.weltanex.edu.college.stu.model.bean.BeanOrder;
import com.weltanex.edu.college.stu.model.bean.BeanSection;
import com.weltanex.edu.college.stu.model.bean.BeanTeacher;
import com.weltanex.edu.college.stu.model.bean.DataAllFilter;
import com.weltanex.edu.college.stu.model.bean.DataCommon;
import com.weltanex.edu.college.stu.presenter.AllCollegePagePresenter;
import com.weltanex.edu.college.stu.presenter.AllCollegePagePresenter_Factory;
import com.weltanex.edu.college.stu.presenter.AllCollegePresenter;
import com.weltanex.edu.college.stu.presenter.AllCollegePresenter_Factory;
import com.weltanex.edu.college.stu.presenter.AllCoursePagePresenter;
import com.weltanex.edu.college.stu.presenter.AllCoursePagePresenter_Factory;
import com.weltanex.edu.college.stu.presenter.AllCoursePresenter;
import com.weltanex.edu.college.stu.presenter.AllCoursePresenter_Factory;
import com.weltanex.edu.college.stu.presenter.AllDoctorPresenter;
import com.weltanex.edu.college.stu.presenter.AllDoctorPresenter_Factory;
import com.weltanex.edu.college.stu.presenter.AllianceCoursePresenter;
import com.weltanex.edu.college.stu.presenter.AllianceCoursePresenter_Factory;
import com.weltanex.edu.college.stu.presenter.CollegeDtCatalogPresenter;
import com.weltanex.edu.college.stu.presenter.CollegeDtCatalogPresenter_Factory;
import com.weltanex.edu.college.stu.presenter.CollegeDtDocPresenter;
import com.weltanex.edu.college.stu.presenter.CollegeDtDocPresenter_Factory;
import com.weltanex.edu.college.stu.presenter.CosDtCatalogPresenter;
import com.weltanex.edu.college.stu.presenter.CosDtCatalogPresenter_Factory;
import com.weltanex.edu.college.stu.presenter.CosDtDescPresenter;
import com.weltanex.edu.college.stu.presenter.CosDtDescPresenter_Factory;
import com.weltanex.edu.college.stu.presenter.CosDtEvaluatePresenter;
import com.weltanex.edu.college.stu.presenter.CosDtEvaluatePresenter_Factory;
import com.weltanex.edu.college.stu.presenter.DoctorCoursePresenter;
import com.weltanex.edu.college.stu.presenter.DoctorCoursePresenter_Factory;
import com.weltanex.edu.college.stu.presenter.FirstLaPresenter;
import com.weltanex.edu.college.stu.presenter.FirstLaPresenter_Factory;
import com.weltanex.edu.college.stu.presenter.FirstLpPresenter;
import com.weltanex.edu.college.stu.presenter.FirstLpPresenter_Factory;
import com.weltanex.edu.college.stu.presenter.FirstRegComPresenter;
import com.weltanex.edu.college.stu.presenter.FirstRegComPresenter_Factory;
import com.weltanex.edu.college.stu.presenter.FirstRegPresenter;
import com.weltanex.edu.college.stu.presenter.FirstRegPresenter_Factory;
import com.weltanex.edu.college.stu.presenter.FirstRsPresenter;
import com.weltanex.edu.college.stu.presenter.FirstRsPresenter_Factory;
import com.weltanex.edu.college.stu.presenter.HomeMainPresenter;
import com.weltanex.edu.college.stu.presenter.HomeMainPresenter_Factory;
import com.weltanex.edu.college.stu.presenter.LivePagePresenter;
import com.weltanex.edu.college.stu.presenter.LivePagePresenter_Factory;
import com.weltanex.edu.college.stu.presenter.MyCosPresenter;
import com.weltanex.edu.college.stu.presenter.MyCosPresenter_Factory;
import com.weltanex.edu.college.stu.presenter.MyHospitalCosPresenter;
import com.weltanex.edu.college.stu.presenter.MyHospitalCosPresenter_Factory;
import com.weltanex.edu.college.stu.presenter.MyInfoPresenter;
import com.weltanex.edu.college.stu.presenter.MyInfoPresenter_Factory;
import com.weltanex.edu.college.stu.presenter.MyInteractPresenter;
import com.weltanex.edu.college.stu.presenter.MyInteractPresenter_Factory;
import com.weltanex.edu.college.stu.presenter.MyOrderPresenter;
import com.weltanex.edu.college.stu.presenter.MyOrderPresenter_Factory;
import com.weltanex.edu.college.stu.presenter.PersonHomePresenter;
import com.weltanex.edu.college.stu.presenter.PersonHomePresenter_Factory;
import com.weltanex.edu.college.stu.presenter.PersonPhonePresenter;
import com.weltanex.edu.college.stu.presenter.PersonPhonePresenter_Factory;
import com.weltanex.edu.college.stu.presenter.ProfileCollegePresenter;
import com.weltanex.edu.college.stu.presenter.ProfileCollegePresenter_Factory;
import com.weltanex.edu.college.stu.presenter.SearchPagePresenter;
import com.weltanex.edu.college.stu.presenter.SearchPagePresenter_Factory;
import com.weltanex.edu.college.stu.presenter.SkillPresenter;
import com.weltanex.edu.college.stu.presenter.SkillPresenter_Factory;
import com.weltanex.edu.college.stu.presenter.empty.EmptyPresenter;
import com.weltanex.edu.college.stu.presenter.empty.EmptyPresenter_Factory;
import com.weltanex.edu.college.stu.view.fragment.AllCollege;
import com.weltanex.edu.college.stu.view.fragment.AllCollege_MembersInjector;
import com.weltanex.edu.college.stu.view.fragment.AllCourse;
import com.weltanex.edu.college.stu.view.fragment.AllCourse_MembersInjector;
import com.weltanex.edu.college.stu.view.fragment.AllDoctor;
import com.weltanex.edu.college.stu.view.fragment.AllDoctor_MembersInjector;
import com.weltanex.edu.college.stu.view.fragment.CollegeDetailCatalog;
import com.weltanex.edu.college.stu.view.fragment.CollegeDetailCatalog_MembersInjector;
import com.weltanex.edu.college.stu.view.fragment.CollegeDetailDoc;
import com.weltanex.edu.college.stu.view.fragment.CollegeDetailDoc_MembersInjector;
import com.weltanex.edu.college.stu.view.fragment.CosDetailCatalog;
import com.weltanex.edu.college.stu.view.fragment.CosDetailCatalog_MembersInjector;
import com.weltanex.edu.college.stu.view.fragment.CosDetailDesc;
import com.weltanex.edu.college.stu.view.fragment.CosDetailDesc_MembersInjector;
import com.weltanex.edu.college.stu.view.fragment.CosDetailEvaluate;
import com.weltanex.edu.college.stu.view.fragment.CosDetailEvaluate_MembersInjector;
import com.weltanex.edu.college.stu.view.fragment.DoctorCourse;
import com.weltanex.edu.college.stu.view.fragment.DoctorCourse_MembersInjector;
import com.weltanex.edu.college.stu.view.fragment.MyInfo;
import com.weltanex.edu.college.stu.view.fragment.MyInfo_MembersInjector;
import com.weltanex.edu.college.stu.view.fragment.MyOrder;
import com.weltanex.edu.college.stu.view.fragment.MyOrder_MembersInjector;
import com.weltanex.edu.college.stu.view.fragment.SkillCourse;
import com.weltanex.edu.college.stu.view.fragment.SkillCourse_MembersInjector;
import com.weltanex.edu.college.stu.view.fragment.first.FirstChooseDep;
import com.weltanex.edu.college.stu.view.fragment.first.FirstChooseDep_MembersInjector;
import com.weltanex.edu.college.stu.view.fragment.first.FirstChooseJob;
import com.weltanex.edu.college.stu.view.fragment.first.FirstChooseJob_MembersInjector;
import com.weltanex.edu.college.stu.view.fragment.first.FirstLoginAuthcode;
import com.weltanex.edu.college.stu.view.fragment.first.FirstLoginAuthcode_MembersInjector;
import com.weltanex.edu.college.stu.view.fragment.first.FirstLoginPassword;
import com.weltanex.edu.college.stu.view.fragment.first.FirstLoginPassword_MembersInjector;
import com.weltanex.edu.college.stu.view.fragment.first.FirstReg;
import com.weltanex.edu.college.stu.view.fragment.first.FirstRegComInfo;
import com.weltanex.edu.college.stu.view.fragment.first.FirstRegComInfo_MembersInjector;
import com.weltanex.edu.college.stu.view.fragment.first.FirstReg_MembersInjector;
import com.weltanex.edu.college.stu.view.fragment.first.FirstReset;
import com.weltanex.edu.college.stu.view.fragment.first.FirstReset_MembersInjector;
import com.weltanex.edu.college.stu.view.fragment.home.HomeMain;
import com.weltanex.edu.college.stu.view.fragment.home.HomeMain_MembersInjector;
import com.weltanex.edu.college.stu.view.fragment.home.HomeMyCollege;
import com.weltanex.edu.college.stu.view.fragment.home.HomeMyCollege_MembersInjector;
import com.weltanex.edu.college.stu.view.fragment.profile.PersonHome;
import com.weltanex.edu.college.stu.view.fragment.profile.PersonHome_MembersInjector;
import com.weltanex.edu.college.stu.view.fragment.profile.PersonPhone;
import com.weltanex.edu.college.stu.view.fragment.profile.PersonPhone_MembersInjector;
import com.weltanex.edu.college.stu.view.page.AllianceCourse;
import com.weltanex.edu.college.stu.view.page.AllianceCourse_MembersInjector;
import com.weltanex.edu.college.stu.view.page.CollegeListPage;
import com.weltanex.edu.college.stu.view.page.CollegeListPage_MembersInjector;
import com.weltanex.edu.college.stu.view.page.CosSkillCatalog;
import com.weltanex.edu.college.stu.view.page.CosSkillCatalog_MembersInjector;
import com.weltanex.edu.college.stu.view.page.CourseListPage;
import com.weltanex.edu.college.stu.view.page.CourseListPage_MembersInjector;
import com.weltanex.edu.college.stu.view.page.HospitalCourse;
import com.weltanex.edu.college.stu.view.page.HospitalCourse_MembersInjector;
import com.weltanex.edu.college.stu.view.page.LivePage;
import com.weltanex.edu.college.stu.view.page.LivePage_MembersInjector;
import com.weltanex.edu.college.stu.view.page.MyCosPage;
import com.weltanex.edu.college.stu.view.page.MyCosPage_MembersInjector;
import com.weltanex.edu.college.stu.view.page.MyHospitalCosPage;
import com.weltanex.edu.college.stu.view.page.MyHospitalCosPage_MembersInjector;
import com.weltanex.edu.college.stu.view.page.MyInteractPage;
import com.weltanex.edu.college.stu.view.page.MyInteractPage_MembersInjector;
import com.weltanex.edu.college.stu.view.page.MyLivePage;
import com.weltanex.edu.college.stu.view.page.MyLivePage_MembersInjector;
import com.weltanex.edu.college.stu.view.page.SearchPage;
import com.weltanex.edu.college.stu.view.page.SearchPage_MembersInjector;
import com.weltanex.edu.college.stu.view.page.SkillMyCourse;
import com.weltanex.edu.college.stu.view.page.SkillMyCourse_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * All the fields below are assigned once, inside initialize, and nothing else reassigns them. One
 * component instance therefore keeps a fixed set of cached objects for as long as it lives, and
 * separate components built from separate builders never share those caches.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Cached provider of the Activity from the module. It is passed to each presenter factory that
   * takes an Activity, so all of those presenters built by one component receive the same Activity
   * object.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Cached provider of the BaseFragment from the module. It feeds the adapter factories that take
   * a fragment and also ProfileCollegePresenter. Because it is cached, a component built for one
   * fragment gives that fragment to every adapter it makes, including adapters later injected into
   * other fragment types.
   */
  private Provider<BaseFragment> provideBaseFragmentProvider;

  /**
   * Not cached, so each get() goes back to EmptyPresenter_Factory. It is shared only by the
   * FirstChooseDep and FirstChooseJob injectors.
   */
  private Provider<EmptyPresenter> emptyPresenterProvider;

  /**
   * One cached list handed to both the ChooseDepLeftAdapter factory and the ChooseInfoAdapter
   * factory, so both adapter factories receive the same list instance.
   */
  private Provider<List<DataCommon>> provideCommonListProvider;

  private Provider<ChooseDepLeftAdapter> provideChooseDepLeftAdapterProvider;

  /**
   * Cached, and injected into both FirstChooseDep and FirstChooseJob, so within one component
   * those two fragments hold the same ChooseInfoAdapter object.
   */
  private Provider<ChooseInfoAdapter> provideChooseInfoAdapterProvider;

  private MembersInjector<FirstChooseDep> firstChooseDepMembersInjector;

  private MembersInjector<FirstChooseJob> firstChooseJobMembersInjector;

  private Provider<FirstLaPresenter> firstLaPresenterProvider;

  private MembersInjector<FirstLoginAuthcode> firstLoginAuthcodeMembersInjector;

  private Provider<FirstLpPresenter> firstLpPresenterProvider;

  private MembersInjector<FirstLoginPassword> firstLoginPasswordMembersInjector;

  private Provider<FirstRegPresenter> firstRegPresenterProvider;

  private MembersInjector<FirstReg> firstRegMembersInjector;

  private Provider<FirstRegComPresenter> firstRegComPresenterProvider;

  private MembersInjector<FirstRegComInfo> firstRegComInfoMembersInjector;

  private Provider<FirstRsPresenter> firstRsPresenterProvider;

  private MembersInjector<FirstReset> firstResetMembersInjector;

  private Provider<PersonHomePresenter> personHomePresenterProvider;

  private MembersInjector<PersonHome> personHomeMembersInjector;

  private Provider<PersonPhonePresenter> personPhonePresenterProvider;

  private MembersInjector<PersonPhone> personPhoneMembersInjector;

  private Provider<CollegeDtCatalogPresenter> collegeDtCatalogPresenterProvider;

  /**
   * Cached course list that feeds three adapter factories: HomeCourseAdapter,
   * AllianceCourseAdapter and HospitalCourseAdapter. All three get the same list instance from
   * this provider.
   */
  private Provider<List<BeanCourse>> provideHomeCourseListProvider;

  /**
   * Cached adapter injected into CollegeDetailCatalog, CourseListPage, HomeMain, SearchPage,
   * DoctorCourse and SkillCourse. Any of those fragments injected from the same component receives
   * this one adapter instance.
   */
  private Provider<HomeCourseAdapter> provideHomeCourseAdapterProvider;

  private MembersInjector<CollegeDetailCatalog> collegeDetailCatalogMembersInjector;

  private Provider<CollegeDtDocPresenter> collegeDtDocPresenterProvider;

  private Provider<List<BeanTeacher>> provideTeacherListProvider;

  /**
   * Cached adapter shared by the CollegeDetailDoc and CosDetailDesc injectors, so both fragments
   * get the same instance.
   */
  private Provider<CollegeDoctorAdapter> provideCollegeDoctorAdapterProvider;

  private MembersInjector<CollegeDetailDoc> collegeDetailDocMembersInjector;

  private Provider<CosDtDescPresenter> cosDtDescPresenterProvider;

  private MembersInjector<CosDetailDesc> cosDetailDescMembersInjector;

  private Provider<CosDtCatalogPresenter> cosDtCatalogPresenterProvider;

  /**
   * Cached section list that feeds the SectionAdapter, HomeLiveAdapter and InteractAdapter
   * factories. All three receive this same list instance.
   */
  private Provider<List<BeanSection>> provideSectionListProvider;

  private Provider<SectionAdapter> provideSectionAdapterProvider;

  private MembersInjector<CosDetailCatalog> cosDetailCatalogMembersInjector;

  private Provider<CosDtEvaluatePresenter> cosDtEvaluatePresenterProvider;

  private Provider<List<BeanComment>> provideEvaluateListProvider;

  private Provider<CosDetailEvaluateAdapter> provideCosDetailEvaluateAdapterProvider;

  private MembersInjector<CosDetailEvaluate> cosDetailEvaluateMembersInjector;

  private Provider<AllCoursePagePresenter> allCoursePagePresenterProvider;

  private MembersInjector<CourseListPage> courseListPageMembersInjector;

  /**
   * Not cached. It is used by both the LivePage and MyLivePage injectors, and each one obtains its
   * presenter through its own get() call.
   */
  private Provider<LivePagePresenter> livePagePresenterProvider;

  /**
   * Cached adapter shared by LivePage, MyLivePage and HomeMain.
   */
  private Provider<HomeLiveAdapter> provideHomeLiveAdapterProvider;

  private MembersInjector<LivePage> livePageMembersInjector;

  private Provider<ProfileCollegePresenter> profileCollegePresenterProvider;

  private Provider<List<BeanCollege>> provideHomeCollegeListProvider;

  /**
   * Cached adapter shared by HomeMyCollege, HomeMain and CollegeListPage.
   */
  private Provider<HomeCollegeAdapter> provideHomeCollegeAdapterProvider;

  private MembersInjector<HomeMyCollege> homeMyCollegeMembersInjector;

  private Provider<AllCollegePresenter> allCollegePresenterProvider;

  private Provider<List<DataAllFilter>> provideDataAllFilterProvider;

  /**
   * Cached filter adapter shared by AllCollege, AllCourse and SearchPage. It is built over the
   * cached DataAllFilter list.
   */
  private Provider<AllFilterAdapter> provideAllFilterAdapterProvider;

  private MembersInjector<AllCollege> allCollegeMembersInjector;

  private Provider<AllCoursePresenter> allCoursePresenterProvider;

  private MembersInjector<AllCourse> allCourseMembersInjector;

  private Provider<HomeMainPresenter> homeMainPresenterProvider;

  private Provider<List<BeanDoctor>> provideDoctorListProvider;

  /**
   * Cached adapter shared by HomeMain and AllDoctor.
   */
  private Provider<HomeDoctorAdapter> provideHomeDoctorAdapterProvider;

  private MembersInjector<HomeMain> homeMainMembersInjector;

  private Provider<AllCollegePagePresenter> allCollegePagePresenterProvider;

  private MembersInjector<CollegeListPage> collegeListPageMembersInjector;

  private Provider<AllDoctorPresenter> allDoctorPresenterProvider;

  private MembersInjector<AllDoctor> allDoctorMembersInjector;

  private Provider<SearchPagePresenter> searchPagePresenterProvider;

  private MembersInjector<SearchPage> searchPageMembersInjector;

  private Provider<DoctorCoursePresenter> doctorCoursePresenterProvider;

  private MembersInjector<DoctorCourse> doctorCourseMembersInjector;

  private Provider<MyCosPresenter> myCosPresenterProvider;

  /**
   * Cached adapter shared by MyCosPage, AllianceCourse and SkillMyCourse. It is built over the
   * same home course list as HomeCourseAdapter.
   */
  private Provider<AllianceCourseAdapter> provideAllianceCourseAdapterProvider;

  private MembersInjector<MyCosPage> myCosPageMembersInjector;

  private Provider<MyInteractPresenter> myInteractPresenterProvider;

  private Provider<InteractAdapter> provideInteractAdapterProvider;

  private MembersInjector<MyInteractPage> myInteractPageMembersInjector;

  private Provider<MyOrderPresenter> myOrderPresenterProvider;

  private Provider<List<BeanOrder>> provideOrderListProvider;

  private Provider<OrderAdapter> provideOrderAdapterProvider;

  private MembersInjector<MyOrder> myOrderMembersInjector;

  private Provider<MyInfoPresenter> myInfoPresenterProvider;

  private Provider<List<BeanInfo>> provideInfoListProvider;

  private Provider<InfoAdapter> provideInfoAdapterProvider;

  private MembersInjector<MyInfo> myInfoMembersInjector;

  /**
   * Not cached. It serves the AllianceCourse, HospitalCourse and SkillMyCourse injectors, even
   * though HospitalCourse pairs it with a different adapter.
   */
  private Provider<AllianceCoursePresenter> allianceCoursePresenterProvider;

  private MembersInjector<AllianceCourse> allianceCourseMembersInjector;

  private Provider<HospitalCourseAdapter> provideHospitalCourseAdapterProvider;

  private MembersInjector<HospitalCourse> hospitalCourseMembersInjector;

  /**
   * Not cached. It serves both the MyHospitalCosPage injector and the CosSkillCatalog injector.
   */
  private Provider<MyHospitalCosPresenter> myHospitalCosPresenterProvider;

  /**
   * Cached list of multi-type items that feeds both the MyHospitalCourseAdapter factory and the
   * SkillCourseAdapter factory.
   */
  private Provider<List<MultiItemEntity>> provideMyCourseListProvider;

  private Provider<MyHospitalCourseAdapter> provideMyHospitalCourseAdapterProvider;

  private MembersInjector<MyHospitalCosPage> myHospitalCosPageMembersInjector;

  private Provider<SkillPresenter> skillPresenterProvider;

  private MembersInjector<SkillCourse> skillCourseMembersInjector;

  private MembersInjector<SkillMyCourse> skillMyCourseMembersInjector;

  private MembersInjector<MyLivePage> myLivePageMembersInjector;

  private Provider<SkillCourseAdapter> provideSkillCourseAdapterProvider;

  private MembersInjector<CosSkillCatalog> cosSkillCatalogMembersInjector;

  /**
   * Reached only through Builder.build, which has already checked both required parts. The assert
   * runs only when assertions are enabled, and build always passes a non-null this. All wiring
   * happens here, so a component is ready to inject as soon as it is returned.
   */
  private DaggerFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Each call returns a fresh, empty Builder. Nothing is shared between builders until each one is
   * built.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Statement order matters. Each create call captures whatever the referenced provider field
   * holds at that moment, so a provider must be assigned before any factory or injector that uses
   * it. For example, the common list is assigned before the two choose adapters, and both adapters
   * are assigned before the FirstChooseDep injector that takes them. Moving a dependent statement
   * above its dependency would pass null into that factory.
   */
  private void initialize(final Builder builder) {

    // Wrapping does not call the module. DoubleCheck calls the factory on the first get() and
    // returns the cached result on every later get(), with locking so that concurrent first calls
    // still yield one instance.
    this.provideActivityProvider =
        DoubleCheck.provider(FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));

    this.provideBaseFragmentProvider =
        DoubleCheck.provider(
            FragmentModule_ProvideBaseFragmentFactory.create(builder.fragmentModule));

    // The presenter factory receives a no-op members injector, so after construction nothing
    // further is injected into the presenter. This provider is also not cached.
    this.emptyPresenterProvider = EmptyPresenter_Factory.create(MembersInjectors.<EmptyPresenter>noOp());

    this.provideCommonListProvider =
        DoubleCheck.provider(
            FragmentModule_ProvideCommonListFactory.create(builder.fragmentModule));

    // The left adapter and the info adapter below both take provideCommonListProvider. Because
    // that provider is cached, the first adapter built triggers the module's list method and the
    // second reuses its result.
    this.provideChooseDepLeftAdapterProvider =
        DoubleCheck.provider(
            FragmentModule_ProvideChooseDepLeftAdapterFactory.create(
                builder.fragmentModule, provideCommonListProvider));

    this.provideChooseInfoAdapterProvider =
        DoubleCheck.provider(
            FragmentModule_ProvideChooseInfoAdapterFactory.create(
                builder.fragmentModule, provideCommonListProvider));

    // The FirstChooseDep injector takes three providers. Calling inject twice on the same fragment
    // sets its fields again: the two adapters come back as the same cached instances, and the
    // presenter comes from a fresh get() on an uncached provider.
    this.firstChooseDepMembersInjector =
        FirstChooseDep_MembersInjector.create(
            emptyPresenterProvider,
            provideChooseDepLeftAdapterProvider,
            provideChooseInfoAdapterProvider);

    this.firstChooseJobMembersInjector =
        FirstChooseJob_MembersInjector.create(emptyPresenterProvider, provideChooseInfoAdapterProvider);

    // The login, registration and reset presenters below all follow one pattern: a no-op members
    // injector plus the cached Activity provider, with no caching of the presenter itself.
    this.firstLaPresenterProvider =
        FirstLaPresenter_Factory.create(MembersInjectors.<FirstLaPresenter>noOp(), provideActivityProvider);

    this.firstLoginAuthcodeMembersInjector =
        FirstLoginAuthcode_MembersInjector.create(firstLaPresenterProvider);

    this.firstLpPresenterProvider =
        FirstLpPresenter_Factory.create(MembersInjectors.<FirstLpPresenter>noOp(), provideActivityProvider);

    this.firstLoginPasswordMembersInjector =
        FirstLoginPassword_MembersInjector.create(firstLpPresenterProvider);

    this.firstRegPresenterProvider =
        FirstRegPresenter_Factory.create(MembersInjectors.<FirstRegPresenter>noOp(), provideActivityProvider);

    this.firstRegMembersInjector = FirstReg_MembersInjector.create(firstRegPresenterProvider);

    this.firstRegComPresenterProvider =
        FirstRegComPresenter_Factory.create(
            MembersInjectors.<FirstRegComPresenter>noOp(), provideActivityProvider);

    this.firstRegComInfoMembersInjector =
        FirstRegComInfo_MembersInjector.create(firstRegComPresenterProvider);

    this.firstRsPresenterProvider =
        FirstRsPresenter_Factory.create(MembersInjectors.<FirstRsPresenter>noOp(), provideActivityProvider);

    this.firstResetMembersInjector = FirstReset_MembersInjector.create(firstRsPresenterProvider);

    // PersonHomePresenter is built without the Activity provider. Its factory takes only the no-op
    // members injector.
    this.personHomePresenterProvider =
        PersonHomePresenter_Factory.create(MembersInjectors.<PersonHomePresenter>noOp());

    this.personHomeMembersInjector = PersonHome_MembersInjector.create(personHomePresenterProvider);

    this.personPhonePresenterProvider =
        PersonPhonePresenter_Factory.create(
            MembersInjectors.<PersonPhonePresenter>noOp(), provideActivityProvider);

    this.personPhoneMembersInjector = PersonPhone_MembersInjector.create(personPhonePresenterProvider);

    this.collegeDtCatalogPresenterProvider =
        CollegeDtCatalogPresenter_Factory.create(
            MembersInjectors.<CollegeDtCatalogPresenter>noOp(), provideActivityProvider);

    // Only the factory is created at this step. The module's course list method does not run until
    // something first calls get(), such as the course adapter below or an injector that needs it.
    this.provideHomeCourseListProvider =
        DoubleCheck.provider(
            FragmentModule_ProvideHomeCourseListFactory.create(builder.fragmentModule));

    // The adapter depends on both the cached course list and the cached BaseFragment. On its first
    // get(), both of those are resolved if they have not been already.
    this.provideHomeCourseAdapterProvider =
        DoubleCheck.provider(
            FragmentModule_ProvideHomeCourseAdapterFactory.create(
                builder.fragmentModule, provideHomeCourseListProvider, provideBaseFragmentProvider));

    this.collegeDetailCatalogMembersInjector =
        CollegeDetailCatalog_MembersInjector.create(
            collegeDtCatalogPresenterProvider, provideHomeCourseAdapterProvider);

    this.collegeDtDocPresenterProvider =
        CollegeDtDocPresenter_Factory.create(
            MembersInjectors.<CollegeDtDocPresenter>noOp(), provideActivityProvider);

    // The teacher list is the only input, apart from the fragment, of the CollegeDoctorAdapter
    // factory.
    this.provideTeacherListProvider =
        DoubleCheck.provider(FragmentModule_ProvideTeacherListFactory.create(builder.fragmentModule));

    this.provideCollegeDoctorAdapterProvider =
        DoubleCheck.provider(
            FragmentModule_ProvideCollegeDoctorAdapterFactory.create(
                builder.fragmentModule, provideTeacherListProvider, provideBaseFragmentProvider));

    this.collegeDetailDocMembersInjector =
        CollegeDetailDoc_MembersInjector.create(
            collegeDtDocPresenterProvider, provideCollegeDoctorAdapterProvider);

    // CosDtDescPresenter takes no Activity, unlike the catalog and evaluate presenters on either
    // side of it.
    this.cosDtDescPresenterProvider =
        CosDtDescPresenter_Factory.create(
            MembersInjectors.<CosDtDescPresenter>noOp());

    // CosDetailDesc receives the CollegeDoctorAdapter, the same cached instance that
    // CollegeDetailDoc receives.
    this.cosDetailDescMembersInjector =
        CosDetailDesc_MembersInjector.create(
            cosDtDescPresenterProvider, provideCollegeDoctorAdapterProvider);

    this.cosDtCatalogPresenterProvider =
        CosDtCatalogPresenter_Factory.create(
            MembersInjectors.<CosDtCatalogPresenter>noOp(), provideActivityProvider);

    // The section list is created here but is used further down by two more adapter factories, the
    // live adapter and the interact adapter.
    this.provideSectionListProvider =
        DoubleCheck.provider(FragmentModule_ProvideSectionListFactory.create(builder.fragmentModule));

    this.provideSectionAdapterProvider =
        DoubleCheck.provider(
            FragmentModule_ProvideSectionAdapterFactory.create(
                builder.fragmentModule, provideSectionListProvider));

    this.cosDetailCatalogMembersInjector =
        CosDetailCatalog_MembersInjector.create(
            cosDtCatalogPresenterProvider, provideSectionAdapterProvider);

    this.cosDtEvaluatePresenterProvider =
        CosDtEvaluatePresenter_Factory.create(
            MembersInjectors.<CosDtEvaluatePresenter>noOp(), provideActivityProvider);

    // The evaluate list is used only by CosDetailEvaluateAdapter.
    this.provideEvaluateListProvider =
        DoubleCheck.provider(FragmentModule_ProvideEvaluateListFactory.create(builder.fragmentModule));

    this.provideCosDetailEvaluateAdapterProvider =
        DoubleCheck.provider(
            FragmentModule_ProvideCosDetailEvaluateAdapterFactory.create(
                builder.fragmentModule, provideEvaluateListProvider, provideBaseFragmentProvider));

    this.cosDetailEvaluateMembersInjector =
        CosDetailEvaluate_MembersInjector.create(
            cosDtEvaluatePresenterProvider, provideCosDetailEvaluateAdapterProvider);

    this.allCoursePagePresenterProvider =
        AllCoursePagePresenter_Factory.create(
            MembersInjectors.<AllCoursePagePresenter>noOp(), provideActivityProvider);

    // CourseListPage gets its own presenter type but shares the cached HomeCourseAdapter with the
    // other course fragments.
    this.courseListPageMembersInjector =
        CourseListPage_MembersInjector.create(
            allCoursePagePresenterProvider, provideHomeCourseAdapterProvider);

    this.livePagePresenterProvider =
        LivePagePresenter_Factory.create(
            MembersInjectors.<LivePagePresenter>noOp(), provideActivityProvider);

    // The live adapter is built over provideSectionListProvider and not over a separate list, so
    // it gets the same list instance as SectionAdapter.
    this.provideHomeLiveAdapterProvider =
        DoubleCheck.provider(
            FragmentModule_ProvideHomeLiveAdapterFactory.create(
                builder.fragmentModule, provideSectionListProvider, provideBaseFragmentProvider));

    this.livePageMembersInjector =
        LivePage_MembersInjector.create(livePagePresenterProvider, provideHomeLiveAdapterProvider);

    // ProfileCollegePresenter is the only presenter here that also takes the BaseFragment
    // provider. It therefore receives the same fragment instance that the adapters receive.
    this.profileCollegePresenterProvider =
        ProfileCollegePresenter_Factory.create(
            MembersInjectors.<ProfileCollegePresenter>noOp(),
            provideActivityProvider,
            provideBaseFragmentProvider);

    this.provideHomeCollegeListProvider =
        DoubleCheck.provider(
            FragmentModule_ProvideHomeCollegeListFactory.create(builder.fragmentModule));

    this.provideHomeCollegeAdapterProvider =
        DoubleCheck.provider(
            FragmentModule_ProvideHomeCollegeAdapterFactory.create(
                builder.fragmentModule, provideHomeCollegeListProvider, provideBaseFragmentProvider));

    this.homeMyCollegeMembersInjector =
        HomeMyCollege_MembersInjector.create(
            profileCollegePresenterProvider, provideHomeCollegeAdapterProvider);

    this.allCollegePresenterProvider =
        AllCollegePresenter_Factory.create(
            MembersInjectors.<AllCollegePresenter>noOp(), provideActivityProvider);

    // The filter data list is cached, so AllCollege, AllCourse and SearchPage all work through one
    // AllFilterAdapter over one list instance.
    this.provideDataAllFilterProvider =
        DoubleCheck.provider(FragmentModule_ProvideDataAllFilterFactory.create(builder.fragmentModule));

    this.provideAllFilterAdapterProvider =
        DoubleCheck.provider(
            FragmentModule_ProvideAllFilterAdapterFactory.create(
                builder.fragmentModule, provideDataAllFilterProvider));

    this.allCollegeMembersInjector =
        AllCollege_MembersInjector.create(allCollegePresenterProvider, provideAllFilterAdapterProvider);

    this.allCoursePresenterProvider =
        AllCoursePresenter_Factory.create(
            MembersInjectors.<AllCoursePresenter>noOp(), provideActivityProvider);

    // AllCourse reuses provideAllFilterAdapterProvider, which was assigned above for AllCollege.
    // This works only because that assignment comes first.
    this.allCourseMembersInjector =
        AllCourse_MembersInjector.create(allCoursePresenterProvider, provideAllFilterAdapterProvider);

    this.homeMainPresenterProvider =
        HomeMainPresenter_Factory.create(
            MembersInjectors.<HomeMainPresenter>noOp(), provideActivityProvider);

    this.provideDoctorListProvider =
        DoubleCheck.provider(FragmentModule_ProvideDoctorListFactory.create(builder.fragmentModule));

    this.provideHomeDoctorAdapterProvider =
        DoubleCheck.provider(
            FragmentModule_ProvideHomeDoctorAdapterFactory.create(
                builder.fragmentModule, provideDoctorListProvider, provideBaseFragmentProvider));

    // HomeMain takes four adapters, and each is the same cached instance that other fragments
    // receive: live (LivePage, MyLivePage), doctor (AllDoctor), college (HomeMyCollege,
    // CollegeListPage) and course (CourseListPage and others). This injector must stay after all
    // four adapter assignments.
    this.homeMainMembersInjector =
        HomeMain_MembersInjector.create(
            homeMainPresenterProvider,
            provideHomeLiveAdapterProvider,
            provideHomeDoctorAdapterProvider,
            provideHomeCollegeAdapterProvider,
            provideHomeCourseAdapterProvider);

    this.allCollegePagePresenterProvider =
        AllCollegePagePresenter_Factory.create(
            MembersInjectors.<AllCollegePagePresenter>noOp(), provideActivityProvider);

    this.collegeListPageMembersInjector =
        CollegeListPage_MembersInjector.create(
            allCollegePagePresenterProvider, provideHomeCollegeAdapterProvider);

    this.allDoctorPresenterProvider =
        AllDoctorPresenter_Factory.create(
            MembersInjectors.<AllDoctorPresenter>noOp(), provideActivityProvider);

    this.allDoctorMembersInjector =
        AllDoctor_MembersInjector.create(allDoctorPresenterProvider, provideHomeDoctorAdapterProvider);

    // SearchPagePresenter takes no Activity provider.
    this.searchPagePresenterProvider =
        SearchPagePresenter_Factory.create(
            MembersInjectors.<SearchPagePresenter>noOp());

    // SearchPage is the only injector here that takes both the filter adapter and the course
    // adapter.
    this.searchPageMembersInjector =
        SearchPage_MembersInjector.create(
            searchPagePresenterProvider, provideAllFilterAdapterProvider, provideHomeCourseAdapterProvider);

    this.doctorCoursePresenterProvider =
        DoctorCoursePresenter_Factory.create(
            MembersInjectors.<DoctorCoursePresenter>noOp(), provideActivityProvider);

    this.doctorCourseMembersInjector =
        DoctorCourse_MembersInjector.create(doctorCoursePresenterProvider, provideHomeCourseAdapterProvider);

    this.myCosPresenterProvider =
        MyCosPresenter_Factory.create(
            MembersInjectors.<MyCosPresenter>noOp(), provideActivityProvider);

    // This adapter is built over the same cached home course list as HomeCourseAdapter, so the two
    // adapter factories receive one shared list instance.
    this.provideAllianceCourseAdapterProvider =
        DoubleCheck.provider(
            FragmentModule_ProvideAllianceCourseAdapterFactory.create(
                builder.fragmentModule, provideHomeCourseListProvider, provideBaseFragmentProvider));

    this.myCosPageMembersInjector =
        MyCosPage_MembersInjector.create(myCosPresenterProvider, provideAllianceCourseAdapterProvider);

    this.myInteractPresenterProvider =
        MyInteractPresenter_Factory.create(
            MembersInjectors.<MyInteractPresenter>noOp(), provideActivityProvider);

    // InteractAdapter takes only the section list and no fragment.
    this.provideInteractAdapterProvider =
        DoubleCheck.provider(
            FragmentModule_ProvideInteractAdapterFactory.create(
                builder.fragmentModule, provideSectionListProvider));

    this.myInteractPageMembersInjector =
        MyInteractPage_MembersInjector.create(myInteractPresenterProvider, provideInteractAdapterProvider);

    this.myOrderPresenterProvider =
        MyOrderPresenter_Factory.create(
            MembersInjectors.<MyOrderPresenter>noOp(), provideActivityProvider);

    this.provideOrderListProvider =
        DoubleCheck.provider(FragmentModule_ProvideOrderListFactory.create(builder.fragmentModule));

    // The order adapter combines the cached order list with the BaseFragment.
    this.provideOrderAdapterProvider =
        DoubleCheck.provider(
            FragmentModule_ProvideOrderAdapterFactory.create(
                builder.fragmentModule, provideOrderListProvider, provideBaseFragmentProvider));

    this.myOrderMembersInjector =
        MyOrder_MembersInjector.create(myOrderPresenterProvider, provideOrderAdapterProvider);

    this.myInfoPresenterProvider =
        MyInfoPresenter_Factory.create(
            MembersInjectors.<MyInfoPresenter>noOp(), provideActivityProvider);

    this.provideInfoListProvider =
        DoubleCheck.provider(FragmentModule_ProvideInfoListFactory.create(builder.fragmentModule));

    // The info adapter follows the same list-plus-fragment shape as the order adapter above.
    this.provideInfoAdapterProvider =
        DoubleCheck.provider(
            FragmentModule_ProvideInfoAdapterFactory.create(
                builder.fragmentModule, provideInfoListProvider, provideBaseFragmentProvider));

    this.myInfoMembersInjector =
        MyInfo_MembersInjector.create(myInfoPresenterProvider, provideInfoAdapterProvider);

    this.allianceCoursePresenterProvider =
        AllianceCoursePresenter_Factory.create(
            MembersInjectors.<AllianceCoursePresenter>noOp(), provideActivityProvider);

    // AllianceCourse and, further down, SkillMyCourse both use this presenter provider and the
    // cached AllianceCourseAdapter.
    this.allianceCourseMembersInjector =
        AllianceCourse_MembersInjector.create(
            allianceCoursePresenterProvider, provideAllianceCourseAdapterProvider);

    // HospitalCourseAdapter is a third adapter built over the shared home course list.
    this.provideHospitalCourseAdapterProvider =
        DoubleCheck.provider(
            FragmentModule_ProvideHospitalCourseAdapterFactory.create(
                builder.fragmentModule, provideHomeCourseListProvider, provideBaseFragmentProvider));

    // HospitalCourse pairs the alliance presenter provider with the hospital adapter, not with a
    // hospital-specific presenter.
    this.hospitalCourseMembersInjector =
        HospitalCourse_MembersInjector.create(
            allianceCoursePresenterProvider, provideHospitalCourseAdapterProvider);

    this.myHospitalCosPresenterProvider =
        MyHospitalCosPresenter_Factory.create(
            MembersInjectors.<MyHospitalCosPresenter>noOp(), provideActivityProvider);

    this.provideMyCourseListProvider =
        DoubleCheck.provider(FragmentModule_ProvideMyCourseListFactory.create(builder.fragmentModule));

    // The adapter takes only the multi-item list and no fragment.
    this.provideMyHospitalCourseAdapterProvider =
        DoubleCheck.provider(
            FragmentModule_ProvideMyHospitalCourseAdapterFactory.create(
                builder.fragmentModule, provideMyCourseListProvider));

    this.myHospitalCosPageMembersInjector =
        MyHospitalCosPage_MembersInjector.create(
            myHospitalCosPresenterProvider, provideMyHospitalCourseAdapterProvider);

    this.skillPresenterProvider =
        SkillPresenter_Factory.create(
            MembersInjectors.<SkillPresenter>noOp(), provideActivityProvider);

    // SkillCourse shares the cached HomeCourseAdapter with the other course-list fragments.
    this.skillCourseMembersInjector =
        SkillCourse_MembersInjector.create(skillPresenterProvider, provideHomeCourseAdapterProvider);

    // Only providers assigned earlier are reused here, so this line can sit anywhere after the
    // alliance presenter and alliance adapter assignments.
    this.skillMyCourseMembersInjector =
        SkillMyCourse_MembersInjector.create(allianceCoursePresenterProvider, provideAllianceCourseAdapterProvider);

    // MyLivePage receives the same presenter provider and the same cached live adapter as
    // LivePage.
    this.myLivePageMembersInjector =
        MyLivePage_MembersInjector.create(livePagePresenterProvider, provideHomeLiveAdapterProvider);

    // The skill adapter is built over the same multi-item list as MyHospitalCourseAdapter. It must
    // be assigned before the CosSkillCatalog injector that follows.
    this.provideSkillCourseAdapterProvider =
        DoubleCheck.provider(
            FragmentModule_ProvideSkillCourseAdapterFactory.create(
                builder.fragmentModule, provideMyCourseListProvider));

    // CosSkillCatalog uses the MyHospitalCos presenter provider together with the skill adapter.
    this.cosSkillCatalogMembersInjector =
        CosSkillCatalog_MembersInjector.create(myHospitalCosPresenterProvider, provideSkillCourseAdapterProvider);
  }

  @Override
  public Activity getActivity() {
    // The first call makes the module produce the Activity. Later calls return that cached object,
    // which is also the one the presenters received.
    return provideActivityProvider.get();
  }

  @Override
  public BaseFragment getBaseFragment() {
    // Returns the cached BaseFragment, the same object given to the fragment-taking adapters and
    // to ProfileCollegePresenter.
    return provideBaseFragmentProvider.get();
  }

  @Override
  public void inject(FirstChooseDep firstChooseDep) {
    // Every inject overload follows this pattern: it hands its argument to the matching injector,
    // which writes the target's injected fields. The presenter comes from a get() on an uncached
    // provider, and the adapters come from the cached providers.
    firstChooseDepMembersInjector.injectMembers(firstChooseDep);
  }

  @Override
  public void inject(FirstChooseJob firstChooseJob) {
    firstChooseJobMembersInjector.injectMembers(firstChooseJob);
  }

  @Override
  public void inject(FirstLoginAuthcode firstLoginAuthcode) {
    firstLoginAuthcodeMembersInjector.injectMembers(firstLoginAuthcode);
  }

  @Override
  public void inject(FirstLoginPassword firstLoginPassword) {
    firstLoginPasswordMembersInjector.injectMembers(firstLoginPassword);
  }

  @Override
  public void inject(FirstReg firstRegCheck) {
    // The parameter is a FirstReg even though it is named firstRegCheck. It is routed to the
    // injector built from the FirstReg presenter provider.
    firstRegMembersInjector.injectMembers(firstRegCheck);
  }

  @Override
  public void inject(FirstRegComInfo firstComInfo) {
    firstRegComInfoMembersInjector.injectMembers(firstComInfo);
  }

  @Override
  public void inject(FirstReset firstReset) {
    firstResetMembersInjector.injectMembers(firstReset);
  }

  @Override
  public void inject(PersonHome personHome) {
    personHomeMembersInjector.injectMembers(personHome);
  }

  @Override
  public void inject(PersonPhone personPhone) {
    personPhoneMembersInjector.injectMembers(personPhone);
  }

  @Override
  public void inject(CollegeDetailCatalog collegeDetailCatalog) {
    collegeDetailCatalogMembersInjector.injectMembers(collegeDetailCatalog);
  }

  @Override
  public void inject(CollegeDetailDoc collegeDetailDoc) {
    collegeDetailDocMembersInjector.injectMembers(collegeDetailDoc);
  }

  @Override
  public void inject(CosDetailDesc cosDetailDesc) {
    cosDetailDescMembersInjector.injectMembers(cosDetailDesc);
  }

  @Override
  public void inject(CosDetailCatalog cosDetailCatalog) {
    cosDetailCatalogMembersInjector.injectMembers(cosDetailCatalog);
  }

  @Override
  public void inject(CosDetailEvaluate cosDetailEvaluate) {
    cosDetailEvaluateMembersInjector.injectMembers(cosDetailEvaluate);
  }

  @Override
  public void inject(CourseListPage courseListFragment) {
    courseListPageMembersInjector.injectMembers(courseListFragment);
  }

  @Override
  public void inject(LivePage homeLiveListFragment) {
    livePageMembersInjector.injectMembers(homeLiveListFragment);
  }

  @Override
  public void inject(HomeMyCollege profileCollege) {
    homeMyCollegeMembersInjector.injectMembers(profileCollege);
  }

  @Override
  public void inject(AllCollege allCollege) {
    allCollegeMembersInjector.injectMembers(allCollege);
  }

  @Override
  public void inject(AllCourse allCourse) {
    allCourseMembersInjector.injectMembers(allCourse);
  }

  @Override
  public void inject(HomeMain homeMain) {
    // After this call HomeMain holds four cached adapters that may also be held by other fragments
    // injected from this same component.
    homeMainMembersInjector.injectMembers(homeMain);
  }

  @Override
  public void inject(CollegeListPage collegeListPage) {
    collegeListPageMembersInjector.injectMembers(collegeListPage);
  }

  @Override
  public void inject(AllDoctor allDoctor) {
    allDoctorMembersInjector.injectMembers(allDoctor);
  }

  @Override
  public void inject(SearchPage searchPage) {
    searchPageMembersInjector.injectMembers(searchPage);
  }

  @Override
  public void inject(DoctorCourse doctorCourse) {
    doctorCourseMembersInjector.injectMembers(doctorCourse);
  }

  @Override
  public void inject(MyCosPage myCosPage) {
    myCosPageMembersInjector.injectMembers(myCosPage);
  }

  @Override
  public void inject(MyInteractPage myInteractPage) {
    myInteractPageMembersInjector.injectMembers(myInteractPage);
  }

  @Override
  public void inject(MyOrder myOrder) {
    myOrderMembersInjector.injectMembers(myOrder);
  }

  @Override
  public void inject(MyInfo myInfo) {
    myInfoMembersInjector.injectMembers(myInfo);
  }

  @Override
  public void inject(AllianceCourse allianceCourse) {
    allianceCourseMembersInjector.injectMembers(allianceCourse);
  }

  @Override
  public void inject(HospitalCourse hospitalCourse) {
    // The target gets an AllianceCoursePresenter from the shared uncached provider and the cached
    // HospitalCourseAdapter.
    hospitalCourseMembersInjector.injectMembers(hospitalCourse);
  }

  @Override
  public void inject(MyHospitalCosPage myHospitalCosPage) {
    myHospitalCosPageMembersInjector.injectMembers(myHospitalCosPage);
  }

  @Override
  public void inject(SkillCourse skillCourse) {
    skillCourseMembersInjector.injectMembers(skillCourse);
  }

  @Override
  public void inject(SkillMyCourse skillMyCourse) {
    skillMyCourseMembersInjector.injectMembers(skillMyCourse);
  }

  @Override
  public void inject(MyLivePage myLivePage) {
    myLivePageMembersInjector.injectMembers(myLivePage);
  }

  @Override
  public void inject(CosSkillCatalog cosSkillCatalog) {
    // The target gets a MyHospitalCosPresenter and the cached SkillCourseAdapter, which is built
    // over the same multi-item list that MyHospitalCosPage's adapter uses.
    cosSkillCatalogMembersInjector.injectMembers(cosSkillCatalog);
  }

  /**
   * Both setters can be called in any order and more than once; the last non-null value is kept.
   * Build does not clear these fields, so building twice gives two independent components over the
   * same FragmentModule object, each with its own cached instances.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The checks run in a fixed order, so if neither part is set the exception names
     * FragmentModule only. After setting the module and calling build again, the exception names
     * AppComponent.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    /**
     * A null argument fails here with the exception thrown by Preconditions.checkNotNull, not
     * later in build, so a null module is reported at the point where it is passed in.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * The same null check as the module setter applies here. Build refuses to proceed until this
     * value has been set.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
