/*
 * Fills the injectable fields of a HospitalCourse. The AllianceCoursePresenter goes in through the
 * shared BaseFragment_MembersInjector helper, then mCourseAdapter is set directly from its
 * HospitalCourseAdapter provider. Both providers are stored once and asked again on every
 * injection, so each call gets whatever instance they return.
 */
package com.weltanex.edu.college.stu.view.page;

import com.weltanex.edu.college.stu.adapter.HospitalCourseAdapter;
import com.weltanex.edu.college.stu.base.BaseFragment_MembersInjector;
import com.weltanex.edu.college.stu.presenter.AllianceCoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HospitalCourse_MembersInjector implements MembersInjector<HospitalCourse> {
  private final Provider<AllianceCoursePresenter> presenterProvider;

  private final Provider<HospitalCourseAdapter> mCourseAdapterProvider;

  /**
   * The asserts only run when assertions are enabled; otherwise a null provider is kept and fails
   * later, when injectMembers calls it.
   */
  public HospitalCourse_MembersInjector(
      Provider<AllianceCoursePresenter> presenterProvider,
      Provider<HospitalCourseAdapter> mCourseAdapterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert mCourseAdapterProvider != null;
    this.mCourseAdapterProvider = mCourseAdapterProvider;
  }

  public static MembersInjector<HospitalCourse> create(
      Provider<AllianceCoursePresenter> presenterProvider,
      Provider<HospitalCourseAdapter> mCourseAdapterProvider) {
    return new HospitalCourse_MembersInjector(presenterProvider, mCourseAdapterProvider);
  }

  @Override
  public void injectMembers(HospitalCourse instance) {
    // A null target is rejected before either provider is asked for an instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.mCourseAdapter = mCourseAdapterProvider.get();
  }

  /**
   * Assigns only mCourseAdapter and leaves the presenter untouched.
   */
  public static void injectMCourseAdapter(
      HospitalCourse instance, Provider<HospitalCourseAdapter> mCourseAdapterProvider) {
    instance.mCourseAdapter = mCourseAdapterProvider.get();
  }
}
