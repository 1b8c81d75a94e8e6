/*
 * Exposes ActivityModule.provideBeanVideoRightList, which yields a List<DataVideoSection> despite
 * its name, as a Factory; create wraps a given module and get forwards to it.
 */
package com.weltanex.edu.college.stu.di.module;

import com.weltanex.edu.college.stu.model.bean.DataVideoSection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

/**
 * This class represents the runtime factory of the {@code ActivityModule#provideBeanVideoRightList()} method.
 */
public final class ActivityModule_ProvideBeanVideoRightListFactory implements Factory<List<DataVideoSection>> {
  private final ActivityModule module;

  public ActivityModule_ProvideBeanVideoRightListFactory(ActivityModule module) {
    // Without enabled assertions this check is skipped, and a null module shows up as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public List<DataVideoSection> get() {
    // No caching happens here, so repeated calls return distinct new lists; a null from the module
    // raises NullPointerException with this text.
    return Preconditions.checkNotNull(module.provideBeanVideoRightList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<DataVideoSection>> create(ActivityModule module) {
    return new ActivityModule_ProvideBeanVideoRightListFactory(module);
  }
}
