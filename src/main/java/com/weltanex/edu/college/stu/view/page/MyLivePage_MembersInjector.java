/*
 * Sets up a MyLivePage's injected members from two providers. The presenter goes in through
 * BaseFragment_MembersInjector.injectPresenter, and the HomeLiveAdapter is written straight into
 * the package-visible field. injectMembers throws a NullPointerException for a null instance.
 * injectMHomeLiveAdapter sets only the adapter.
 */
package com.weltanex.edu.college.stu.view.page;

import com.weltanex.edu.college.stu.adapter.HomeLiveAdapter;
import com.weltanex.edu.college.stu.base.BaseFragment_MembersInjector;
import com.weltanex.edu.college.stu.presenter.LivePagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyLivePage_MembersInjector implements MembersInjector<MyLivePage> {
  private final Provider<LivePagePresenter> presenterProvider;

  private final Provider<HomeLiveAdapter> mHomeLiveAdapterProvider;

  public MyLivePage_MembersInjector(
      Provider<LivePagePresenter> presenterProvider,
      Provider<HomeLiveAdapter> mHomeLiveAdapterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is accepted
    // and fails when get is called.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert mHomeLiveAdapterProvider != null;
    this.mHomeLiveAdapterProvider = mHomeLiveAdapterProvider;
  }

  public static MembersInjector<MyLivePage> create(
      Provider<LivePagePresenter> presenterProvider,
      Provider<HomeLiveAdapter> mHomeLiveAdapterProvider) {
    return new MyLivePage_MembersInjector(presenterProvider, mHomeLiveAdapterProvider);
  }

  @Override
  public void injectMembers(MyLivePage instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    // The page keeps the adapter instance that this get call returns.
    instance.mHomeLiveAdapter = mHomeLiveAdapterProvider.get();
  }

  public static void injectMHomeLiveAdapter(
      MyLivePage instance, Provider<HomeLiveAdapter> mHomeLiveAdapterProvider) {
    instance.mHomeLiveAdapter = mHomeLiveAdapterProvider.get();
  }
}
