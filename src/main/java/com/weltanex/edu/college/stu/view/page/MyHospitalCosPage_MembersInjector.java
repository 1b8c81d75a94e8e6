/*
 * Dagger members injector for MyHospitalCosPage. It stores a presenter provider and an adapter
 * provider given to create or the constructor. injectMembers sets the presenter through the base
 * fragment's injector, then sets the adapter field from its provider. The static helper sets only
 * the adapter field.
 */
package com.weltanex.edu.college.stu.view.page;

import com.weltanex.edu.college.stu.adapter.MyHospitalCourseAdapter;
import com.weltanex.edu.college.stu.base.BaseFragment_MembersInjector;
import com.weltanex.edu.college.stu.presenter.MyHospitalCosPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyHospitalCosPage_MembersInjector
    implements MembersInjector<MyHospitalCosPage> {
  private final Provider<MyHospitalCosPresenter> presenterProvider;

  private final Provider<MyHospitalCourseAdapter> myCourseAdapterProvider;

  public MyHospitalCosPage_MembersInjector(
      Provider<MyHospitalCosPresenter> presenterProvider,
      Provider<MyHospitalCourseAdapter> myCourseAdapterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert myCourseAdapterProvider != null;
    this.myCourseAdapterProvider = myCourseAdapterProvider;
  }

  public static MembersInjector<MyHospitalCosPage> create(
      Provider<MyHospitalCosPresenter> presenterProvider,
      Provider<MyHospitalCourseAdapter> myCourseAdapterProvider) {
    return new MyHospitalCosPage_MembersInjector(presenterProvider, myCourseAdapterProvider);
  }

  @Override
  public void injectMembers(MyHospitalCosPage instance) {
    // A null target throws before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field is declared on the base fragment, so the base injector assigns it.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.myCourseAdapter = myCourseAdapterProvider.get();
  }

  /**
   * Sets only the adapter and does not check instance for null.
   */
  public static void injectMyCourseAdapter(
      MyHospitalCosPage instance,
      Provider<MyHospitalCourseAdapter> myCourseAdapterProvider) {
    instance.myCourseAdapter = myCourseAdapterProvider.get();
  }
}
