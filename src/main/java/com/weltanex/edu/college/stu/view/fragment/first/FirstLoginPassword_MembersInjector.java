/*
 * Sets the presenter of a FirstLoginPassword from the Provider held here, by passing both to
 * BaseFragment_MembersInjector.injectPresenter. injectMembers throws NullPointerException for a
 * null instance. The constructor's assert only checks its argument when Java assertions are
 * enabled, and create is a static shortcut for the constructor.
 */
package com.weltanex.edu.college.stu.view.fragment.first;

import com.weltanex.edu.college.stu.base.BaseFragment_MembersInjector;
import com.weltanex.edu.college.stu.presenter.FirstLpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirstLoginPassword_MembersInjector implements MembersInjector<FirstLoginPassword> {
  private final Provider<FirstLpPresenter> presenterProvider;

  public FirstLoginPassword_MembersInjector(Provider<FirstLpPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FirstLoginPassword> create(Provider<FirstLpPresenter> presenterProvider) {  
      return new FirstLoginPassword_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FirstLoginPassword instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
