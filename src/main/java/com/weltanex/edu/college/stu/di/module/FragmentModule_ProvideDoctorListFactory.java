/*
 * Supplies the BeanDoctor list by sending each get call to FragmentModule.provideDoctorList, with
 * nothing kept between calls.
 */
package com.weltanex.edu.college.stu.di.module;

import com.weltanex.edu.college.stu.model.bean.BeanDoctor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class FragmentModule_ProvideDoctorListFactory implements Factory<List<BeanDoctor>> {
  private final FragmentModule module;

  public FragmentModule_ProvideDoctorListFactory(FragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public List<BeanDoctor> get() {
    // A null list from the module throws a NullPointerException here, so callers never get null.
    return Preconditions.checkNotNull(
        module.provideDoctorList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<BeanDoctor>> create(FragmentModule module) {
    return new FragmentModule_ProvideDoctorListFactory(module);
  }
}
