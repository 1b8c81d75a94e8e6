package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory. It builds the presenter from the provided Activity, then injects its members.
 */
public final class CollegeDtPresenter_Factory implements Factory<CollegeDtPresenter> {
  private final MembersInjector<CollegeDtPresenter> collegeDtPresenterMembersInjector;
  private final Provider<Activity> activityProvider;

  public CollegeDtPresenter_Factory(
      MembersInjector<CollegeDtPresenter> collegeDtPresenterMembersInjector,
      Provider<Activity> activityProvider) {
    // These asserts take effect only with assertions enabled. Otherwise nulls are stored.
    assert collegeDtPresenterMembersInjector != null;
    this.collegeDtPresenterMembersInjector = collegeDtPresenterMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public CollegeDtPresenter get() {
    // Members are injected after the constructor runs, so they are unset during construction.
    return MembersInjectors.injectMembers(
        collegeDtPresenterMembersInjector, new CollegeDtPresenter(activityProvider.get()));
  }

  public static Factory<CollegeDtPresenter> create(
      MembersInjector<CollegeDtPresenter> collegeDtPresenterMembersInjector,
      Provider<Activity> activityProvider) {
    return new CollegeDtPresenter_Factory(collegeDtPresenterMembersInjector, activityProvider);
  }
}
