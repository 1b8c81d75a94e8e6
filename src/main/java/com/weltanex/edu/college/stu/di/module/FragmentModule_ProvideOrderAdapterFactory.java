/*
 * Supplies an OrderAdapter by taking an order list and the host fragment from their providers and
 * handing both to FragmentModule.provideOrderAdapter, then refusing a null result.
 */
package com.weltanex.edu.college.stu.di.module;

import com.weltanex.edu.college.stu.adapter.OrderAdapter;
import com.weltanex.edu.college.stu.base.BaseFragment;
import com.weltanex.edu.college.stu.model.bean.BeanOrder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class FragmentModule_ProvideOrderAdapterFactory implements Factory<OrderAdapter> {
  private final FragmentModule module;

  private final Provider<List<BeanOrder>> dataProvider;

  private final Provider<BaseFragment> baseFragmentProvider;

  /**
   * Holds the module and both providers; the asserts catch a null only when assertions are
   * enabled.
   */
  public FragmentModule_ProvideOrderAdapterFactory(FragmentModule module, Provider<List<BeanOrder>> dataProvider, Provider<BaseFragment> baseFragmentProvider) {
    assert module != null;
    this.module = module;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert baseFragmentProvider != null;
    this.baseFragmentProvider = baseFragmentProvider;
  }

  @Override
  public OrderAdapter get() {
    // Each call asks both providers again, the order list and then the fragment, and builds
    // through the module with no caching. A null return throws a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideOrderAdapter(dataProvider.get(), baseFragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static way to build the factory, the same as calling the constructor.
   */
  public static Factory<OrderAdapter> create(FragmentModule module, Provider<List<BeanOrder>> dataProvider, Provider<BaseFragment> baseFragmentProvider) {
    return new FragmentModule_ProvideOrderAdapterFactory(module, dataProvider, baseFragmentProvider);
  }
}
