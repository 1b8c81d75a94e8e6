/*
 * Makes MyInfoPresenter objects for Dagger. Each get() constructs one with the Activity from
 * activityProvider and returns it once the members injector has processed it. Nothing is reused
 * between calls; create simply forwards both dependencies to the constructor.
 */
package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyInfoPresenter_Factory implements Factory<MyInfoPresenter> {
  private final MembersInjector<MyInfoPresenter> myInfoPresenterMembersInjector;

  private final Provider<Activity> activityProvider;

  public MyInfoPresenter_Factory(
      MembersInjector<MyInfoPresenter> myInfoPresenterMembersInjector,
      Provider<Activity> activityProvider) {
    // With Java assertions enabled, a null injector or provider fails here instead of at the first
    // get().
    assert myInfoPresenterMembersInjector != null;
    this.myInfoPresenterMembersInjector = myInfoPresenterMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public MyInfoPresenter get() {
    return MembersInjectors.injectMembers(
        myInfoPresenterMembersInjector, new MyInfoPresenter(activityProvider.get()));
  }

  public static Factory<MyInfoPresenter> create(
      MembersInjector<MyInfoPresenter> myInfoPresenterMembersInjector,
      Provider<Activity> activityProvider) {
    return new MyInfoPresenter_Factory(myInfoPresenterMembersInjector, activityProvider);
  }
}
