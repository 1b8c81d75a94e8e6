/*
 * Fills an AllianceCourse's injected fields from two providers it holds from construction. The
 * presenter is set through the base-fragment injector, and the course adapter is set directly.
 * Each injectMembers call asks both providers for a value, so whether instances are shared depends
 * on how the providers are scoped.
 */
package com.weltanex.edu.college.stu.view.page;

import com.weltanex.edu.college.stu.adapter.AllianceCourseAdapter;
import com.weltanex.edu.college.stu.base.BaseFragment_MembersInjector;
import com.weltanex.edu.college.stu.presenter.AllianceCoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllianceCourse_MembersInjector implements MembersInjector<AllianceCourse> {
  private final Provider<AllianceCoursePresenter> presenterProvider;
  private final Provider<AllianceCourseAdapter> mCourseAdapterProvider;

  public AllianceCourse_MembersInjector(
      Provider<AllianceCoursePresenter> presenterProvider,
      Provider<AllianceCourseAdapter> mCourseAdapterProvider) {
    // These asserts check only when Java assertions are enabled. Otherwise a null provider is
    // stored and fails when get is called.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert mCourseAdapterProvider != null;
    this.mCourseAdapterProvider = mCourseAdapterProvider;
  }

  public static MembersInjector<AllianceCourse> create(
      Provider<AllianceCoursePresenter> presenterProvider,
      Provider<AllianceCourseAdapter> mCourseAdapterProvider) {
    return new AllianceCourse_MembersInjector(presenterProvider, mCourseAdapterProvider);
  }

  @Override
  public void injectMembers(AllianceCourse instance) {
    // A null target fails with NullPointerException before either provider is asked for a value.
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
      AllianceCourse instance, Provider<AllianceCourseAdapter> mCourseAdapterProvider) {
    instance.mCourseAdapter = mCourseAdapterProvider.get();
  }
}
