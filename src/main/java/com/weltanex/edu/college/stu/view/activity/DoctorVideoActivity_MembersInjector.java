/*
 * Supplies DoctorVideoActivity with its RoomVideoPresenter: create wraps a Provider, and
 * injectMembers takes a presenter from it for each activity.
 */
package com.weltanex.edu.college.stu.view.activity;

import com.weltanex.edu.college.stu.presenter.RoomVideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DoctorVideoActivity_MembersInjector implements MembersInjector<DoctorVideoActivity> {
  private final Provider<RoomVideoPresenter> presenterProvider;

  public DoctorVideoActivity_MembersInjector(Provider<RoomVideoPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DoctorVideoActivity> create(
      Provider<RoomVideoPresenter> presenterProvider) {
    return new DoctorVideoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DoctorVideoActivity instance) {
    // A null activity is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether this is a new or a shared presenter depends on the provider.
    instance.presenter = presenterProvider.get();
  }
}
