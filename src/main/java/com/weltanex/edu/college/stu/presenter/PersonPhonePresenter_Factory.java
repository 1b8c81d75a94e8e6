/*
 * Creates PersonPhonePresenter instances for injection. get() obtains an Activity from
 * activityProvider and passes it to the constructor, which keeps it as the presenter's Context. It
 * then applies the members injector before returning the presenter. The static create method calls
 * the constructor with the same two dependencies.
 */
package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PersonPhonePresenter_Factory implements Factory<PersonPhonePresenter> {
  private final MembersInjector<PersonPhonePresenter> personPhonePresenterMembersInjector;
  private final Provider<Activity> activityProvider;

  public PersonPhonePresenter_Factory(
      MembersInjector<PersonPhonePresenter> personPhonePresenterMembersInjector,
      Provider<Activity> activityProvider) {
    // These asserts apply only when assertions are enabled.
    assert personPhonePresenterMembersInjector != null;
    this.personPhonePresenterMembersInjector = personPhonePresenterMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public PersonPhonePresenter get() {
    // Each call asks the provider for the Activity again and builds a separate presenter.
    return MembersInjectors.injectMembers(
        personPhonePresenterMembersInjector, new PersonPhonePresenter(activityProvider.get()));
  }

  public static Factory<PersonPhonePresenter> create(
      MembersInjector<PersonPhonePresenter> personPhonePresenterMembersInjector,
      Provider<Activity> activityProvider) {
    return new PersonPhonePresenter_Factory(personPhonePresenterMembersInjector, activityProvider);
  }
}
