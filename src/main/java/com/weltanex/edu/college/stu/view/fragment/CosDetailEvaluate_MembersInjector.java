/*
 * Fills a CosDetailEvaluate's injected fields from two providers kept from construction.
 * injectMembers first hands the presenter provider to the base-fragment injector, then sets
 * mCosDetailEvaluateAdapter from its own provider. The asserts on the constructor arguments only
 * check for null when assertions are enabled. create is a static shortcut for the constructor.
 */
package com.weltanex.edu.college.stu.view.fragment;

import com.weltanex.edu.college.stu.adapter.CosDetailEvaluateAdapter;
import com.weltanex.edu.college.stu.base.BaseFragment_MembersInjector;
import com.weltanex.edu.college.stu.presenter.CosDtEvaluatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CosDetailEvaluate_MembersInjector implements MembersInjector<CosDetailEvaluate> {
  private final Provider<CosDtEvaluatePresenter> presenterProvider;
  private final Provider<CosDetailEvaluateAdapter> mCosDetailEvaluateAdapterProvider;

  public CosDetailEvaluate_MembersInjector(Provider<CosDtEvaluatePresenter> presenterProvider,
      Provider<CosDetailEvaluateAdapter> mCosDetailEvaluateAdapterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert mCosDetailEvaluateAdapterProvider != null;
    this.mCosDetailEvaluateAdapterProvider = mCosDetailEvaluateAdapterProvider;
  }

  public static MembersInjector<CosDetailEvaluate> create(
      Provider<CosDtEvaluatePresenter> presenterProvider,
      Provider<CosDetailEvaluateAdapter> mCosDetailEvaluateAdapterProvider) {
    return new CosDetailEvaluate_MembersInjector(presenterProvider, mCosDetailEvaluateAdapterProvider);
  }

  @Override
  public void injectMembers(CosDetailEvaluate instance) {
    // A null target fails fast with an explicit message, before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    // Each injection calls get() again, so whether fragments share one adapter depends on the
    // provider's scope.
    instance.mCosDetailEvaluateAdapter = mCosDetailEvaluateAdapterProvider.get();
  }

  /**
   * Sets only the adapter field, leaving the presenter as it was.
   */
  public static void injectMCosDetailEvaluateAdapter(CosDetailEvaluate instance,
      Provider<CosDetailEvaluateAdapter> mCosDetailEvaluateAdapterProvider) {
    instance.mCosDetailEvaluateAdapter = mCosDetailEvaluateAdapterProvider.get();
  }
}
