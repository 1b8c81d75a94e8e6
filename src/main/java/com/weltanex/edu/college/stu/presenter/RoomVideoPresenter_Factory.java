/*
 * Dagger factory for RoomVideoPresenter. Each get() pulls an Activity from the provider,
 * constructs a new presenter with it, and then applies member injection before returning it.
 */
package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RoomVideoPresenter_Factory implements Factory<RoomVideoPresenter> {
  private final MembersInjector<RoomVideoPresenter> roomVideoPresenterMembersInjector;
  private final Provider<Activity> activityProvider;

  public RoomVideoPresenter_Factory(
      MembersInjector<RoomVideoPresenter> roomVideoPresenterMembersInjector,
      Provider<Activity> activityProvider) {
    // These null checks act only when assertions are enabled at runtime.
    assert roomVideoPresenterMembersInjector != null;
    this.roomVideoPresenterMembersInjector = roomVideoPresenterMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public RoomVideoPresenter get() {
    // The constructor receives the Activity and passes it to the parent, and member injection then
    // runs on the finished object.
    return MembersInjectors.injectMembers(
        roomVideoPresenterMembersInjector, new RoomVideoPresenter(activityProvider.get()));
  }

  /**
   * Static helper that just creates a factory holding the given injector and provider.
   */
  public static Factory<RoomVideoPresenter> create(
      MembersInjector<RoomVideoPresenter> roomVideoPresenterMembersInjector,
      Provider<Activity> activityProvider) {
    return new RoomVideoPresenter_Factory(roomVideoPresenterMembersInjector, activityProvider);
  }
}
