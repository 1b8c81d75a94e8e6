/*
 * Creates LivePagePresenter objects for Dagger. get() first asks activityProvider for the Activity
 * and passes it to the presenter constructor, which forwards it to CCPresenter. It then returns
 * the object after livePagePresenterMembersInjector has processed it. Every get() call yields a
 * new presenter; create is the static entry point with the same arguments.
 */
package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LivePagePresenter_Factory implements Factory<LivePagePresenter> {
  private final MembersInjector<LivePagePresenter> livePagePresenterMembersInjector;

  private final Provider<Activity> activityProvider;

  public LivePagePresenter_Factory(
      MembersInjector<LivePagePresenter> livePagePresenterMembersInjector,
      Provider<Activity> activityProvider) {
    assert livePagePresenterMembersInjector != null;
    this.livePagePresenterMembersInjector = livePagePresenterMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public LivePagePresenter get() {
    return MembersInjectors.injectMembers(
        livePagePresenterMembersInjector, new LivePagePresenter(activityProvider.get()));
  }

  public static Factory<LivePagePresenter> create(
      MembersInjector<LivePagePresenter> livePagePresenterMembersInjector,
      Provider<Activity> activityProvider) {
    return new LivePagePresenter_Factory(livePagePresenterMembersInjector, activityProvider);
  }
}
