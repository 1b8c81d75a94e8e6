/*
 * Supplies VideoDocThumbAdapter by obtaining a List<BeanDocThumb> from dataProvider and passing it
 * to ActivityModule.provideVideoDocThumbAdapter. That module method also attaches the module's own
 * Activity. create and the constructor wire the module and list provider together.
 */
package com.weltanex.edu.college.stu.di.module;

import com.weltanex.edu.college.stu.adapter.VideoDocThumbAdapter;
import com.weltanex.edu.college.stu.model.bean.BeanDocThumb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * This class represents the runtime factory of the {@code ActivityModule#provideVideoDocThumbAdapter()} method.
 */
public final class ActivityModule_ProvideVideoDocThumbAdapterFactory implements Factory<VideoDocThumbAdapter> {
  private final ActivityModule module;
  private final Provider<List<BeanDocThumb>> dataProvider;

  public ActivityModule_ProvideVideoDocThumbAdapterFactory(ActivityModule module,
                                                           Provider<List<BeanDocThumb>> dataProvider) {
    // Active only when assertions are enabled; with them off, a null module or provider fails at
    // the first get() instead.
    assert module != null;
    this.module = module;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public VideoDocThumbAdapter get() {
    // Only the list comes through dataProvider, and whether it is shared is up to that provider;
    // the Activity is read from the module's field. A new adapter is built per call, and a null
    // result throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideVideoDocThumbAdapter(dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoDocThumbAdapter> create(ActivityModule module, Provider<List<BeanDocThumb>> dataProvider) {
    return new ActivityModule_ProvideVideoDocThumbAdapterFactory(module, dataProvider);
  }
}
