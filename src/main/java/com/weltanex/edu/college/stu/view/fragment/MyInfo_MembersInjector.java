/*
 * Fills a MyInfo fragment's injected fields from two Dagger providers. The presenter goes through
 * BaseFragment_MembersInjector's shared helper, and the InfoAdapter is assigned directly. Both
 * providers are fixed at construction and read again on every injectMembers call.
 */
package com.weltanex.edu.college.stu.view.fragment;

import com.weltanex.edu.college.stu.adapter.InfoAdapter;
import com.weltanex.edu.college.stu.base.BaseFragment_MembersInjector;
import com.weltanex.edu.college.stu.presenter.MyInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all") // Generated sources
public final class MyInfo_MembersInjector implements MembersInjector<MyInfo> {
  private final Provider<MyInfoPresenter> presenterProvider;

  private final Provider<InfoAdapter> mInfoAdapterProvider;

  public MyInfo_MembersInjector(
      Provider<MyInfoPresenter> presenterProvider,
      Provider<InfoAdapter> mInfoAdapterProvider) {
    // These asserts check only when the JVM runs with assertions enabled. Otherwise a null
    // provider is stored and fails with a NullPointerException at its first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert mInfoAdapterProvider != null;
    this.mInfoAdapterProvider = mInfoAdapterProvider;
  }

  public static MembersInjector<MyInfo> create(
      Provider<MyInfoPresenter> presenterProvider,
      Provider<InfoAdapter> mInfoAdapterProvider) {
    return new MyInfo_MembersInjector(presenterProvider, mInfoAdapterProvider);
  }

  @Override
  public void injectMembers(MyInfo instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is injected first, then the adapter. Each call asks the providers again, so
    // their scope decides whether the fragment gets a shared or a fresh object.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.mInfoAdapter = mInfoAdapterProvider.get();
  }

  /**
   * Sets only the adapter field and, unlike injectMembers, does not check instance for null.
   */
  public static void injectMInfoAdapter(
      MyInfo instance, Provider<InfoAdapter> mInfoAdapterProvider) {
    instance.mInfoAdapter = mInfoAdapterProvider.get();
  }
}
