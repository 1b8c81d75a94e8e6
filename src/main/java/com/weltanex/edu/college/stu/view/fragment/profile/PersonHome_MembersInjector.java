/*
 * Injects PersonHome's members. create or the constructor keeps a PersonHomePresenter provider.
 * Each injectMembers call first rejects a null fragment, then passes the fragment and that
 * provider to the base fragment's presenter injector.
 */
package com.weltanex.edu.college.stu.view.fragment.profile;

import com.weltanex.edu.college.stu.base.BaseFragment_MembersInjector;
import com.weltanex.edu.college.stu.presenter.PersonHomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonHome_MembersInjector implements MembersInjector<PersonHome> {
  private final Provider<PersonHomePresenter> presenterProvider;

  public PersonHome_MembersInjector(Provider<PersonHomePresenter> presenterProvider) {
    // The assert checks only when JVM assertions are enabled; otherwise a null provider is stored
    // as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PersonHome> create(
      Provider<PersonHomePresenter> presenterProvider) {
    return new PersonHome_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PersonHome instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
