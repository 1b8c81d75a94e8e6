/*
 * Supplies DoctorCoursePresenter instances for injection. get obtains an Activity from the
 * provider, builds a new presenter with it, and returns it after the stored members injector has
 * run on it. Nothing is cached, so each get yields a separate presenter, and create only forwards
 * its arguments to the constructor.
 */
package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DoctorCoursePresenter_Factory implements Factory<DoctorCoursePresenter> {
  private final MembersInjector<DoctorCoursePresenter> doctorCoursePresenterMembersInjector;

  private final Provider<Activity> activityProvider;

  public DoctorCoursePresenter_Factory(
      MembersInjector<DoctorCoursePresenter> doctorCoursePresenterMembersInjector,
      Provider<Activity> activityProvider) {
    // Null arguments are checked only when Java assertions are enabled. With assertions off, a
    // null is stored and fails later inside get.
    assert doctorCoursePresenterMembersInjector != null;
    this.doctorCoursePresenterMembersInjector = doctorCoursePresenterMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public DoctorCoursePresenter get() {
    return MembersInjectors.injectMembers(
        doctorCoursePresenterMembersInjector, new DoctorCoursePresenter(activityProvider.get()));
  }

  public static Factory<DoctorCoursePresenter> create(
      MembersInjector<DoctorCoursePresenter> doctorCoursePresenterMembersInjector,
      Provider<Activity> activityProvider) {
    return new DoctorCoursePresenter_Factory(
        doctorCoursePresenterMembersInjector, activityProvider);
  }
}
