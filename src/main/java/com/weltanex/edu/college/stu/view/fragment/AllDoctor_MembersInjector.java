/*
 * Fills an AllDoctor's injected members from two providers: the presenter goes through the base
 * fragment's injector and the adapter goes straight into its field. injectMembers rejects a null
 * instance with NullPointerException before either provider is used.
 */
package com.weltanex.edu.college.stu.view.fragment;

import com.weltanex.edu.college.stu.adapter.HomeDoctorAdapter;
import com.weltanex.edu.college.stu.base.BaseFragment_MembersInjector;
import com.weltanex.edu.college.stu.presenter.AllDoctorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllDoctor_MembersInjector implements MembersInjector<AllDoctor> {
  private final Provider<AllDoctorPresenter> presenterProvider;

  private final Provider<HomeDoctorAdapter> mHomeDoctorAdapterProvider;

  public AllDoctor_MembersInjector(
      Provider<AllDoctorPresenter> presenterProvider,
      Provider<HomeDoctorAdapter> mHomeDoctorAdapterProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later on get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert mHomeDoctorAdapterProvider != null;
    this.mHomeDoctorAdapterProvider = mHomeDoctorAdapterProvider;
  }

  public static MembersInjector<AllDoctor> create(
      Provider<AllDoctorPresenter> presenterProvider,
      Provider<HomeDoctorAdapter> mHomeDoctorAdapterProvider) {
    return new AllDoctor_MembersInjector(presenterProvider, mHomeDoctorAdapterProvider);
  }

  @Override
  public void injectMembers(AllDoctor instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.mHomeDoctorAdapter = mHomeDoctorAdapterProvider.get();
  }

  /**
   * Sets only the adapter field, using whatever the provider returns at call time.
   */
  public static void injectMHomeDoctorAdapter(
      AllDoctor instance, Provider<HomeDoctorAdapter> mHomeDoctorAdapterProvider) {
    instance.mHomeDoctorAdapter = mHomeDoctorAdapterProvider.get();
  }
}
