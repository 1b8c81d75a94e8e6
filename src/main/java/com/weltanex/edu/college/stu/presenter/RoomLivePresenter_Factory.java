/*
 * Dagger factory for RoomLivePresenter. Each get() takes an Activity from the provider, builds a
 * new presenter with it, and then runs the members injector on that instance, so every call yields
 * a separate presenter.
 */
package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RoomLivePresenter_Factory implements Factory<RoomLivePresenter> {
  private final MembersInjector<RoomLivePresenter> roomLivePresenterMembersInjector;
  private final Provider<Activity> activityProvider;

  public RoomLivePresenter_Factory(
      MembersInjector<RoomLivePresenter> roomLivePresenterMembersInjector,
      Provider<Activity> activityProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored without complaint.
    assert roomLivePresenterMembersInjector != null;
    this.roomLivePresenterMembersInjector = roomLivePresenterMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public RoomLivePresenter get() {
    // Constructor injection runs first and member injection second, and injectMembers returns the
    // same instance it was given.
    return MembersInjectors.injectMembers(
        roomLivePresenterMembersInjector, new RoomLivePresenter(activityProvider.get()));
  }

  /**
   * Static entry point that just wraps the two arguments in a new factory.
   */
  public static Factory<RoomLivePresenter> create(
      MembersInjector<RoomLivePresenter> roomLivePresenterMembersInjector,
      Provider<Activity> activityProvider) {
    return new RoomLivePresenter_Factory(roomLivePresenterMembersInjector, activityProvider);
  }
}
