/*
 * Builds a FirstRegComPresenter for the Dagger component. get() creates the presenter from the
 * Activity the provider currently supplies, then runs the members injector on it, so injected
 * members are set only after construction. create is the static entry that pairs the injector and
 * the provider into a factory.
 */
package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FirstRegComPresenter_Factory implements Factory<FirstRegComPresenter> {
  private final MembersInjector<FirstRegComPresenter> firstRegComPresenterMembersInjector;
  private final Provider<Activity> activityProvider;

  public FirstRegComPresenter_Factory(
      MembersInjector<FirstRegComPresenter> firstRegComPresenterMembersInjector,
      Provider<Activity> activityProvider) {
    assert firstRegComPresenterMembersInjector != null;
    this.firstRegComPresenterMembersInjector = firstRegComPresenterMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public FirstRegComPresenter get() {
    // Each call makes a new presenter, so two get() calls never share subscriptions or view state.
    return MembersInjectors.injectMembers(
        firstRegComPresenterMembersInjector, new FirstRegComPresenter(activityProvider.get()));
  }

  public static Factory<FirstRegComPresenter> create(
      MembersInjector<FirstRegComPresenter> firstRegComPresenterMembersInjector,
      Provider<Activity> activityProvider) {
    return new FirstRegComPresenter_Factory(firstRegComPresenterMembersInjector, activityProvider);
  }
}
