/*
 * Creates ProfileCollegePresenter instances that need both an Activity and a BaseFragment. get()
 * pulls one of each from its providers, builds the presenter with the activity first, then applies
 * the members injector before returning it. The provided Activity must be a BaseActivity, because
 * the presenter casts it in its constructor. create is a static route to the same constructor.
 */
package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;

import com.weltanex.edu.college.stu.base.BaseFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProfileCollegePresenter_Factory implements Factory<ProfileCollegePresenter> {
  private final MembersInjector<ProfileCollegePresenter> profileCollegePresenterMembersInjector;
  private final Provider<Activity> activityProvider;
  private final Provider<BaseFragment> fragmentProvider;

  public ProfileCollegePresenter_Factory(
      MembersInjector<ProfileCollegePresenter> profileCollegePresenterMembersInjector,
      Provider<Activity> activityProvider,
      Provider<BaseFragment> fragmentProvider) {
    // Each null check runs only when JVM assertions are enabled.
    assert profileCollegePresenterMembersInjector != null;
    this.profileCollegePresenterMembersInjector = profileCollegePresenterMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ProfileCollegePresenter get() {
    // Every get() fetches new values from both providers and returns a separate presenter.
    return MembersInjectors.injectMembers(
        profileCollegePresenterMembersInjector,
        new ProfileCollegePresenter(activityProvider.get(), fragmentProvider.get()));
  }

  public static Factory<ProfileCollegePresenter> create(
      MembersInjector<ProfileCollegePresenter> profileCollegePresenterMembersInjector,
      Provider<Activity> activityProvider,
      Provider<BaseFragment> fragmentProvider) {
    return new ProfileCollegePresenter_Factory(
        profileCollegePresenterMembersInjector, activityProvider, fragmentProvider);
  }
}
