/*
 * Supplies the DataCommon list by sending each get call to FragmentModule.provideCommonList, with
 * no caching between calls.
 */
package com.weltanex.edu.college.stu.di.module;

import com.weltanex.edu.college.stu.model.bean.DataCommon;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class FragmentModule_ProvideCommonListFactory implements Factory<List<DataCommon>> {
  private final FragmentModule module;

  public FragmentModule_ProvideCommonListFactory(FragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public List<DataCommon> get() {
    // A null list from the module throws a NullPointerException here, so callers never receive
    // null.
    return Preconditions.checkNotNull(
        module.provideCommonList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<DataCommon>> create(FragmentModule module) {
    return new FragmentModule_ProvideCommonListFactory(module);
  }
}
