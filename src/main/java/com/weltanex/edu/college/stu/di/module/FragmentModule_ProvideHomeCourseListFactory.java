/*
 * Supplies the BeanCourse list by sending each get call to FragmentModule.provideHomeCourseList,
 * with nothing cached.
 */
package com.weltanex.edu.college.stu.di.module;

import com.weltanex.edu.college.stu.model.bean.BeanCourse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class FragmentModule_ProvideHomeCourseListFactory implements Factory<List<BeanCourse>> {
  private final FragmentModule module;

  public FragmentModule_ProvideHomeCourseListFactory(FragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public List<BeanCourse> get() {
    // A null list from the module throws a NullPointerException here with the message below, so
    // null never reaches a caller.
    return Preconditions.checkNotNull(
        module.provideHomeCourseList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<BeanCourse>> create(FragmentModule module) {
    return new FragmentModule_ProvideHomeCourseListFactory(module);
  }
}
