/*
 * Supplies FirstRegComInfo with its presenter. The constructor stores a Provider, create wraps it
 * in a new injector, and injectMembers rejects a null fragment with a NullPointerException before
 * delegating to BaseFragment_MembersInjector.injectPresenter.
 */
package com.weltanex.edu.college.stu.view.fragment.first;

import com.weltanex.edu.college.stu.base.BaseFragment_MembersInjector;
import com.weltanex.edu.college.stu.presenter.FirstRegComPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirstRegComInfo_MembersInjector implements MembersInjector<FirstRegComInfo> {
  private final Provider<FirstRegComPresenter> presenterProvider;

  public FirstRegComInfo_MembersInjector(Provider<FirstRegComPresenter> presenterProvider) {
    // The assert runs only when assertions are enabled; with them off, a null provider is stored
    // unchecked.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FirstRegComInfo> create(
      Provider<FirstRegComPresenter> presenterProvider) {
    return new FirstRegComInfo_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FirstRegComInfo instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
