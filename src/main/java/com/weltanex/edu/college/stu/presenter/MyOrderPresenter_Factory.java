/*
 * Supplies MyOrderPresenter instances. get() takes an Activity from its provider, constructs the
 * presenter, and applies the members injector before handing it out, so field injection finishes
 * before first use. create wraps the constructor.
 */
package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyOrderPresenter_Factory implements Factory<MyOrderPresenter> {
  private final MembersInjector<MyOrderPresenter> myOrderPresenterMembersInjector;
  private final Provider<Activity> activityProvider;

  public MyOrderPresenter_Factory(
      MembersInjector<MyOrderPresenter> myOrderPresenterMembersInjector,
      Provider<Activity> activityProvider) {
    assert myOrderPresenterMembersInjector != null;
    this.myOrderPresenterMembersInjector = myOrderPresenterMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public MyOrderPresenter get() {
    // A new presenter is built on every call; the factory keeps no instance.
    return MembersInjectors.injectMembers(
        myOrderPresenterMembersInjector, new MyOrderPresenter(activityProvider.get()));
  }

  public static Factory<MyOrderPresenter> create(
      MembersInjector<MyOrderPresenter> myOrderPresenterMembersInjector,
      Provider<Activity> activityProvider) {
    return new MyOrderPresenter_Factory(myOrderPresenterMembersInjector, activityProvider);
  }
}
