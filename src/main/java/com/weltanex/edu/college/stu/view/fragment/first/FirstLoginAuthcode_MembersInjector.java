/*
 * Dagger members injector for FirstLoginAuthcode with a single presenter provider. injectMembers
 * rejects a null instance and then sets only the presenter, through the base fragment's injector,
 * and create just wraps the constructor.
 */
package com.weltanex.edu.college.stu.view.fragment.first;

import com.weltanex.edu.college.stu.base.BaseFragment_MembersInjector;
import com.weltanex.edu.college.stu.presenter.FirstLaPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirstLoginAuthcode_MembersInjector
    implements MembersInjector<FirstLoginAuthcode> {
  private final Provider<FirstLaPresenter> presenterProvider;

  public FirstLoginAuthcode_MembersInjector(Provider<FirstLaPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FirstLoginAuthcode> create(
      Provider<FirstLaPresenter> presenterProvider) {
    return new FirstLoginAuthcode_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FirstLoginAuthcode instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed on rather than its value, so calling get() is left to the base
    // injector.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
