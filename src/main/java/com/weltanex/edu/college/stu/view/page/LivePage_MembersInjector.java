/*
 * Dagger members injector that fills a LivePage's dependencies from two providers given at
 * construction. injectMembers sets the presenter through the base fragment's injector and then
 * sets the adapter field. The static helper sets only the adapter.
 */
package com.weltanex.edu.college.stu.view.page;

import com.weltanex.edu.college.stu.adapter.HomeLiveAdapter;
import com.weltanex.edu.college.stu.base.BaseFragment_MembersInjector;
import com.weltanex.edu.college.stu.presenter.LivePagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LivePage_MembersInjector implements MembersInjector<LivePage> {
  private final Provider<LivePagePresenter> presenterProvider;

  private final Provider<HomeLiveAdapter> mHomeLiveAdapterProvider;

  public LivePage_MembersInjector(
      Provider<LivePagePresenter> presenterProvider,
      Provider<HomeLiveAdapter> mHomeLiveAdapterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert mHomeLiveAdapterProvider != null;
    this.mHomeLiveAdapterProvider = mHomeLiveAdapterProvider;
  }

  public static MembersInjector<LivePage> create(
      Provider<LivePagePresenter> presenterProvider,
      Provider<HomeLiveAdapter> mHomeLiveAdapterProvider) {
    return new LivePage_MembersInjector(presenterProvider, mHomeLiveAdapterProvider);
  }

  @Override
  public void injectMembers(LivePage instance) {
    // A null target fails at once, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter goes through the shared base-fragment injector, because the presenter field
    // belongs to the base class.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.mHomeLiveAdapter = mHomeLiveAdapterProvider.get();
  }

  /**
   * Assigns just the adapter field and does not check instance for null.
   */
  public static void injectMHomeLiveAdapter(
      LivePage instance, Provider<HomeLiveAdapter> mHomeLiveAdapterProvider) {
    instance.mHomeLiveAdapter = mHomeLiveAdapterProvider.get();
  }
}
