/*
 * Builds a FirstRsPresenter for the Dagger component. get() creates a new presenter from the
 * provider's current Activity and then runs the members injector on it, so injection follows
 * construction. create is the static entry that wraps the injector and the provider into a
 * factory.
 */
package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FirstRsPresenter_Factory implements Factory<FirstRsPresenter> {
  private final MembersInjector<FirstRsPresenter> firstRsPresenterMembersInjector;
  private final Provider<Activity> activityProvider;

  public FirstRsPresenter_Factory(
      MembersInjector<FirstRsPresenter> firstRsPresenterMembersInjector,
      Provider<Activity> activityProvider) {
    assert firstRsPresenterMembersInjector != null;
    this.firstRsPresenterMembersInjector = firstRsPresenterMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public FirstRsPresenter get() {
    // The provider is asked for an Activity on every get(), so each presenter binds to the
    // Activity current at that call.
    return MembersInjectors.injectMembers(
        firstRsPresenterMembersInjector, new FirstRsPresenter(activityProvider.get()));
  }

  public static Factory<FirstRsPresenter> create(
      MembersInjector<FirstRsPresenter> firstRsPresenterMembersInjector,
      Provider<Activity> activityProvider) {
    return new FirstRsPresenter_Factory(firstRsPresenterMembersInjector, activityProvider);
  }
}
