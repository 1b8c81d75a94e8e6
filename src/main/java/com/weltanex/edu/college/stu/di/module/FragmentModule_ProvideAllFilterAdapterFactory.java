/*
 * Provider that builds an AllFilterAdapter by fetching the filter list from its dataProvider and
 * passing it to FragmentModule.provideAllFilterAdapter.
 */
package com.weltanex.edu.college.stu.di.module;

import com.weltanex.edu.college.stu.adapter.AllFilterAdapter;
import com.weltanex.edu.college.stu.model.bean.DataAllFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class FragmentModule_ProvideAllFilterAdapterFactory implements Factory<AllFilterAdapter> {
  private final FragmentModule module;

  private final Provider<List<DataAllFilter>> dataProvider;

  /**
   * The asserts check only when assertions are enabled; otherwise a null argument surfaces as a
   * NullPointerException on the first get.
   */
  public FragmentModule_ProvideAllFilterAdapterFactory(FragmentModule module, Provider<List<DataAllFilter>> dataProvider) {
    assert module != null;
    this.module = module;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  /**
   * Each get asks dataProvider for the list and builds a new adapter; a shared list comes only
   * from a scoped dataProvider.
   */
  @Override
  public AllFilterAdapter get() {
    return Preconditions.checkNotNull(
        module.provideAllFilterAdapter(dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AllFilterAdapter> create(FragmentModule module, Provider<List<DataAllFilter>> dataProvider) {
    return new FragmentModule_ProvideAllFilterAdapterFactory(module, dataProvider);
  }
}
