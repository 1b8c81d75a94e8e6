/*
 * Dagger factory that builds a new AllFilterAdapter on every get call from the list supplied by
 * dataProvider, then runs members injection on it.
 */
package com.weltanex.edu.college.stu.adapter;

import com.weltanex.edu.college.stu.model.bean.DataAllFilter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import java.util.List;

import javax.inject.Provider;

public final class AllFilterAdapter_Factory implements Factory<AllFilterAdapter> {
  private final MembersInjector<AllFilterAdapter> allFilterAdapterMembersInjector;

  private final Provider<List<DataAllFilter>> dataProvider;

  public AllFilterAdapter_Factory(
      MembersInjector<AllFilterAdapter> allFilterAdapterMembersInjector,
      Provider<List<DataAllFilter>> dataProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null dataProvider
    // fails only when get calls it.
    assert allFilterAdapterMembersInjector != null;
    this.allFilterAdapterMembersInjector = allFilterAdapterMembersInjector;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public AllFilterAdapter get() {
    return MembersInjectors.injectMembers(
        allFilterAdapterMembersInjector, new AllFilterAdapter(dataProvider.get()));
  }

  /**
   * Static entry point wrapping the constructor; each factory keeps both dependencies for its
   * lifetime.
   */
  public static Factory<AllFilterAdapter> create(
      MembersInjector<AllFilterAdapter> allFilterAdapterMembersInjector,
      Provider<List<DataAllFilter>> dataProvider) {
    return new AllFilterAdapter_Factory(allFilterAdapterMembersInjector, dataProvider);
  }
}
