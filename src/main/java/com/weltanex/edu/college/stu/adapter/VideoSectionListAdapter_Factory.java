/*
 * Supplies VideoSectionListAdapter instances for dependency injection. Each get call builds a new
 * adapter from a list taken from the data provider, passes it to the members injector, and returns
 * the same instance. create only wraps the injector and provider; no adapter is built until get is
 * called.
 */
package com.weltanex.edu.college.stu.adapter;

import com.weltanex.edu.college.stu.model.bean.DataVideoSection;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import java.util.List;

import javax.inject.Provider;

public final class VideoSectionListAdapter_Factory implements Factory<VideoSectionListAdapter> {
  private final MembersInjector<VideoSectionListAdapter> videoSectionListAdapterMembersInjector;

  private final Provider<List<DataVideoSection>> dataProvider;

  public VideoSectionListAdapter_Factory(
      MembersInjector<VideoSectionListAdapter> videoSectionListAdapterMembersInjector,
      Provider<List<DataVideoSection>> dataProvider) {
    // The null checks are assert statements and only take effect with Java assertions enabled.
    assert videoSectionListAdapterMembersInjector != null;
    this.videoSectionListAdapterMembersInjector = videoSectionListAdapterMembersInjector;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public VideoSectionListAdapter get() {
    // A new adapter and a new provider lookup happen on every call; earlier adapters are never
    // reused.
    return MembersInjectors.injectMembers(
        videoSectionListAdapterMembersInjector, new VideoSectionListAdapter(dataProvider.get()));
  }

  public static Factory<VideoSectionListAdapter> create(
      MembersInjector<VideoSectionListAdapter> videoSectionListAdapterMembersInjector,
      Provider<List<DataVideoSection>> dataProvider) {
    return new VideoSectionListAdapter_Factory(videoSectionListAdapterMembersInjector, dataProvider);
  }
}
