/*
 * Fills the injected members of an AllCollege: the presenter goes through
 * BaseFragment_MembersInjector and the filter adapter comes from its own provider.
 */
package com.weltanex.edu.college.stu.view.fragment;

import com.weltanex.edu.college.stu.adapter.AllFilterAdapter;
import com.weltanex.edu.college.stu.base.BaseFragment_MembersInjector;
import com.weltanex.edu.college.stu.presenter.AllCollegePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllCollege_MembersInjector implements MembersInjector<AllCollege> {
  private final Provider<AllCollegePresenter> presenterProvider;

  private final Provider<AllFilterAdapter> mAllFilterAdapterProvider;

  public AllCollege_MembersInjector(
      Provider<AllCollegePresenter> presenterProvider,
      Provider<AllFilterAdapter> mAllFilterAdapterProvider) {
    // These assert checks run only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert mAllFilterAdapterProvider != null;
    this.mAllFilterAdapterProvider = mAllFilterAdapterProvider;
  }

  public static MembersInjector<AllCollege> create(
      Provider<AllCollegePresenter> presenterProvider,
      Provider<AllFilterAdapter> mAllFilterAdapterProvider) {
    return new AllCollege_MembersInjector(presenterProvider, mAllFilterAdapterProvider);
  }

  @Override
  public void injectMembers(AllCollege instance) {
    // A null target fails fast before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    // Each call asks the provider again, so whether the adapter is shared depends on the
    // provider's scope.
    instance.mAllFilterAdapter = mAllFilterAdapterProvider.get();
  }

  /**
   * Sets only the adapter, leaving the presenter untouched.
   */
  public static void injectMAllFilterAdapter(
      AllCollege instance, Provider<AllFilterAdapter> mAllFilterAdapterProvider) {
    instance.mAllFilterAdapter = mAllFilterAdapterProvider.get();
  }
}
