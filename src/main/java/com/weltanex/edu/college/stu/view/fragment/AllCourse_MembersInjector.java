/*
 * Fills the injected members of an AllCourse: the presenter through BaseFragment_MembersInjector,
 * and mAllFilterAdapter directly from its provider. Both providers are kept from construction, and
 * each injectMembers call takes a value from each of them.
 */
package com.weltanex.edu.college.stu.view.fragment;

import com.weltanex.edu.college.stu.adapter.AllFilterAdapter;
import com.weltanex.edu.college.stu.base.BaseFragment_MembersInjector;
import com.weltanex.edu.college.stu.presenter.AllCoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllCourse_MembersInjector implements MembersInjector<AllCourse> {
  private final Provider<AllCoursePresenter> presenterProvider;

  private final Provider<AllFilterAdapter> mAllFilterAdapterProvider;

  public AllCourse_MembersInjector(
      Provider<AllCoursePresenter> presenterProvider,
      Provider<AllFilterAdapter> mAllFilterAdapterProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider is accepted
    // here and fails later, when get() is called on it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert mAllFilterAdapterProvider != null;
    this.mAllFilterAdapterProvider = mAllFilterAdapterProvider;
  }

  public static MembersInjector<AllCourse> create(
      Provider<AllCoursePresenter> presenterProvider,
      Provider<AllFilterAdapter> mAllFilterAdapterProvider) {
    return new AllCourse_MembersInjector(presenterProvider, mAllFilterAdapterProvider);
  }

  @Override
  public void injectMembers(AllCourse instance) {
    // Fails fast on a null fragment, before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.mAllFilterAdapter = mAllFilterAdapterProvider.get();
  }

  /**
   * Sets only the adapter, leaving the presenter alone.
   */
  public static void injectMAllFilterAdapter(
      AllCourse instance, Provider<AllFilterAdapter> mAllFilterAdapterProvider) {
    instance.mAllFilterAdapter = mAllFilterAdapterProvider.get();
  }
}
