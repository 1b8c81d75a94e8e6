/*
 * Fills the injectable fields of a CourseListPage. The AllCoursePagePresenter goes in through the
 * shared BaseFragment_MembersInjector helper, and the HomeCourseAdapter is assigned to
 * mCourseAdapter straight from its provider. Both providers are kept for the injector's lifetime
 * and asked again on each injection.
 */
package com.weltanex.edu.college.stu.view.page;

import com.weltanex.edu.college.stu.adapter.HomeCourseAdapter;
import com.weltanex.edu.college.stu.base.BaseFragment_MembersInjector;
import com.weltanex.edu.college.stu.presenter.AllCoursePagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseListPage_MembersInjector implements MembersInjector<CourseListPage> {
  private final Provider<AllCoursePagePresenter> presenterProvider;

  private final Provider<HomeCourseAdapter> mCourseAdapterProvider;

  /**
   * The null asserts only take effect when assertions are enabled; without them a null provider
   * fails later, when injectMembers calls it.
   */
  public CourseListPage_MembersInjector(
      Provider<AllCoursePagePresenter> presenterProvider,
      Provider<HomeCourseAdapter> mCourseAdapterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert mCourseAdapterProvider != null;
    this.mCourseAdapterProvider = mCourseAdapterProvider;
  }

  public static MembersInjector<CourseListPage> create(
      Provider<AllCoursePagePresenter> presenterProvider,
      Provider<HomeCourseAdapter> mCourseAdapterProvider) {
    return new CourseListPage_MembersInjector(presenterProvider, mCourseAdapterProvider);
  }

  @Override
  public void injectMembers(CourseListPage instance) {
    // Rejects a null target before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.mCourseAdapter = mCourseAdapterProvider.get();
  }

  /**
   * Assigns only mCourseAdapter; the presenter is left as it is.
   */
  public static void injectMCourseAdapter(
      CourseListPage instance, Provider<HomeCourseAdapter> mCourseAdapterProvider) {
    instance.mCourseAdapter = mCourseAdapterProvider.get();
  }
}
