/*
 * Supplies HomeMainPresenter instances to Dagger. Each get() builds a fresh presenter from the
 * Activity the provider returns at that moment, then runs the members injector on it before
 * handing it back, so nothing is cached here. create is a static shortcut for the constructor with
 * the same two dependencies.
 */
package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeMainPresenter_Factory implements Factory<HomeMainPresenter> {
  private final MembersInjector<HomeMainPresenter> homeMainPresenterMembersInjector;

  private final Provider<Activity> activityProvider;

  public HomeMainPresenter_Factory(
      MembersInjector<HomeMainPresenter> homeMainPresenterMembersInjector,
      Provider<Activity> activityProvider) {
    // The asserts only fire when Java assertions are enabled.
    assert homeMainPresenterMembersInjector != null;
    this.homeMainPresenterMembersInjector = homeMainPresenterMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public HomeMainPresenter get() {
    return MembersInjectors.injectMembers(
        homeMainPresenterMembersInjector, new HomeMainPresenter(activityProvider.get()));
  }

  public static Factory<HomeMainPresenter> create(
      MembersInjector<HomeMainPresenter> homeMainPresenterMembersInjector,
      Provider<Activity> activityProvider) {
    return new HomeMainPresenter_Factory(homeMainPresenterMembersInjector, activityProvider);
  }
}
