/*
 * Fills a CosDetailCatalog's presenter and section adapter from two providers. create builds an
 * injector for a given pair of providers. injectMembers rejects a null target, passes the
 * presenter to BaseFragment_MembersInjector, and then assigns the adapter.
 */
package com.weltanex.edu.college.stu.view.fragment;

import com.weltanex.edu.college.stu.adapter.SectionAdapter;
import com.weltanex.edu.college.stu.base.BaseFragment_MembersInjector;
import com.weltanex.edu.college.stu.presenter.CosDtCatalogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CosDetailCatalog_MembersInjector implements MembersInjector<CosDetailCatalog> {
  private final Provider<CosDtCatalogPresenter> presenterProvider;

  private final Provider<SectionAdapter> mSectionAdapterProvider;

  public CosDetailCatalog_MembersInjector(
      Provider<CosDtCatalogPresenter> presenterProvider,
      Provider<SectionAdapter> mSectionAdapterProvider) {
    // This check only runs with assertions enabled; otherwise a null provider fails later at
    // get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert mSectionAdapterProvider != null;
    this.mSectionAdapterProvider = mSectionAdapterProvider;
  }

  public static MembersInjector<CosDetailCatalog> create(
      Provider<CosDtCatalogPresenter> presenterProvider,
      Provider<SectionAdapter> mSectionAdapterProvider) {
    return new CosDetailCatalog_MembersInjector(presenterProvider, mSectionAdapterProvider);
  }

  @Override
  public void injectMembers(CosDetailCatalog instance) {
    // This throws before either provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    // get() is called on each injection, and the field takes its current result.
    instance.mSectionAdapter = mSectionAdapterProvider.get();
  }
}
