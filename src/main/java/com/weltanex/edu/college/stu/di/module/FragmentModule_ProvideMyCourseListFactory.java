/*
 * Supplies the MultiItemEntity list by sending each get call to
 * FragmentModule.provideMyCourseList, with no caching between calls.
 */
package com.weltanex.edu.college.stu.di.module;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class FragmentModule_ProvideMyCourseListFactory implements Factory<List<MultiItemEntity>> {
  private final FragmentModule module;

  public FragmentModule_ProvideMyCourseListFactory(FragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public List<MultiItemEntity> get() {
    // If the module returns null, a NullPointerException with the message below is thrown instead
    // of passing null on.
    return Preconditions.checkNotNull(
        module.provideMyCourseList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<MultiItemEntity>> create(FragmentModule module) {
    return new FragmentModule_ProvideMyCourseListFactory(module);
  }
}
