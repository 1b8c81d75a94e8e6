/*
 * Builds a FirstLpPresenter on demand for the Dagger component. Each get() asks the activity
 * provider for an Activity, constructs a new presenter with it, and then passes the instance
 * through the members injector, so any field or method injection runs after the constructor. The
 * static create method is how callers wrap the two dependencies into a factory.
 */
package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FirstLpPresenter_Factory implements Factory<FirstLpPresenter> {
  private final MembersInjector<FirstLpPresenter> firstLpPresenterMembersInjector;
  private final Provider<Activity> activityProvider;

  public FirstLpPresenter_Factory(
      MembersInjector<FirstLpPresenter> firstLpPresenterMembersInjector,
      Provider<Activity> activityProvider) {
    // The assert checks only run when Java assertions are enabled, so a null dependency otherwise
    // surfaces later, on the first get().
    assert firstLpPresenterMembersInjector != null;
    this.firstLpPresenterMembersInjector = firstLpPresenterMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public FirstLpPresenter get() {
    return MembersInjectors.injectMembers(
        firstLpPresenterMembersInjector, new FirstLpPresenter(activityProvider.get()));
  }

  public static Factory<FirstLpPresenter> create(
      MembersInjector<FirstLpPresenter> firstLpPresenterMembersInjector,
      Provider<Activity> activityProvider) {
    return new FirstLpPresenter_Factory(firstLpPresenterMembersInjector, activityProvider);
  }
}
