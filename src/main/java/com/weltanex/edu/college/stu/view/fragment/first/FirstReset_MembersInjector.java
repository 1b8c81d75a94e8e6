/*
 * Supplies a FirstReset with its presenter by handing the provider to the base fragment injector.
 */
package com.weltanex.edu.college.stu.view.fragment.first;

import com.weltanex.edu.college.stu.base.BaseFragment_MembersInjector;
import com.weltanex.edu.college.stu.presenter.FirstRsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirstReset_MembersInjector implements MembersInjector<FirstReset> {
  private final Provider<FirstRsPresenter> presenterProvider;

  /**
   * The provider must be non-null; the assert checks this only when assertions are enabled.
   */
  public FirstReset_MembersInjector(Provider<FirstRsPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FirstReset> create(Provider<FirstRsPresenter> presenterProvider) {  
      return new FirstReset_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FirstReset instance) {  
    // A null instance fails at once with a NullPointerException rather than inside the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
