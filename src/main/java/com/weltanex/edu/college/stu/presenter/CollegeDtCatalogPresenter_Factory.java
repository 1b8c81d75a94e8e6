/*
 * Supplies CollegeDtCatalogPresenter through dependency injection. Each get() takes an Activity
 * from activityProvider, constructs a new presenter with it, and runs the members injector on that
 * presenter before returning it. The factory keeps no instance, so presenters are not shared
 * between calls.
 */
package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CollegeDtCatalogPresenter_Factory
    implements Factory<CollegeDtCatalogPresenter> {
  private final MembersInjector<CollegeDtCatalogPresenter> collegeDtCatalogPresenterMembersInjector;
  private final Provider<Activity> activityProvider;

  public CollegeDtCatalogPresenter_Factory(
      MembersInjector<CollegeDtCatalogPresenter> collegeDtCatalogPresenterMembersInjector,
      Provider<Activity> activityProvider) {
    // These null checks happen only with assertions enabled; without them, a null injector or
    // provider fails later, inside get().
    assert collegeDtCatalogPresenterMembersInjector != null;
    this.collegeDtCatalogPresenterMembersInjector =
        collegeDtCatalogPresenterMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public CollegeDtCatalogPresenter get() {
    return MembersInjectors.injectMembers(
        collegeDtCatalogPresenterMembersInjector,
        new CollegeDtCatalogPresenter(activityProvider.get()));
  }

  /**
   * Static convenience wrapper around the constructor.
   */
  public static Factory<CollegeDtCatalogPresenter> create(
      MembersInjector<CollegeDtCatalogPresenter> collegeDtCatalogPresenterMembersInjector,
      Provider<Activity> activityProvider) {
    return new CollegeDtCatalogPresenter_Factory(
        collegeDtCatalogPresenterMembersInjector, activityProvider);
  }
}
