/*
 * Produces MyCosPresenter for Dagger by constructing it with the provider's Activity and passing
 * the new object through the members injector. Each get() returns a distinct presenter; the static
 * create method only forwards to the constructor.
 */
package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyCosPresenter_Factory implements Factory<MyCosPresenter> {
  private final MembersInjector<MyCosPresenter> myCosPresenterMembersInjector;

  private final Provider<Activity> activityProvider;

  public MyCosPresenter_Factory(
      MembersInjector<MyCosPresenter> myCosPresenterMembersInjector,
      Provider<Activity> activityProvider) {
    assert myCosPresenterMembersInjector != null;
    this.myCosPresenterMembersInjector = myCosPresenterMembersInjector;
    // Neither null check runs unless Java assertions are enabled.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public MyCosPresenter get() {
    // Returns the injected instance itself, whose mActivity holds the Activity just taken from the
    // provider.
    return MembersInjectors.injectMembers(
        myCosPresenterMembersInjector, new MyCosPresenter(activityProvider.get()));
  }

  public static Factory<MyCosPresenter> create(
      MembersInjector<MyCosPresenter> myCosPresenterMembersInjector,
      Provider<Activity> activityProvider) {
    return new MyCosPresenter_Factory(myCosPresenterMembersInjector, activityProvider);
  }
}
