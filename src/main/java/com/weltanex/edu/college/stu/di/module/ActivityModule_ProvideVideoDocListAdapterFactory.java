/*
 * Produces VideoDocListAdapter objects by fetching a List<BeanDocument> from dataProvider and
 * passing it to ActivityModule.provideVideoDocListAdapter. create is the static entry point,
 * taking the module and the list provider together.
 */
package com.weltanex.edu.college.stu.di.module;

import com.weltanex.edu.college.stu.adapter.VideoDocListAdapter;
import com.weltanex.edu.college.stu.model.bean.BeanDocument;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * This class represents the runtime factory of the {@code ActivityModule#provideVideoDocListAdapter()} method.
 */
public final class ActivityModule_ProvideVideoDocListAdapterFactory implements Factory<VideoDocListAdapter> {
  private final ActivityModule module;
  private final Provider<List<BeanDocument>> dataProvider;

  public ActivityModule_ProvideVideoDocListAdapterFactory(ActivityModule module, Provider<List<BeanDocument>> dataProvider) {
    // These checks depend on assertions being enabled; otherwise a null module or provider first
    // fails when get() dereferences it.
    assert module != null;
    this.module = module;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public VideoDocListAdapter get() {
    // dataProvider.get() is evaluated before the module call, and the list it returns becomes the
    // adapter's data. Whether that list is shared depends on the provider. This factory itself
    // keeps no adapter, so each call makes a new one, and a null return raises
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideVideoDocListAdapter(dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoDocListAdapter> create(ActivityModule module, Provider<List<BeanDocument>> dataProvider) {
    return new ActivityModule_ProvideVideoDocListAdapterFactory(module, dataProvider);
  }
}
