/*
 * Builds a FirstRegPresenter for the Dagger component. get() constructs a new presenter from the
 * provider's current Activity, then applies the members injector to that instance, so injection
 * happens after construction. create is the static entry that bundles the injector and the
 * provider into a factory.
 */
package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FirstRegPresenter_Factory implements Factory<FirstRegPresenter> {
  private final MembersInjector<FirstRegPresenter> firstRegPresenterMembersInjector;
  private final Provider<Activity> activityProvider;

  public FirstRegPresenter_Factory(
      MembersInjector<FirstRegPresenter> firstRegPresenterMembersInjector,
      Provider<Activity> activityProvider) {
    assert firstRegPresenterMembersInjector != null;
    this.firstRegPresenterMembersInjector = firstRegPresenterMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public FirstRegPresenter get() {
    // A fresh presenter per call means its hospList and cached link are never shared between
    // instances.
    return MembersInjectors.injectMembers(
        firstRegPresenterMembersInjector, new FirstRegPresenter(activityProvider.get()));
  }

  public static Factory<FirstRegPresenter> create(
      MembersInjector<FirstRegPresenter> firstRegPresenterMembersInjector,
      Provider<Activity> activityProvider) {
    return new FirstRegPresenter_Factory(firstRegPresenterMembersInjector, activityProvider);
  }
}
