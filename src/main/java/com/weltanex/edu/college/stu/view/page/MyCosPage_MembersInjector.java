/*
 * Dagger members injector for MyCosPage. It holds the presenter and adapter providers passed to
 * create or the constructor. injectMembers sets the presenter through the base fragment's injector
 * and the adapter field directly. The static helper sets only the adapter.
 */
package com.weltanex.edu.college.stu.view.page;

import com.weltanex.edu.college.stu.adapter.AllianceCourseAdapter;
import com.weltanex.edu.college.stu.base.BaseFragment_MembersInjector;
import com.weltanex.edu.college.stu.presenter.MyCosPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCosPage_MembersInjector implements MembersInjector<MyCosPage> {
  private final Provider<MyCosPresenter> presenterProvider;

  private final Provider<AllianceCourseAdapter> myCourseAdapterProvider;

  public MyCosPage_MembersInjector(
      Provider<MyCosPresenter> presenterProvider,
      Provider<AllianceCourseAdapter> myCourseAdapterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert myCourseAdapterProvider != null;
    this.myCourseAdapterProvider = myCourseAdapterProvider;
  }

  public static MembersInjector<MyCosPage> create(
      Provider<MyCosPresenter> presenterProvider,
      Provider<AllianceCourseAdapter> myCourseAdapterProvider) {
    return new MyCosPage_MembersInjector(presenterProvider, myCourseAdapterProvider);
  }

  @Override
  public void injectMembers(MyCosPage instance) {
    // Rejects a null target before asking either provider for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field lives in the base fragment, so its shared injector sets it.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.myCourseAdapter = myCourseAdapterProvider.get();
  }

  /**
   * Assigns only the adapter field, with no null check on instance.
   */
  public static void injectMyCourseAdapter(
      MyCosPage instance, Provider<AllianceCourseAdapter> myCourseAdapterProvider) {
    instance.myCourseAdapter = myCourseAdapterProvider.get();
  }
}
