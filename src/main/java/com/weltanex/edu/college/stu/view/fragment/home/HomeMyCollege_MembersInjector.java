/*
 * Fills the injected members of a HomeMyCollege from two Dagger providers. The presenter is set
 * through BaseFragment_MembersInjector.injectPresenter, and mCollegeAdapter is assigned directly
 * from its provider. Every injection calls get on the providers, so whether instances are shared
 * depends on how those providers are scoped.
 */
package com.weltanex.edu.college.stu.view.fragment.home;

import com.weltanex.edu.college.stu.adapter.HomeCollegeAdapter;
import com.weltanex.edu.college.stu.base.BaseFragment_MembersInjector;
import com.weltanex.edu.college.stu.presenter.ProfileCollegePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeMyCollege_MembersInjector implements MembersInjector<HomeMyCollege> {
  private final Provider<ProfileCollegePresenter> presenterProvider;

  private final Provider<HomeCollegeAdapter> mCollegeAdapterProvider;

  public HomeMyCollege_MembersInjector(
      Provider<ProfileCollegePresenter> presenterProvider,
      Provider<HomeCollegeAdapter> mCollegeAdapterProvider) {
    // These asserts check only when Java assertions are enabled; otherwise a null provider shows
    // up later as a NullPointerException during injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert mCollegeAdapterProvider != null;
    this.mCollegeAdapterProvider = mCollegeAdapterProvider;
  }

  public static MembersInjector<HomeMyCollege> create(
      Provider<ProfileCollegePresenter> presenterProvider,
      Provider<HomeCollegeAdapter> mCollegeAdapterProvider) {
    return new HomeMyCollege_MembersInjector(presenterProvider, mCollegeAdapterProvider);
  }

  @Override
  public void injectMembers(HomeMyCollege instance) {
    // A null fragment is rejected up front with a descriptive message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.mCollegeAdapter = mCollegeAdapterProvider.get();
  }

  /**
   * Static variant that sets only the adapter field, for callers that inject members one at a
   * time.
   */
  public static void injectMCollegeAdapter(
      HomeMyCollege instance, Provider<HomeCollegeAdapter> mCollegeAdapterProvider) {
    instance.mCollegeAdapter = mCollegeAdapterProvider.get();
  }
}
