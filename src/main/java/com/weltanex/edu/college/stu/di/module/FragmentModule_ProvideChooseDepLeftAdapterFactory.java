/*
 * Provider that builds a ChooseDepLeftAdapter over the List<DataCommon> from dataProvider, through
 * FragmentModule.provideChooseDepLeftAdapter.
 */
package com.weltanex.edu.college.stu.di.module;

import com.weltanex.edu.college.stu.adapter.ChooseDepLeftAdapter;
import com.weltanex.edu.college.stu.model.bean.DataCommon;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class FragmentModule_ProvideChooseDepLeftAdapterFactory implements Factory<ChooseDepLeftAdapter> {
  private final FragmentModule module;

  private final Provider<List<DataCommon>> dataProvider;

  /**
   * Needs no fragment provider, because the module method uses the module's own fragment field.
   */
  public FragmentModule_ProvideChooseDepLeftAdapterFactory(FragmentModule module, Provider<List<DataCommon>> dataProvider) {
    assert module != null;
    this.module = module;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  /**
   * Each call fetches the list and then builds a new adapter; when both factories share one scoped
   * dataProvider, it is the same list ChooseInfoAdapter's factory receives.
   */
  @Override
  public ChooseDepLeftAdapter get() {
    return Preconditions.checkNotNull(
        module.provideChooseDepLeftAdapter(dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChooseDepLeftAdapter> create(FragmentModule module, Provider<List<DataCommon>> dataProvider) {
    return new FragmentModule_ProvideChooseDepLeftAdapterFactory(module, dataProvider);
  }
}
