/*
 * Supplies CosDtEvaluatePresenter instances for injection. On each get call, it asks the activity
 * provider for an Activity, constructs the presenter with it, and runs the stored members injector
 * on the new instance before returning it. Both collaborators are fixed at construction, and the
 * static create method only forwards to the constructor.
 */
package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CosDtEvaluatePresenter_Factory implements Factory<CosDtEvaluatePresenter> {
  private final MembersInjector<CosDtEvaluatePresenter> cosDtEvaluatePresenterMembersInjector;

  private final Provider<Activity> activityProvider;

  public CosDtEvaluatePresenter_Factory(
      MembersInjector<CosDtEvaluatePresenter> cosDtEvaluatePresenterMembersInjector,
      Provider<Activity> activityProvider) {
    assert cosDtEvaluatePresenterMembersInjector != null;
    this.cosDtEvaluatePresenterMembersInjector = cosDtEvaluatePresenterMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public CosDtEvaluatePresenter get() {
    // A new presenter is built on every get call, and this factory keeps no reference to it.
    return MembersInjectors.injectMembers(
        cosDtEvaluatePresenterMembersInjector, new CosDtEvaluatePresenter(activityProvider.get()));
  }

  public static Factory<CosDtEvaluatePresenter> create(
      MembersInjector<CosDtEvaluatePresenter> cosDtEvaluatePresenterMembersInjector,
      Provider<Activity> activityProvider) {
    return new CosDtEvaluatePresenter_Factory(cosDtEvaluatePresenterMembersInjector, activityProvider);
  }
}
