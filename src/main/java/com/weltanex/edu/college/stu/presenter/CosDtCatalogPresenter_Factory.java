/*
 * Produces CosDtCatalogPresenter for injection. get() constructs a new presenter with the Activity
 * from activityProvider, which the presenter passes on to CCPresenter, then runs the members
 * injector over it and returns it. Nothing is cached between calls.
 */
package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CosDtCatalogPresenter_Factory
    implements Factory<CosDtCatalogPresenter> {
  private final MembersInjector<CosDtCatalogPresenter> cosDtCatalogPresenterMembersInjector;
  private final Provider<Activity> activityProvider;

  public CosDtCatalogPresenter_Factory(
      MembersInjector<CosDtCatalogPresenter> cosDtCatalogPresenterMembersInjector,
      Provider<Activity> activityProvider) {
    // These null checks run only when assertions are enabled.
    assert cosDtCatalogPresenterMembersInjector != null;
    this.cosDtCatalogPresenterMembersInjector =
        cosDtCatalogPresenterMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public CosDtCatalogPresenter get() {
    return MembersInjectors.injectMembers(
        cosDtCatalogPresenterMembersInjector,
        new CosDtCatalogPresenter(activityProvider.get()));
  }

  /**
   * Static wrapper that returns a new factory built from the two arguments.
   */
  public static Factory<CosDtCatalogPresenter> create(
      MembersInjector<CosDtCatalogPresenter> cosDtCatalogPresenterMembersInjector,
      Provider<Activity> activityProvider) {
    return new CosDtCatalogPresenter_Factory(
        cosDtCatalogPresenterMembersInjector, activityProvider);
  }
}
