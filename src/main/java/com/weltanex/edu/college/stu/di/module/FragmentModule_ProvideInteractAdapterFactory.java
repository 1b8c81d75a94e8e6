/*
 * Supplies an InteractAdapter built from a section list alone: each get pulls the list from its
 * provider and passes it to FragmentModule.provideInteractAdapter, with no fragment involved.
 */
package com.weltanex.edu.college.stu.di.module;

import com.weltanex.edu.college.stu.adapter.InteractAdapter;
import com.weltanex.edu.college.stu.model.bean.BeanSection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class FragmentModule_ProvideInteractAdapterFactory implements Factory<InteractAdapter> {
  private final FragmentModule module;

  private final Provider<List<BeanSection>> dataProvider;

  /**
   * The asserts only reject a null module or provider when assertions are enabled.
   */
  public FragmentModule_ProvideInteractAdapterFactory(FragmentModule module, Provider<List<BeanSection>> dataProvider) {
    assert module != null;
    this.module = module;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public InteractAdapter get() {
    // The provider is asked again on every call and nothing is cached here. A null adapter throws
    // a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideInteractAdapter(dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static way to build the factory, the same as calling the constructor.
   */
  public static Factory<InteractAdapter> create(FragmentModule module, Provider<List<BeanSection>> dataProvider) {
    return new FragmentModule_ProvideInteractAdapterFactory(module, dataProvider);
  }
}
