/*
 * Supplies VideoDocListAdapter instances for dependency injection. Each get call builds a new
 * adapter around a list taken from the data provider, then passes it through the members injector
 * before returning it.
 */
package com.weltanex.edu.college.stu.adapter;

import com.weltanex.edu.college.stu.model.bean.BeanDocument;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import java.util.List;

import javax.inject.Provider;

public final class VideoDocListAdapter_Factory implements Factory<VideoDocListAdapter> {
  private final MembersInjector<VideoDocListAdapter> videoDocListAdapterMembersInjector;

  private final Provider<List<BeanDocument>> dataProvider;

  public VideoDocListAdapter_Factory(
      MembersInjector<VideoDocListAdapter> videoDocListAdapterMembersInjector,
      Provider<List<BeanDocument>> dataProvider) {
    // These null checks are assert statements, so they only run when Java assertions are enabled.
    assert videoDocListAdapterMembersInjector != null;
    this.videoDocListAdapterMembersInjector = videoDocListAdapterMembersInjector;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public VideoDocListAdapter get() {
    // injectMembers hands the new adapter to the injector and returns that same instance. The
    // constructor therefore runs before any member injection.
    return MembersInjectors.injectMembers(
        videoDocListAdapterMembersInjector, new VideoDocListAdapter(dataProvider.get()));
  }

  public static Factory<VideoDocListAdapter> create(
      MembersInjector<VideoDocListAdapter> videoDocListAdapterMembersInjector,
      Provider<List<BeanDocument>> dataProvider) {
    // Static entry point that wraps the two collaborators in a factory without building an adapter
    // yet.
    return new VideoDocListAdapter_Factory(videoDocListAdapterMembersInjector, dataProvider);
  }
}
