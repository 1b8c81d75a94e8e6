/*
 * Fills a CollegeListPage's injected fields from two providers kept since construction. The
 * presenter is set through the base-fragment injector, and the college adapter is assigned
 * directly. Each injectMembers call asks both providers for a value, so whether instances are
 * shared depends on how the providers are scoped.
 */
package com.weltanex.edu.college.stu.view.page;

import com.weltanex.edu.college.stu.adapter.HomeCollegeAdapter;
import com.weltanex.edu.college.stu.base.BaseFragment_MembersInjector;
import com.weltanex.edu.college.stu.presenter.AllCollegePagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollegeListPage_MembersInjector implements MembersInjector<CollegeListPage> {
  private final Provider<AllCollegePagePresenter> presenterProvider;
  private final Provider<HomeCollegeAdapter> mCollegeAdapterProvider;

  public CollegeListPage_MembersInjector(
      Provider<AllCollegePagePresenter> presenterProvider,
      Provider<HomeCollegeAdapter> mCollegeAdapterProvider) {
    // These asserts check only when Java assertions are enabled. Otherwise a null provider is kept
    // and fails once get is called.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert mCollegeAdapterProvider != null;
    this.mCollegeAdapterProvider = mCollegeAdapterProvider;
  }

  public static MembersInjector<CollegeListPage> create(
      Provider<AllCollegePagePresenter> presenterProvider,
      Provider<HomeCollegeAdapter> mCollegeAdapterProvider) {
    return new CollegeListPage_MembersInjector(presenterProvider, mCollegeAdapterProvider);
  }

  @Override
  public void injectMembers(CollegeListPage instance) {
    // A null target throws NullPointerException before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.mCollegeAdapter = mCollegeAdapterProvider.get();
  }

  /**
   * Assigns only the adapter and leaves the presenter untouched.
   */
  public static void injectMCollegeAdapter(
      CollegeListPage instance, Provider<HomeCollegeAdapter> mCollegeAdapterProvider) {
    instance.mCollegeAdapter = mCollegeAdapterProvider.get();
  }
}
