/*
 * Supplies PersonPhone's presenter from a Dagger provider by delegating to the base fragment's
 * injector.
 */
package com.weltanex.edu.college.stu.view.fragment.profile;

import com.weltanex.edu.college.stu.base.BaseFragment_MembersInjector;
import com.weltanex.edu.college.stu.presenter.PersonPhonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonPhone_MembersInjector implements MembersInjector<PersonPhone> {
  private final Provider<PersonPhonePresenter> presenterProvider;

  public PersonPhone_MembersInjector(Provider<PersonPhonePresenter> presenterProvider) {
    // The assert runs only when the JVM has assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PersonPhone> create(
      Provider<PersonPhonePresenter> presenterProvider) {
    return new PersonPhone_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PersonPhone instance) {
    // A null fragment is rejected with an explicit NullPointerException before the provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
