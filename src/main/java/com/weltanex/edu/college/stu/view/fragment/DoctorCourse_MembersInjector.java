/*
 * Fills a DoctorCourse's injected fields from two providers. The presenter goes through the base
 * fragment's injector, and the course adapter is assigned directly from its provider's get().
 */
package com.weltanex.edu.college.stu.view.fragment;

import com.weltanex.edu.college.stu.adapter.HomeCourseAdapter;
import com.weltanex.edu.college.stu.base.BaseFragment_MembersInjector;
import com.weltanex.edu.college.stu.presenter.DoctorCoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DoctorCourse_MembersInjector implements MembersInjector<DoctorCourse> {
  private final Provider<DoctorCoursePresenter> presenterProvider;

  private final Provider<HomeCourseAdapter> mCourseAdapterProvider;

  public DoctorCourse_MembersInjector(
      Provider<DoctorCoursePresenter> presenterProvider,
      Provider<HomeCourseAdapter> mCourseAdapterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider fails later,
    // at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert mCourseAdapterProvider != null;
    this.mCourseAdapterProvider = mCourseAdapterProvider;
  }

  public static MembersInjector<DoctorCourse> create(
      Provider<DoctorCoursePresenter> presenterProvider,
      Provider<HomeCourseAdapter> mCourseAdapterProvider) {
    return new DoctorCourse_MembersInjector(presenterProvider, mCourseAdapterProvider);
  }

  @Override
  public void injectMembers(DoctorCourse instance) {
    // A null fragment is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.mCourseAdapter = mCourseAdapterProvider.get();
  }

  /**
   * Sets only the adapter field and leaves the presenter untouched.
   */
  public static void injectMCourseAdapter(
      DoctorCourse instance, Provider<HomeCourseAdapter> mCourseAdapterProvider) {
    instance.mCourseAdapter = mCourseAdapterProvider.get();
  }
}
