/*
 * Fills the injectable fields of a CosSkillCatalog from two providers: the presenter goes in
 * through the shared BaseFragment_MembersInjector helper, then myCourseAdapter is assigned
 * directly. Both providers are fixed at construction and asked again on every injection, so each
 * call gets whatever instance its provider returns at that moment.
 */
package com.weltanex.edu.college.stu.view.page;

import com.weltanex.edu.college.stu.adapter.SkillCourseAdapter;
import com.weltanex.edu.college.stu.base.BaseFragment_MembersInjector;
import com.weltanex.edu.college.stu.presenter.MyHospitalCosPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CosSkillCatalog_MembersInjector implements MembersInjector<CosSkillCatalog> {
  private final Provider<MyHospitalCosPresenter> presenterProvider;

  private final Provider<SkillCourseAdapter> myCourseAdapterProvider;

  /**
   * The asserts only run when assertions are enabled; otherwise a null provider is stored and
   * fails later, when injectMembers calls it.
   */
  public CosSkillCatalog_MembersInjector(
      Provider<MyHospitalCosPresenter> presenterProvider,
      Provider<SkillCourseAdapter> myCourseAdapterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert myCourseAdapterProvider != null;
    this.myCourseAdapterProvider = myCourseAdapterProvider;
  }

  public static MembersInjector<CosSkillCatalog> create(
      Provider<MyHospitalCosPresenter> presenterProvider,
      Provider<SkillCourseAdapter> myCourseAdapterProvider) {
    return new CosSkillCatalog_MembersInjector(presenterProvider, myCourseAdapterProvider);
  }

  @Override
  public void injectMembers(CosSkillCatalog instance) {
    // A null target is rejected before either provider is asked for an instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.myCourseAdapter = myCourseAdapterProvider.get();
  }

  /**
   * Sets only the adapter field and leaves the presenter as it is.
   */
  public static void injectMyCourseAdapter(
      CosSkillCatalog instance, Provider<SkillCourseAdapter> myCourseAdapterProvider) {
    instance.myCourseAdapter = myCourseAdapterProvider.get();
  }
}
