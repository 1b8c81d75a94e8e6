/*
 * Supplies CosDtPresenter instances for injection. Each get call pulls an Activity from the
 * provider, passes it to the presenter constructor, and runs the members injector on the result.
 * Because that constructor casts to BaseActivity, the provider must yield a BaseActivity or get
 * throws. create is a static alias for the constructor.
 */
package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CosDtPresenter_Factory implements Factory<CosDtPresenter> {
  private final MembersInjector<CosDtPresenter> cosDtPresenterMembersInjector;

  private final Provider<Activity> activityProvider;

  public CosDtPresenter_Factory(
      MembersInjector<CosDtPresenter> cosDtPresenterMembersInjector,
      Provider<Activity> activityProvider) {
    assert cosDtPresenterMembersInjector != null;
    this.cosDtPresenterMembersInjector = cosDtPresenterMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public CosDtPresenter get() {
    return MembersInjectors.injectMembers(
        cosDtPresenterMembersInjector, new CosDtPresenter(activityProvider.get()));
  }

  public static Factory<CosDtPresenter> create(
      MembersInjector<CosDtPresenter> cosDtPresenterMembersInjector,
      Provider<Activity> activityProvider) {
    return new CosDtPresenter_Factory(cosDtPresenterMembersInjector, activityProvider);
  }
}
