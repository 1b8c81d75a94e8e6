/*
 * Fills a CosDetailDesc's injected fields from two providers fixed at construction. injectMembers
 * hands the presenter provider to the base-fragment injector, then sets mCollegeDoctorAdapter from
 * its own provider. The asserts reject null providers only when assertions are enabled.
 */
package com.weltanex.edu.college.stu.view.fragment;

import com.weltanex.edu.college.stu.adapter.CollegeDoctorAdapter;
import com.weltanex.edu.college.stu.base.BaseFragment_MembersInjector;
import com.weltanex.edu.college.stu.presenter.CosDtDescPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CosDetailDesc_MembersInjector implements MembersInjector<CosDetailDesc> {
  private final Provider<CosDtDescPresenter> presenterProvider;
  private final Provider<CollegeDoctorAdapter> mCollegeDoctorAdapterProvider;

  public CosDetailDesc_MembersInjector(Provider<CosDtDescPresenter> presenterProvider,
      Provider<CollegeDoctorAdapter> mCollegeDoctorAdapterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert mCollegeDoctorAdapterProvider != null;
    this.mCollegeDoctorAdapterProvider = mCollegeDoctorAdapterProvider;
  }

  public static MembersInjector<CosDetailDesc> create(
      Provider<CosDtDescPresenter> presenterProvider,
      Provider<CollegeDoctorAdapter> mCollegeDoctorAdapterProvider) {
    return new CosDetailDesc_MembersInjector(presenterProvider, mCollegeDoctorAdapterProvider);
  }

  @Override
  public void injectMembers(CosDetailDesc instance) {
    // A null target is rejected before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set first, then the adapter. Each injection asks the provider again, so
    // sharing depends on the provider's scope.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.mCollegeDoctorAdapter = mCollegeDoctorAdapterProvider.get();
  }

  /**
   * Sets only the adapter field, leaving the presenter untouched.
   */
  public static void injectMCollegeDoctorAdapter(CosDetailDesc instance,
      Provider<CollegeDoctorAdapter> mCollegeDoctorAdapterProvider) {
    instance.mCollegeDoctorAdapter = mCollegeDoctorAdapterProvider.get();
  }
}
