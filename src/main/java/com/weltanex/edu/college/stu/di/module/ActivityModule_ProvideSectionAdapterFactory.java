/*
 * Builds SectionAdapter instances for the component by chaining two sources. get first pulls a
 * List<BeanSection> from dataProvider, then hands it to ActivityModule.provideSectionAdapter.
 * create and the constructor take both sources, which must be non-null.
 */
package com.weltanex.edu.college.stu.di.module;

import com.weltanex.edu.college.stu.adapter.SectionAdapter;
import com.weltanex.edu.college.stu.model.bean.BeanSection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * This class represents the runtime factory of the {@code ActivityModule#provideSectionAdapter()} method.
 */
public final class ActivityModule_ProvideSectionAdapterFactory implements Factory<SectionAdapter> {
  private final ActivityModule module;
  private final Provider<List<BeanSection>> dataProvider;

  public ActivityModule_ProvideSectionAdapterFactory(ActivityModule module, Provider<List<BeanSection>> dataProvider) {
    // Both asserts run only with assertions enabled, so a null argument otherwise fails at the
    // first get().
    assert module != null;
    this.module = module;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public SectionAdapter get() {
    // The list comes from dataProvider, so whether the adapter shares its list with other
    // consumers is decided by that provider, not by this class. Every call builds a new adapter,
    // and a null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideSectionAdapter(dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SectionAdapter> create(ActivityModule module, Provider<List<BeanSection>> dataProvider) {
    return new ActivityModule_ProvideSectionAdapterFactory(module, dataProvider);
  }
}
