/*
 * Fills SearchPage's injected fields from three providers: the presenter through
 * BaseFragment_MembersInjector and the two adapters directly. The constructor and create only
 * store the providers, and nothing is fetched until injectMembers runs. The static helpers each
 * set one adapter field from the given provider.
 */
package com.weltanex.edu.college.stu.view.page;

import com.weltanex.edu.college.stu.adapter.AllFilterAdapter;
import com.weltanex.edu.college.stu.adapter.HomeCourseAdapter;
import com.weltanex.edu.college.stu.base.BaseFragment_MembersInjector;
import com.weltanex.edu.college.stu.presenter.SearchPagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchPage_MembersInjector implements MembersInjector<SearchPage> {
  private final Provider<SearchPagePresenter> presenterProvider;

  private final Provider<AllFilterAdapter> mAllFilterAdapterProvider;

  private final Provider<HomeCourseAdapter> mCourseAdapterProvider;

  public SearchPage_MembersInjector(
      Provider<SearchPagePresenter> presenterProvider,
      Provider<AllFilterAdapter> mAllFilterAdapterProvider,
      Provider<HomeCourseAdapter> mCourseAdapterProvider) {
    // These asserts run only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert mAllFilterAdapterProvider != null;
    this.mAllFilterAdapterProvider = mAllFilterAdapterProvider;
    assert mCourseAdapterProvider != null;
    this.mCourseAdapterProvider = mCourseAdapterProvider;
  }

  public static MembersInjector<SearchPage> create(
      Provider<SearchPagePresenter> presenterProvider,
      Provider<AllFilterAdapter> mAllFilterAdapterProvider,
      Provider<HomeCourseAdapter> mCourseAdapterProvider) {
    return new SearchPage_MembersInjector(
        presenterProvider, mAllFilterAdapterProvider, mCourseAdapterProvider);
  }

  @Override
  public void injectMembers(SearchPage instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set first, then the adapters, and each get() asks its provider for an
    // instance.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.mAllFilterAdapter = mAllFilterAdapterProvider.get();
    instance.mCourseAdapter = mCourseAdapterProvider.get();
  }

  public static void injectMAllFilterAdapter(
      SearchPage instance, Provider<AllFilterAdapter> mAllFilterAdapterProvider) {
    instance.mAllFilterAdapter = mAllFilterAdapterProvider.get();
  }

  public static void injectMCourseAdapter(
      SearchPage instance, Provider<HomeCourseAdapter> mCourseAdapterProvider) {
    instance.mCourseAdapter = mCourseAdapterProvider.get();
  }
}
