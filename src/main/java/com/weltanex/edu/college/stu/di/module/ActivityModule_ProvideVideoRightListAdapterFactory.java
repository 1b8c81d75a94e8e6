/*
 * Provides VideoSectionListAdapter through ActivityModule.provideVideoRightListAdapter, feeding it
 * a List<DataVideoSection> taken from dataProvider. Despite the method's name, the adapter type is
 * VideoSectionListAdapter. create wraps the module and provider into one factory.
 */
package com.weltanex.edu.college.stu.di.module;

import com.weltanex.edu.college.stu.adapter.VideoSectionListAdapter;
import com.weltanex.edu.college.stu.model.bean.DataVideoSection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * This class represents the runtime factory of the {@code ActivityModule#provideVideoRightListAdapter()} method.
 */
public final class ActivityModule_ProvideVideoRightListAdapterFactory implements Factory<VideoSectionListAdapter> {
  private final ActivityModule module;
  private final Provider<List<DataVideoSection>> dataProvider;

  public ActivityModule_ProvideVideoRightListAdapterFactory(ActivityModule module, Provider<List<DataVideoSection>> dataProvider) {
    // The asserts take effect only with assertions enabled; otherwise a null argument is detected
    // first as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public VideoSectionListAdapter get() {
    // The list is pulled from dataProvider before the module is called, so sharing of that list is
    // governed by the provider. Nothing is cached, so each call yields a fresh adapter, and a null
    // return raises NullPointerException.
    return Preconditions.checkNotNull(module.provideVideoRightListAdapter(dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoSectionListAdapter> create(ActivityModule module, Provider<List<DataVideoSection>> dataProvider) {
    return new ActivityModule_ProvideVideoRightListAdapterFactory(module, dataProvider);
  }
}
