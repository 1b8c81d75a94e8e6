/*
 * Dagger members injector for CollegeDetailActivity. It holds a presenter provider, and
 * injectMembers assigns presenterProvider.get() to the activity's presenter field.
 */
package com.weltanex.edu.college.stu.view.activity;

import com.weltanex.edu.college.stu.presenter.CollegeDtPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollegeDetailActivity_MembersInjector implements MembersInjector<CollegeDetailActivity> {
  private final Provider<CollegeDtPresenter> presenterProvider;

  public CollegeDetailActivity_MembersInjector(Provider<CollegeDtPresenter> presenterProvider) {
    // The assert only runs when JVM assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CollegeDetailActivity> create(Provider<CollegeDtPresenter> presenterProvider) {
    return new CollegeDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CollegeDetailActivity instance) {
    // A null activity fails fast with a NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
