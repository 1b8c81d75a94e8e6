/*
 * Supplies FirstReg with its FirstRegPresenter. The constructor stores a Provider, and create
 * wraps it in a new injector. injectMembers throws NullPointerException for a null fragment and
 * otherwise delegates to BaseFragment_MembersInjector.injectPresenter.
 */
package com.weltanex.edu.college.stu.view.fragment.first;

import com.weltanex.edu.college.stu.base.BaseFragment_MembersInjector;
import com.weltanex.edu.college.stu.presenter.FirstRegPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirstReg_MembersInjector implements MembersInjector<FirstReg> {
  private final Provider<FirstRegPresenter> presenterProvider;

  public FirstReg_MembersInjector(Provider<FirstRegPresenter> presenterProvider) {
    // The assert is checked only when assertions are enabled; otherwise a null provider is kept as
    // given.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FirstReg> create(Provider<FirstRegPresenter> presenterProvider) {
    return new FirstReg_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FirstReg instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
