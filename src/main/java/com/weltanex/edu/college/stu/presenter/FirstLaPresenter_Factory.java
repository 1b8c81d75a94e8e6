/*
 * Supplies FirstLaPresenter instances for injection. get takes an Activity from the provider,
 * constructs a new presenter with it, and returns it after the stored members injector has run on
 * it. The injector and provider are fixed when the factory is made, create is a static shortcut to
 * the constructor, and no instance is reused between get calls.
 */
package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FirstLaPresenter_Factory implements Factory<FirstLaPresenter> {
  private final MembersInjector<FirstLaPresenter> firstLaPresenterMembersInjector;

  private final Provider<Activity> activityProvider;

  public FirstLaPresenter_Factory(
      MembersInjector<FirstLaPresenter> firstLaPresenterMembersInjector,
      Provider<Activity> activityProvider) {
    assert firstLaPresenterMembersInjector != null;
    this.firstLaPresenterMembersInjector = firstLaPresenterMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public FirstLaPresenter get() {
    return MembersInjectors.injectMembers(
        firstLaPresenterMembersInjector, new FirstLaPresenter(activityProvider.get()));
  }

  public static Factory<FirstLaPresenter> create(
      MembersInjector<FirstLaPresenter> firstLaPresenterMembersInjector,
      Provider<Activity> activityProvider) {
    return new FirstLaPresenter_Factory(firstLaPresenterMembersInjector, activityProvider);
  }
}
