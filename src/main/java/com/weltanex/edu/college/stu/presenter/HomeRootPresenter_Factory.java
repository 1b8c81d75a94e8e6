/*
 * Builds HomeRootPresenter for Dagger. get() calls the @Inject constructor with the Activity from
 * activityProvider, then lets the members injector fill any injected members of the new object and
 * returns it. Nothing is cached, so each get() yields a separate presenter; create only wraps the
 * constructor.
 */
package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeRootPresenter_Factory implements Factory<HomeRootPresenter> {
  private final MembersInjector<HomeRootPresenter> homeRootPresenterMembersInjector;

  private final Provider<Activity> activityProvider;

  public HomeRootPresenter_Factory(
      MembersInjector<HomeRootPresenter> homeRootPresenterMembersInjector,
      Provider<Activity> activityProvider) {
    assert homeRootPresenterMembersInjector != null;
    this.homeRootPresenterMembersInjector = homeRootPresenterMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public HomeRootPresenter get() {
    // Construction comes before injection, so members injection sees a presenter whose mContext is
    // already set.
    return MembersInjectors.injectMembers(
        homeRootPresenterMembersInjector, new HomeRootPresenter(activityProvider.get()));
  }

  public static Factory<HomeRootPresenter> create(
      MembersInjector<HomeRootPresenter> homeRootPresenterMembersInjector,
      Provider<Activity> activityProvider) {
    return new HomeRootPresenter_Factory(homeRootPresenterMembersInjector, activityProvider);
  }
}
