/*
 * Provider that builds a ChooseInfoAdapter from the List<DataCommon> supplied by dataProvider,
 * through FragmentModule.provideChooseInfoAdapter.
 */
package com.weltanex.edu.college.stu.di.module;

import com.weltanex.edu.college.stu.adapter.ChooseInfoAdapter;
import com.weltanex.edu.college.stu.model.bean.DataCommon;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class FragmentModule_ProvideChooseInfoAdapterFactory implements Factory<ChooseInfoAdapter> {
  private final FragmentModule module;

  private final Provider<List<DataCommon>> dataProvider;

  /**
   * The asserts check the arguments only when assertions are enabled.
   */
  public FragmentModule_ProvideChooseInfoAdapterFactory(FragmentModule module, Provider<List<DataCommon>> dataProvider) {
    assert module != null;
    this.module = module;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  /**
   * Builds a new adapter per call and throws NullPointerException if the module returns null; the
   * list it receives is the DataCommon list that ChooseDepLeftAdapter also uses.
   */
  @Override
  public ChooseInfoAdapter get() {
    return Preconditions.checkNotNull(
        module.provideChooseInfoAdapter(dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChooseInfoAdapter> create(FragmentModule module, Provider<List<DataCommon>> dataProvider) {
    return new FragmentModule_ProvideChooseInfoAdapterFactory(module, dataProvider);
  }
}
