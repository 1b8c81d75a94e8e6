/*
 * Sets up a MyInteractPage's injected members from two providers. The presenter goes in through
 * BaseFragment_MembersInjector.injectPresenter, and the InteractAdapter is written straight into
 * the package-visible field. injectMembers throws a NullPointerException for a null instance.
 * injectMInteractAdapter sets only the adapter.
 */
package com.weltanex.edu.college.stu.view.page;

import com.weltanex.edu.college.stu.adapter.InteractAdapter;
import com.weltanex.edu.college.stu.base.BaseFragment_MembersInjector;
import com.weltanex.edu.college.stu.presenter.MyInteractPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyInteractPage_MembersInjector implements MembersInjector<MyInteractPage> {
  private final Provider<MyInteractPresenter> presenterProvider;

  private final Provider<InteractAdapter> mInteractAdapterProvider;

  public MyInteractPage_MembersInjector(
      Provider<MyInteractPresenter> presenterProvider,
      Provider<InteractAdapter> mInteractAdapterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails later, when get is called.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert mInteractAdapterProvider != null;
    this.mInteractAdapterProvider = mInteractAdapterProvider;
  }

  public static MembersInjector<MyInteractPage> create(
      Provider<MyInteractPresenter> presenterProvider,
      Provider<InteractAdapter> mInteractAdapterProvider) {
    return new MyInteractPage_MembersInjector(presenterProvider, mInteractAdapterProvider);
  }

  @Override
  public void injectMembers(MyInteractPage instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    // get is called once per injection, and the page keeps whatever instance the provider returns.
    instance.mInteractAdapter = mInteractAdapterProvider.get();
  }

  public static void injectMInteractAdapter(
      MyInteractPage instance, Provider<InteractAdapter> mInteractAdapterProvider) {
    instance.mInteractAdapter = mInteractAdapterProvider.get();
  }
}
