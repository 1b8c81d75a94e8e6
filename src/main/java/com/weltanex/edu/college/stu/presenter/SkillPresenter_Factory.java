/*
 * Dagger factory for SkillPresenter. Each get() takes an Activity from the provider, builds a new
 * presenter that keeps it as its context, and then runs member injection on it.
 */
package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SkillPresenter_Factory implements Factory<SkillPresenter> {
  private final MembersInjector<SkillPresenter> skillPresenterMembersInjector;
  private final Provider<Activity> activityProvider;

  public SkillPresenter_Factory(
      MembersInjector<SkillPresenter> skillPresenterMembersInjector,
      Provider<Activity> activityProvider) {
    // These null checks take effect only when the JVM runs with assertions enabled.
    assert skillPresenterMembersInjector != null;
    this.skillPresenterMembersInjector = skillPresenterMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public SkillPresenter get() {
    // The injector runs after construction and returns the same presenter.
    return MembersInjectors.injectMembers(
        skillPresenterMembersInjector, new SkillPresenter(activityProvider.get()));
  }

  /**
   * Static helper that just builds a factory from the injector and the Activity provider.
   */
  public static Factory<SkillPresenter> create(
      MembersInjector<SkillPresenter> skillPresenterMembersInjector,
      Provider<Activity> activityProvider) {
    return new SkillPresenter_Factory(skillPresenterMembersInjector, activityProvider);
  }
}
