/*
 * Fills a CollegeDetailDoc's presenter and teacher adapter from two providers. The presenter goes
 * through the BaseFragment_MembersInjector helper and the adapter is assigned directly. create
 * builds an injector for a given pair of providers. injectMembers runs both steps in that order,
 * while injectMCollegeDoctorAdapter sets only the adapter field.
 */
package com.weltanex.edu.college.stu.view.fragment;

import com.weltanex.edu.college.stu.adapter.CollegeDoctorAdapter;
import com.weltanex.edu.college.stu.base.BaseFragment_MembersInjector;
import com.weltanex.edu.college.stu.presenter.CollegeDtDocPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollegeDetailDoc_MembersInjector implements MembersInjector<CollegeDetailDoc> {
  private final Provider<CollegeDtDocPresenter> presenterProvider;

  private final Provider<CollegeDoctorAdapter> mCollegeDoctorAdapterProvider;

  public CollegeDetailDoc_MembersInjector(
      Provider<CollegeDtDocPresenter> presenterProvider,
      Provider<CollegeDoctorAdapter> mCollegeDoctorAdapterProvider) {
    // This check only runs with assertions enabled; otherwise a null provider fails later at
    // get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert mCollegeDoctorAdapterProvider != null;
    this.mCollegeDoctorAdapterProvider = mCollegeDoctorAdapterProvider;
  }

  public static MembersInjector<CollegeDetailDoc> create(
      Provider<CollegeDtDocPresenter> presenterProvider,
      Provider<CollegeDoctorAdapter> mCollegeDoctorAdapterProvider) {
    return new CollegeDetailDoc_MembersInjector(presenterProvider, mCollegeDoctorAdapterProvider);
  }

  @Override
  public void injectMembers(CollegeDetailDoc instance) {
    // A null target is rejected before either provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    // The provider is read on each injection, and the field takes its current result.
    instance.mCollegeDoctorAdapter = mCollegeDoctorAdapterProvider.get();
  }

  /**
   * Sets just the adapter, leaving the presenter field untouched.
   */
  public static void injectMCollegeDoctorAdapter(
      CollegeDetailDoc instance, Provider<CollegeDoctorAdapter> mCollegeDoctorAdapterProvider) {
    instance.mCollegeDoctorAdapter = mCollegeDoctorAdapterProvider.get();
  }
}
