/*
 * Dagger factory for ChooseDepLeftAdapter: each get call asks the data provider and the fragment
 * provider for values, constructs a new adapter from them, and then runs members injection on it,
 * so two calls give two separate adapters.
 */
package com.weltanex.edu.college.stu.adapter;

import com.weltanex.edu.college.stu.base.BaseFragment;
import com.weltanex.edu.college.stu.model.bean.DataCommon;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import java.util.List;

import javax.inject.Provider;

public final class ChooseDepLeftAdapter_Factory implements Factory<ChooseDepLeftAdapter> {
  private final MembersInjector<ChooseDepLeftAdapter> chooseDepLeftAdapterMembersInjector;

  private final Provider<List<DataCommon>> dataProvider;

  private final Provider<BaseFragment> fragmentProvider;

  public ChooseDepLeftAdapter_Factory(
      MembersInjector<ChooseDepLeftAdapter> chooseDepLeftAdapterMembersInjector,
      Provider<List<DataCommon>> dataProvider,
      Provider<BaseFragment> fragmentProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider fails only
    // when get calls it.
    assert chooseDepLeftAdapterMembersInjector != null;
    this.chooseDepLeftAdapterMembersInjector = chooseDepLeftAdapterMembersInjector;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ChooseDepLeftAdapter get() {
    return MembersInjectors.injectMembers(
        chooseDepLeftAdapterMembersInjector,
        new ChooseDepLeftAdapter(dataProvider.get(), fragmentProvider.get()));
  }

  /**
   * Static entry point matching the constructor's argument order: injector, data, fragment.
   */
  public static Factory<ChooseDepLeftAdapter> create(
      MembersInjector<ChooseDepLeftAdapter> chooseDepLeftAdapterMembersInjector,
      Provider<List<DataCommon>> dataProvider,
      Provider<BaseFragment> fragmentProvider) {
    return new ChooseDepLeftAdapter_Factory(
        chooseDepLeftAdapterMembersInjector, dataProvider, fragmentProvider);
  }
}
