/*
 * Hands out PersonHomePresenter instances. Each get() builds a new presenter with the no-argument
 * constructor and runs the stored members injector on it before returning it. No other dependency
 * is needed, so that injector is the only field.
 */
package com.weltanex.edu.college.stu.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PersonHomePresenter_Factory implements Factory<PersonHomePresenter> {
  private final MembersInjector<PersonHomePresenter> personHomePresenterMembersInjector;

  public PersonHomePresenter_Factory(
      MembersInjector<PersonHomePresenter> personHomePresenterMembersInjector) {
    // This is checked only when assertions are enabled.
    assert personHomePresenterMembersInjector != null;
    this.personHomePresenterMembersInjector = personHomePresenterMembersInjector;
  }

  @Override
  public PersonHomePresenter get() {
    return MembersInjectors.injectMembers(
        personHomePresenterMembersInjector, new PersonHomePresenter());
  }

  public static Factory<PersonHomePresenter> create(
      MembersInjector<PersonHomePresenter> personHomePresenterMembersInjector) {
    return new PersonHomePresenter_Factory(personHomePresenterMembersInjector);
  }
}
