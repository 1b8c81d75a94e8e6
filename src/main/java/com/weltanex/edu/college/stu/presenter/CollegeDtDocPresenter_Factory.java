/*
 * Creates CollegeDtDocPresenter for dependency injection. It pulls an Activity from
 * activityProvider, constructs a new presenter, and passes it through the members injector before
 * returning it. No instance is cached, so every get() call builds another.
 */
package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CollegeDtDocPresenter_Factory implements Factory<CollegeDtDocPresenter> {
  private final MembersInjector<CollegeDtDocPresenter> collegeDtDocPresenterMembersInjector;
  private final Provider<Activity> activityProvider;

  public CollegeDtDocPresenter_Factory(
      MembersInjector<CollegeDtDocPresenter> collegeDtDocPresenterMembersInjector,
      Provider<Activity> activityProvider) {
    // These checks run only when assertions are enabled; otherwise nulls are stored and surface as
    // errors in get().
    assert collegeDtDocPresenterMembersInjector != null;
    this.collegeDtDocPresenterMembersInjector = collegeDtDocPresenterMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public CollegeDtDocPresenter get() {
    return MembersInjectors.injectMembers(
        collegeDtDocPresenterMembersInjector, new CollegeDtDocPresenter(activityProvider.get()));
  }

  /**
   * Static helper that returns the factory typed as its Factory interface.
   */
  public static Factory<CollegeDtDocPresenter> create(
      MembersInjector<CollegeDtDocPresenter> collegeDtDocPresenterMembersInjector,
      Provider<Activity> activityProvider) {
    return new CollegeDtDocPresenter_Factory(collegeDtDocPresenterMembersInjector, activityProvider);
  }
}
