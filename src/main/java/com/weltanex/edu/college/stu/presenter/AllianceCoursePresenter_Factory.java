/*
 * Builds AllianceCoursePresenter instances for dependency injection. get() asks activityProvider
 * for an Activity, passes it to the constructor, then runs the members injector over the new
 * presenter before returning it. Each call therefore yields a fresh instance.
 */
package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AllianceCoursePresenter_Factory implements Factory<AllianceCoursePresenter> {
  private final MembersInjector<AllianceCoursePresenter> allianceCoursePresenterMembersInjector;
  private final Provider<Activity> activityProvider;

  public AllianceCoursePresenter_Factory(
      MembersInjector<AllianceCoursePresenter> allianceCoursePresenterMembersInjector,
      Provider<Activity> activityProvider) {
    // These asserts run only when assertions are enabled; otherwise null arguments are stored
    // without any check.
    assert allianceCoursePresenterMembersInjector != null;
    this.allianceCoursePresenterMembersInjector = allianceCoursePresenterMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public AllianceCoursePresenter get() {
    return MembersInjectors.injectMembers(
        allianceCoursePresenterMembersInjector,
        new AllianceCoursePresenter(activityProvider.get()));
  }

  /**
   * Static entry point that just wraps the constructor.
   */
  public static Factory<AllianceCoursePresenter> create(
      MembersInjector<AllianceCoursePresenter> allianceCoursePresenterMembersInjector,
      Provider<Activity> activityProvider) {
    return new AllianceCoursePresenter_Factory(
        allianceCoursePresenterMembersInjector, activityProvider);
  }
}
