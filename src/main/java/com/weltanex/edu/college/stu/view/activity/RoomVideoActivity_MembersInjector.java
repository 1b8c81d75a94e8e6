/*
 * Fills RoomVideoActivity's injectable fields from four Dagger providers. create or the
 * constructor stores the providers, and injectMembers takes one value from each for the presenter
 * and the three adapters. The static inject methods each set a single adapter field on its own.
 */
package com.weltanex.edu.college.stu.view.activity;

import com.weltanex.edu.college.stu.adapter.VideoDocListAdapter;
import com.weltanex.edu.college.stu.adapter.VideoDocThumbAdapter;
import com.weltanex.edu.college.stu.adapter.VideoSectionListAdapter;
import com.weltanex.edu.college.stu.presenter.RoomVideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomVideoActivity_MembersInjector implements MembersInjector<RoomVideoActivity> {
  private final Provider<RoomVideoPresenter> presenterProvider;

  private final Provider<VideoSectionListAdapter> mVideoSectionListAdapterProvider;

  private final Provider<VideoDocListAdapter> mVideoDocListAdapterProvider;

  private final Provider<VideoDocThumbAdapter> mVideoDocThumbAdapterProvider;

  public RoomVideoActivity_MembersInjector(
      Provider<RoomVideoPresenter> presenterProvider,
      Provider<VideoSectionListAdapter> mVideoSectionListAdapterProvider,
      Provider<VideoDocListAdapter> mVideoDocListAdapterProvider,
      Provider<VideoDocThumbAdapter> mVideoDocThumbAdapterProvider) {
    // The assert statements run only when assertions are enabled, which is off by default, so in
    // normal runs the providers are stored unchecked.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert mVideoSectionListAdapterProvider != null;
    this.mVideoSectionListAdapterProvider = mVideoSectionListAdapterProvider;
    assert mVideoDocListAdapterProvider != null;
    this.mVideoDocListAdapterProvider = mVideoDocListAdapterProvider;
    assert mVideoDocThumbAdapterProvider != null;
    this.mVideoDocThumbAdapterProvider = mVideoDocThumbAdapterProvider;
  }

  public static MembersInjector<RoomVideoActivity> create(
      Provider<RoomVideoPresenter> presenterProvider,
      Provider<VideoSectionListAdapter> mVideoSectionListAdapterProvider,
      Provider<VideoDocListAdapter> mVideoDocListAdapterProvider,
      Provider<VideoDocThumbAdapter> mVideoDocThumbAdapterProvider) {
    return new RoomVideoActivity_MembersInjector(
        presenterProvider,
        mVideoSectionListAdapterProvider,
        mVideoDocListAdapterProvider,
        mVideoDocThumbAdapterProvider);
  }

  @Override
  public void injectMembers(RoomVideoActivity instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned directly, so they must stay non-private in RoomVideoActivity.
    instance.presenter = presenterProvider.get();
    instance.mVideoSectionListAdapter = mVideoSectionListAdapterProvider.get();
    instance.mVideoDocListAdapter = mVideoDocListAdapterProvider.get();
    instance.mVideoDocThumbAdapter = mVideoDocThumbAdapterProvider.get();
  }

  /**
   * Sets only the section list adapter and leaves the other fields as they are; no such static
   * method exists for the presenter.
   */
  public static void injectMVideoSectionListAdapter(
      RoomVideoActivity instance,
      Provider<VideoSectionListAdapter> mVideoSectionListAdapterProvider) {
    instance.mVideoSectionListAdapter = mVideoSectionListAdapterProvider.get();
  }

  public static void injectMVideoDocListAdapter(
      RoomVideoActivity instance, Provider<VideoDocListAdapter> mVideoDocListAdapterProvider) {
    instance.mVideoDocListAdapter = mVideoDocListAdapterProvider.get();
  }

  public static void injectMVideoDocThumbAdapter(
      RoomVideoActivity instance, Provider<VideoDocThumbAdapter> mVideoDocThumbAdapterProvider) {
    instance.mVideoDocThumbAdapter = mVideoDocThumbAdapterProvider.get();
  }
}
