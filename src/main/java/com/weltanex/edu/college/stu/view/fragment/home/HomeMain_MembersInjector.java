/*
 * Supplies HomeMain's injected fields. It holds a Provider for the presenter and one for each of
 * the four list adapters, and injectMembers asks each provider for an instance and writes it into
 * the fragment. create builds the injector from those providers. Each static inject method sets
 * one adapter field from a given provider. HomeMain.initInject runs this injection before initView
 * uses the adapters.
 */
package com.weltanex.edu.college.stu.view.fragment.home;

import com.weltanex.edu.college.stu.adapter.HomeCollegeAdapter;
import com.weltanex.edu.college.stu.adapter.HomeCourseAdapter;
import com.weltanex.edu.college.stu.adapter.HomeDoctorAdapter;
import com.weltanex.edu.college.stu.adapter.HomeLiveAdapter;
import com.weltanex.edu.college.stu.base.BaseFragment_MembersInjector;
import com.weltanex.edu.college.stu.presenter.HomeMainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeMain_MembersInjector implements MembersInjector<HomeMain> {
  private final Provider<HomeMainPresenter> presenterProvider;

  private final Provider<HomeLiveAdapter> mHomeLiveAdapterProvider;

  private final Provider<HomeDoctorAdapter> mHomeDoctorAdapterProvider;

  private final Provider<HomeCollegeAdapter> mCollegeAdapterProvider;

  private final Provider<HomeCourseAdapter> mCourseAdapterProvider;

  public HomeMain_MembersInjector(
      Provider<HomeMainPresenter> presenterProvider,
      Provider<HomeLiveAdapter> mHomeLiveAdapterProvider,
      Provider<HomeDoctorAdapter> mHomeDoctorAdapterProvider,
      Provider<HomeCollegeAdapter> mCollegeAdapterProvider,
      Provider<HomeCourseAdapter> mCourseAdapterProvider) {
    // These asserts run only when Java assertions are enabled; otherwise the providers are stored
    // without a check.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert mHomeLiveAdapterProvider != null;
    this.mHomeLiveAdapterProvider = mHomeLiveAdapterProvider;
    assert mHomeDoctorAdapterProvider != null;
    this.mHomeDoctorAdapterProvider = mHomeDoctorAdapterProvider;
    assert mCollegeAdapterProvider != null;
    this.mCollegeAdapterProvider = mCollegeAdapterProvider;
    assert mCourseAdapterProvider != null;
    this.mCourseAdapterProvider = mCourseAdapterProvider;
  }

  public static MembersInjector<HomeMain> create(
      Provider<HomeMainPresenter> presenterProvider,
      Provider<HomeLiveAdapter> mHomeLiveAdapterProvider,
      Provider<HomeDoctorAdapter> mHomeDoctorAdapterProvider,
      Provider<HomeCollegeAdapter> mCollegeAdapterProvider,
      Provider<HomeCourseAdapter> mCourseAdapterProvider) {
    return new HomeMain_MembersInjector(
        presenterProvider,
        mHomeLiveAdapterProvider,
        mHomeDoctorAdapterProvider,
        mCollegeAdapterProvider,
        mCourseAdapterProvider);
  }

  /**
   * Throws NullPointerException for a null fragment. The presenter is set through
   * BaseFragment_MembersInjector because that field belongs to the base class, and each adapter is
   * taken from its own provider. Depending on the binding's scope, get() may return a new instance
   * or a shared one.
   */
  @Override
  public void injectMembers(HomeMain instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.mHomeLiveAdapter = mHomeLiveAdapterProvider.get();
    instance.mHomeDoctorAdapter = mHomeDoctorAdapterProvider.get();
    instance.mCollegeAdapter = mCollegeAdapterProvider.get();
    instance.mCourseAdapter = mCourseAdapterProvider.get();
  }

  /**
   * Sets just this one adapter field from the given provider and leaves the presenter and the
   * other adapters as they are; the three methods below do the same for their fields.
   */
  public static void injectMHomeLiveAdapter(HomeMain instance, Provider<HomeLiveAdapter> mHomeLiveAdapterProvider) {
    instance.mHomeLiveAdapter = mHomeLiveAdapterProvider.get();
  }

  public static void injectMHomeDoctorAdapter(HomeMain instance, Provider<HomeDoctorAdapter> mHomeDoctorAdapterProvider) {
    instance.mHomeDoctorAdapter = mHomeDoctorAdapterProvider.get();
  }

  public static void injectMCollegeAdapter(HomeMain instance, Provider<HomeCollegeAdapter> mCollegeAdapterProvider) {
    instance.mCollegeAdapter = mCollegeAdapterProvider.get();
  }

  public static void injectMCourseAdapter(HomeMain instance, Provider<HomeCourseAdapter> mCourseAdapterProvider) {
    instance.mCourseAdapter = mCourseAdapterProvider.get();
  }
}
