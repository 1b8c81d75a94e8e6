/*
 * Supplies the BeanInfo list by sending each get call to FragmentModule.provideInfoList, with
 * nothing kept between calls.
 */
package com.weltanex.edu.college.stu.di.module;

import com.weltanex.edu.college.stu.model.bean.BeanInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class FragmentModule_ProvideInfoListFactory implements Factory<List<BeanInfo>> {
  private final FragmentModule module;

  public FragmentModule_ProvideInfoListFactory(FragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public List<BeanInfo> get() {
    // A null list from the module throws a NullPointerException here, so callers never get null.
    return Preconditions.checkNotNull(
        module.provideInfoList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<BeanInfo>> create(FragmentModule module) {
    return new FragmentModule_ProvideInfoListFactory(module);
  }
}
