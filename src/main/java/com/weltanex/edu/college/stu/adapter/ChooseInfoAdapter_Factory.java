/*
 * Dagger factory that constructs a new ChooseInfoAdapter from dataProvider's list on every get
 * call and then applies members injection to it.
 */
package com.weltanex.edu.college.stu.adapter;

import com.weltanex.edu.college.stu.model.bean.DataCommon;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import java.util.List;

import javax.inject.Provider;

public final class ChooseInfoAdapter_Factory implements Factory<ChooseInfoAdapter> {
  private final MembersInjector<ChooseInfoAdapter> chooseInfoAdapterMembersInjector;

  private final Provider<List<DataCommon>> dataProvider;

  public ChooseInfoAdapter_Factory(
      MembersInjector<ChooseInfoAdapter> chooseInfoAdapterMembersInjector,
      Provider<List<DataCommon>> dataProvider) {
    // These null checks run only with Java assertions enabled; otherwise a null dataProvider fails
    // only once get calls it.
    assert chooseInfoAdapterMembersInjector != null;
    this.chooseInfoAdapterMembersInjector = chooseInfoAdapterMembersInjector;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public ChooseInfoAdapter get() {
    return MembersInjectors.injectMembers(
        chooseInfoAdapterMembersInjector, new ChooseInfoAdapter(dataProvider.get()));
  }

  /**
   * Static entry point that wraps the constructor with the same two dependencies.
   */
  public static Factory<ChooseInfoAdapter> create(
      MembersInjector<ChooseInfoAdapter> chooseInfoAdapterMembersInjector,
      Provider<List<DataCommon>> dataProvider) {
    return new ChooseInfoAdapter_Factory(chooseInfoAdapterMembersInjector, dataProvider);
  }
}
