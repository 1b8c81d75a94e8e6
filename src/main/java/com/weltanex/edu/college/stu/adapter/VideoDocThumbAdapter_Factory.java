/*
 * Supplies VideoDocThumbAdapter instances for dependency injection. Each get call takes a fresh
 * list from one provider and an Activity from another, builds the adapter from both, then runs it
 * through the members injector and returns it. The activity provider must yield a BaseActivity,
 * because the adapter's constructor casts it.
 */
package com.weltanex.edu.college.stu.adapter;

import android.app.Activity;

import com.weltanex.edu.college.stu.model.bean.BeanDocThumb;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import java.util.List;

import javax.inject.Provider;

public final class VideoDocThumbAdapter_Factory implements Factory<VideoDocThumbAdapter> {
  private final MembersInjector<VideoDocThumbAdapter> videoDocThumbAdapterMembersInjector;

  private final Provider<List<BeanDocThumb>> dataProvider;

  private final Provider<Activity> activityProvider;

  public VideoDocThumbAdapter_Factory(
      MembersInjector<VideoDocThumbAdapter> videoDocThumbAdapterMembersInjector,
      Provider<List<BeanDocThumb>> dataProvider,
      Provider<Activity> activityProvider) {
    // The null checks are assert statements and only run when Java assertions are enabled.
    assert videoDocThumbAdapterMembersInjector != null;
    this.videoDocThumbAdapterMembersInjector = videoDocThumbAdapterMembersInjector;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public VideoDocThumbAdapter get() {
    // The arguments are taken from their providers in list-then-activity order. The adapter is
    // constructed first; member injection runs afterwards on that instance, which is then
    // returned.
    return MembersInjectors.injectMembers(
        videoDocThumbAdapterMembersInjector,
        new VideoDocThumbAdapter(dataProvider.get(), activityProvider.get()));
  }

  public static Factory<VideoDocThumbAdapter> create(
      MembersInjector<VideoDocThumbAdapter> videoDocThumbAdapterMembersInjector,
      Provider<List<BeanDocThumb>> dataProvider,
      Provider<Activity> activityProvider) {
    // Creates the factory only; nothing is drawn from the providers until get is called.
    return new VideoDocThumbAdapter_Factory(
        videoDocThumbAdapterMembersInjector, dataProvider, activityProvider);
  }
}
