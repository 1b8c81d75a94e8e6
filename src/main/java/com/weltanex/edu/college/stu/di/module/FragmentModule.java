/*
 * Builds the objects a fragment's injection needs from the one fragment passed to the constructor:
 * the host Activity, the fragment itself, empty lists and adapters wrapped around them. Adapters
 * receive their list through a List<T> parameter, so an adapter and a fragment that inject the
 * same List type see the same instance whenever the component scopes these bindings. Several
 * adapters share a list type, so the element type decides which list an adapter is bound to.
 */
package com.weltanex.edu.college.stu.di.module;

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
import com.weltanex.edu.college.stu.di.scope.FragmentScope;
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

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies per-fragment objects: the fragment and its activity, and the lists and adapters the
 * fragments inject. Every binding is fragment-scoped, so one fragment component shares one list
 * between the adapter and the fragment.
 */
@dagger.Module
public class FragmentModule {
    /**
     * Set only by the constructor and never checked for null; a null here makes provideActivity
     * throw and makes provideBaseFragment's factory fail its null check.
     */
    private BaseFragment fragment;

    /**
     * Keeps the reference only; nothing about the fragment is read until a provide method runs, so
     * the module can be built before the fragment attaches.
     */
    public FragmentModule(BaseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * fragment.getActivity() is null before the fragment attaches and after it detaches, and the
     * factory then throws NullPointerException, so injection must run while the fragment is
     * attached.
     */
    @FragmentScope
    @Provides
    public Activity provideActivity() {
        return fragment.getActivity();
    }

    @FragmentScope
    @Provides
    public BaseFragment provideBaseFragment() {
        return fragment;
    }

    /**
     * Each call builds a new empty ArrayList, so without scoping the adapter and the fragment
     * would each get a different list, and items added to one would not show in the other.
     */
    @FragmentScope
    @Provides
    public List<DataCommon> provideCommonList() {
        return new ArrayList<>();
    }

    /**
     * ChooseDepLeftAdapter and ChooseInfoAdapter both take this List<DataCommon>, so in one scoped
     * fragment graph they share items. This method passes the module's own fragment field instead
     * of a BaseFragment parameter; it is the same object.
     */
    @FragmentScope
    @Provides
    public ChooseDepLeftAdapter provideChooseDepLeftAdapter(List<DataCommon> data) {
        return new ChooseDepLeftAdapter(data, fragment);
    }

    @FragmentScope
    @Provides
    public ChooseInfoAdapter provideChooseInfoAdapter(List<DataCommon> data) {
        return new ChooseInfoAdapter(data);
    }

    /**
     * One List<BeanCourse> feeds HomeCourseAdapter, AllianceCourseAdapter and
     * HospitalCourseAdapter; Dagger allows only one binding per type, so a course adapter needing
     * a separate list would need a qualifier or another element type.
     */
    @FragmentScope
    @Provides
    public List<BeanCourse> provideHomeCourseList() {
        return new ArrayList<>();
    }

    @FragmentScope
    @Provides
    public HomeCourseAdapter provideHomeCourseAdapter(List<BeanCourse> data, BaseFragment baseFragment) {
        return new HomeCourseAdapter(data, baseFragment);
    }

    @FragmentScope
    @Provides
    public List<BeanTeacher> provideTeacherList() {
        return new ArrayList<>();
    }

    @FragmentScope
    @Provides
    public CollegeDoctorAdapter provideCollegeDoctorAdapter(List<BeanTeacher> data, BaseFragment baseFragment) {
        return new CollegeDoctorAdapter(data, baseFragment);
    }

    /**
     * Likewise, one List<BeanSection> backs SectionAdapter, HomeLiveAdapter and InteractAdapter.
     */
    @FragmentScope
    @Provides
    public List<BeanSection> provideSectionList() {
        return new ArrayList<>();
    }

    @FragmentScope
    @Provides
    public SectionAdapter provideSectionAdapter(List<BeanSection> data) {
        return new SectionAdapter(data);
    }

    @FragmentScope
    @Provides
    public List<BeanComment> provideEvaluateList() {
        return new ArrayList<>();
    }

    @FragmentScope
    @Provides
    public CosDetailEvaluateAdapter provideCosDetailEvaluateAdapter(List<BeanComment> data, BaseFragment baseFragment) {
        return new CosDetailEvaluateAdapter(data, baseFragment);
    }

    /**
     * Reuses the section list rather than a list of its own, so this adapter's items are
     * BeanSection objects.
     */
    @FragmentScope
    @Provides
    public HomeLiveAdapter provideHomeLiveAdapter(List<BeanSection> data, BaseFragment baseFragment) {
        return new HomeLiveAdapter(data, baseFragment);
    }

    @FragmentScope
    @Provides
    public List<BeanCollege> provideHomeCollegeList() {
        return new ArrayList<>();
    }

    @FragmentScope
    @Provides
    public HomeCollegeAdapter provideHomeCollegeAdapter(List<BeanCollege> data, BaseFragment baseFragment) {
        return new HomeCollegeAdapter(data, baseFragment);
    }

    @FragmentScope
    @Provides
    public List<DataAllFilter> provideDataAllFilter() {
        return new ArrayList<>();
    }

    @FragmentScope
    @Provides
    public AllFilterAdapter provideAllFilterAdapter(List<DataAllFilter> data) {
        return new AllFilterAdapter(data);
    }

    /**
     * Only HomeDoctorAdapter uses BeanDoctor, while CollegeDoctorAdapter draws from
     * List<BeanTeacher>.
     */
    @FragmentScope
    @Provides
    public List<BeanDoctor> provideDoctorList() {
        return new ArrayList<>();
    }

    @FragmentScope
    @Provides
    public HomeDoctorAdapter provideHomeDoctorAdapter(List<BeanDoctor> data, BaseFragment baseFragment) {
        return new HomeDoctorAdapter(data, baseFragment);
    }

    @FragmentScope
    @Provides
    public AllianceCourseAdapter provideAllianceCourseAdapter(List<BeanCourse> data, BaseFragment baseFragment) {
        return new AllianceCourseAdapter(data, baseFragment);
    }

    @FragmentScope
    @Provides
    public InteractAdapter provideInteractAdapter(List<BeanSection> data) {
        return new InteractAdapter(data);
    }

    /**
     * The order and info lists each back a single adapter.
     */
    @FragmentScope
    @Provides
    public List<BeanOrder> provideOrderList() {
        return new ArrayList<>();
    }

    @FragmentScope
    @Provides
    public OrderAdapter provideOrderAdapter(List<BeanOrder> data, BaseFragment baseFragment) {
        return new OrderAdapter(data, baseFragment);
    }

    @FragmentScope
    @Provides
    public List<BeanInfo> provideInfoList() {
        return new ArrayList<>();
    }

    @FragmentScope
    @Provides
    public InfoAdapter provideInfoAdapter(List<BeanInfo> data, BaseFragment baseFragment) {
        return new InfoAdapter(data, baseFragment);
    }

    @FragmentScope
    @Provides
    public HospitalCourseAdapter provideHospitalCourseAdapter(List<BeanCourse> data, BaseFragment baseFragment) {
        return new HospitalCourseAdapter(data, baseFragment);
    }

    /**
     * Shared by MyHospitalCourseAdapter and SkillCourseAdapter; MultiItemEntity lets one list mix
     * item view types, with each entry reporting its own type.
     */
    @FragmentScope
    @Provides
    public List<MultiItemEntity> provideMyCourseList() {
        return new ArrayList<>();
    }

    @FragmentScope
    @Provides
    public MyHospitalCourseAdapter provideMyHospitalCourseAdapter(List<MultiItemEntity> data) {
        return new MyHospitalCourseAdapter(data);
    }

    @FragmentScope
    @Provides
    public SkillCourseAdapter provideSkillCourseAdapter(List<MultiItemEntity> data) {
        return new SkillCourseAdapter(data);
    }
}
