/*
 * A Dagger members injector for MainActivity. It holds a Provider of HomeRootPresenter, and
 * injectMembers assigns the provider's get() result to the activity's presenter field. create()
 * builds the injector, and a null activity raises NullPointerException.
 */
package com.weltanex.edu.college.stu.view.activity;

import com.weltanex.edu.college.stu.presenter.HomeRootPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<HomeRootPresenter> presenterProvider;

  public MainActivity_MembersInjector(Provider<HomeRootPresenter> presenterProvider) {
    // This check runs only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<HomeRootPresenter> presenterProvider) {
    return new MainActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
