/*
 * Gives Dagger a way to make MyHospitalCosPresenter. get() obtains the Activity and constructs the
 * presenter, whose constructor passes the Activity to CCPresenter. It returns the presenter after
 * myHospitalCosPresenterMembersInjector has run on it. No instance is kept, so every get() builds
 * another; create is a static alternative to the constructor.
 */
package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyHospitalCosPresenter_Factory implements Factory<MyHospitalCosPresenter> {
  private final MembersInjector<MyHospitalCosPresenter> myHospitalCosPresenterMembersInjector;

  private final Provider<Activity> activityProvider;

  public MyHospitalCosPresenter_Factory(
      MembersInjector<MyHospitalCosPresenter> myHospitalCosPresenterMembersInjector,
      Provider<Activity> activityProvider) {
    // These asserts are skipped unless Java assertions are enabled, in which case a null argument
    // fails at construction.
    assert myHospitalCosPresenterMembersInjector != null;
    this.myHospitalCosPresenterMembersInjector = myHospitalCosPresenterMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public MyHospitalCosPresenter get() {
    return MembersInjectors.injectMembers(
        myHospitalCosPresenterMembersInjector, new MyHospitalCosPresenter(activityProvider.get()));
  }

  public static Factory<MyHospitalCosPresenter> create(
      MembersInjector<MyHospitalCosPresenter> myHospitalCosPresenterMembersInjector,
      Provider<Activity> activityProvider) {
    return new MyHospitalCosPresenter_Factory(
        myHospitalCosPresenterMembersInjector, activityProvider);
  }
}
