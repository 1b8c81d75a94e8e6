/*
 * Dagger MembersInjector that fills SkillMyCourse's injected fields from two providers.
 * injectMembers sets the presenter through BaseFragment_MembersInjector and then the adapter
 * field, each time calling the provider's get. create builds an injector, and injectMCourseAdapter
 * sets only the adapter field.
 */
package com.weltanex.edu.college.stu.view.page;

import com.weltanex.edu.college.stu.adapter.AllianceCourseAdapter;
import com.weltanex.edu.college.stu.base.BaseFragment_MembersInjector;
import com.weltanex.edu.college.stu.presenter.AllianceCoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SkillMyCourse_MembersInjector implements MembersInjector<SkillMyCourse> {
  private final Provider<AllianceCoursePresenter> presenterProvider;

  private final Provider<AllianceCourseAdapter> mCourseAdapterProvider;

  public SkillMyCourse_MembersInjector(
      Provider<AllianceCoursePresenter> presenterProvider,
      Provider<AllianceCourseAdapter> mCourseAdapterProvider) {
    // These checks run only when assertions are enabled; without them a null provider surfaces
    // later, when get is called.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert mCourseAdapterProvider != null;
    this.mCourseAdapterProvider = mCourseAdapterProvider;
  }

  public static MembersInjector<SkillMyCourse> create(
      Provider<AllianceCoursePresenter> presenterProvider,
      Provider<AllianceCourseAdapter> mCourseAdapterProvider) {
    return new SkillMyCourse_MembersInjector(presenterProvider, mCourseAdapterProvider);
  }

  @Override
  public void injectMembers(SkillMyCourse instance) {
    if (instance == null) {
      // Thrown before any field is touched, so a null instance leaves nothing partly injected.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    // Whether each injection receives a new or a shared adapter depends on the provider's scope.
    instance.mCourseAdapter = mCourseAdapterProvider.get();
  }

  public static void injectMCourseAdapter(
      SkillMyCourse instance, Provider<AllianceCourseAdapter> mCourseAdapterProvider) {
    instance.mCourseAdapter = mCourseAdapterProvider.get();
  }
}
