/*
 * Supplies a HomeCollegeAdapter by taking a college list and the host fragment from their
 * providers and handing both to FragmentModule.provideHomeCollegeAdapter, then refusing a null
 * result.
 */
package com.weltanex.edu.college.stu.di.module;

import com.weltanex.edu.college.stu.adapter.HomeCollegeAdapter;
import com.weltanex.edu.college.stu.base.BaseFragment;
import com.weltanex.edu.college.stu.model.bean.BeanCollege;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class FragmentModule_ProvideHomeCollegeAdapterFactory implements Factory<HomeCollegeAdapter> {
  private final FragmentModule module;

  private final Provider<List<BeanCollege>> dataProvider;

  private final Provider<BaseFragment> baseFragmentProvider;

  /**
   * Holds the module and both providers; the asserts catch a null only when assertions are
   * enabled.
   */
  public FragmentModule_ProvideHomeCollegeAdapterFactory(FragmentModule module, Provider<List<BeanCollege>> dataProvider, Provider<BaseFragment> baseFragmentProvider) {
    assert module != null;
    this.module = module;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert baseFragmentProvider != null;
    this.baseFragmentProvider = baseFragmentProvider;
  }

  @Override
  public HomeCollegeAdapter get() {
    // Every call asks both providers again, the college list and then the fragment, and builds
    // through the module with no caching. A null return throws a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideHomeCollegeAdapter(dataProvider.get(), baseFragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static way to build the factory, the same as calling the constructor.
   */
  public static Factory<HomeCollegeAdapter> create(FragmentModule module, Provider<List<BeanCollege>> dataProvider, Provider<BaseFragment> baseFragmentProvider) {
    return new FragmentModule_ProvideHomeCollegeAdapterFactory(module, dataProvider, baseFragmentProvider);
  }
}
