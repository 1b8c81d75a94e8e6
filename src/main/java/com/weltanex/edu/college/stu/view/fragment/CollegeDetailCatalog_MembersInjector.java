/*
 * Fills the injected fields of a CollegeDetailCatalog from two providers. The presenter goes
 * through BaseFragment_MembersInjector.injectPresenter, and the course adapter is taken from its
 * provider and assigned straight to the field. create builds an injector for one pair of
 * providers. injectMembers does both steps in that order, while injectMCourseAdapter sets only the
 * adapter.
 */
package com.weltanex.edu.college.stu.view.fragment;

import com.weltanex.edu.college.stu.adapter.HomeCourseAdapter;
import com.weltanex.edu.college.stu.base.BaseFragment_MembersInjector;
import com.weltanex.edu.college.stu.presenter.CollegeDtCatalogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollegeDetailCatalog_MembersInjector implements MembersInjector<CollegeDetailCatalog> {
  private final Provider<CollegeDtCatalogPresenter> presenterProvider;

  private final Provider<HomeCourseAdapter> mCourseAdapterProvider;

  public CollegeDetailCatalog_MembersInjector(
      Provider<CollegeDtCatalogPresenter> presenterProvider,
      Provider<HomeCourseAdapter> mCourseAdapterProvider) {
    // A Java assert runs only when assertions are enabled, so otherwise a null provider is stored
    // and fails later at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert mCourseAdapterProvider != null;
    this.mCourseAdapterProvider = mCourseAdapterProvider;
  }

  public static MembersInjector<CollegeDetailCatalog> create(
      Provider<CollegeDtCatalogPresenter> presenterProvider,
      Provider<HomeCourseAdapter> mCourseAdapterProvider) {
    return new CollegeDetailCatalog_MembersInjector(presenterProvider, mCourseAdapterProvider);
  }

  @Override
  public void injectMembers(CollegeDetailCatalog instance) {
    // A null target is rejected before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    // get() is called on every injection, so the field takes whatever the provider returns at that
    // moment.
    instance.mCourseAdapter = mCourseAdapterProvider.get();
  }

  public static void injectMCourseAdapter(
      CollegeDetailCatalog instance, Provider<HomeCourseAdapter> mCourseAdapterProvider) {
    instance.mCourseAdapter = mCourseAdapterProvider.get();
  }
}
