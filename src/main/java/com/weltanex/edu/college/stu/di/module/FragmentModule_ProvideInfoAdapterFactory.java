/*
 * Supplies an InfoAdapter by taking a BeanInfo list and the host fragment from their providers and
 * handing both to FragmentModule.provideInfoAdapter, then refusing a null result.
 */
package com.weltanex.edu.college.stu.di.module;

import com.weltanex.edu.college.stu.adapter.InfoAdapter;
import com.weltanex.edu.college.stu.base.BaseFragment;
import com.weltanex.edu.college.stu.model.bean.BeanInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class FragmentModule_ProvideInfoAdapterFactory implements Factory<InfoAdapter> {
  private final FragmentModule module;

  private final Provider<List<BeanInfo>> dataProvider;

  private final Provider<BaseFragment> baseFragmentProvider;

  /**
   * Holds the module and both providers; the asserts catch a null only when assertions are
   * enabled.
   */
  public FragmentModule_ProvideInfoAdapterFactory(FragmentModule module, Provider<List<BeanInfo>> dataProvider, Provider<BaseFragment> baseFragmentProvider) {
    assert module != null;
    this.module = module;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert baseFragmentProvider != null;
    this.baseFragmentProvider = baseFragmentProvider;
  }

  @Override
  public InfoAdapter get() {
    // Each call asks both providers again, the list and then the fragment, and builds through the
    // module with no caching. A null return throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideInfoAdapter(dataProvider.get(), baseFragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static way to build the factory, the same as calling the constructor.
   */
  public static Factory<InfoAdapter> create(FragmentModule module, Provider<List<BeanInfo>> dataProvider, Provider<BaseFragment> baseFragmentProvider) {
    return new FragmentModule_ProvideInfoAdapterFactory(module, dataProvider, baseFragmentProvider);
  }
}
