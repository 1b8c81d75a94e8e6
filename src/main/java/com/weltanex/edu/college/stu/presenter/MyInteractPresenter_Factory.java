/*
 * Builds MyInteractPresenter instances for injection. Each get() takes an Activity from the
 * provider, constructs a new presenter with it, then runs the members injector on that instance
 * before returning it. create is a static shortcut to the constructor.
 */
package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyInteractPresenter_Factory implements Factory<MyInteractPresenter> {
  private final MembersInjector<MyInteractPresenter> myInteractPresenterMembersInjector;
  private final Provider<Activity> activityProvider;

  public MyInteractPresenter_Factory(
      MembersInjector<MyInteractPresenter> myInteractPresenterMembersInjector,
      Provider<Activity> activityProvider) {
    // These checks run only when JVM assertions are enabled.
    assert myInteractPresenterMembersInjector != null;
    this.myInteractPresenterMembersInjector = myInteractPresenterMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public MyInteractPresenter get() {
    // Members injection happens after construction, so injected fields are set before the caller
    // gets the presenter.
    return MembersInjectors.injectMembers(
        myInteractPresenterMembersInjector, new MyInteractPresenter(activityProvider.get()));
  }

  public static Factory<MyInteractPresenter> create(
      MembersInjector<MyInteractPresenter> myInteractPresenterMembersInjector,
      Provider<Activity> activityProvider) {
    return new MyInteractPresenter_Factory(myInteractPresenterMembersInjector, activityProvider);
  }
}
