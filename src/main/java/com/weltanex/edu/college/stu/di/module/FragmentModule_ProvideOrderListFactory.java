/*
 * Supplies the BeanOrder list by sending each get call to FragmentModule.provideOrderList, with
 * nothing kept between calls.
 */
package com.weltanex.edu.college.stu.di.module;

import com.weltanex.edu.college.stu.model.bean.BeanOrder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class FragmentModule_ProvideOrderListFactory implements Factory<List<BeanOrder>> {
  private final FragmentModule module;

  public FragmentModule_ProvideOrderListFactory(FragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public List<BeanOrder> get() {
    // A null list from the module throws a NullPointerException here, so callers never get null.
    return Preconditions.checkNotNull(
        module.provideOrderList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<BeanOrder>> create(FragmentModule module) {
    return new FragmentModule_ProvideOrderListFactory(module);
  }
}
