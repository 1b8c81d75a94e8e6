/*
 * Supplies the BeanCollege list by sending each get call to FragmentModule.provideHomeCollegeList,
 * with nothing cached.
 */
package com.weltanex.edu.college.stu.di.module;

import com.weltanex.edu.college.stu.model.bean.BeanCollege;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class FragmentModule_ProvideHomeCollegeListFactory implements Factory<List<BeanCollege>> {
  private final FragmentModule module;

  public FragmentModule_ProvideHomeCollegeListFactory(FragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public List<BeanCollege> get() {
    // A null list from the module throws a NullPointerException here with the message below, so
    // null never reaches a caller.
    return Preconditions.checkNotNull(
        module.provideHomeCollegeList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<BeanCollege>> create(FragmentModule module) {
    return new FragmentModule_ProvideHomeCollegeListFactory(module);
  }
}
