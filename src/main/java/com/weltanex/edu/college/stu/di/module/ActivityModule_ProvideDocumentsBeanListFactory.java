/*
 * Turns ActivityModule.provideDocumentsBeanList into a Factory for List<BeanDocument>; create
 * pairs it with a module, and every get asks that module again.
 */
package com.weltanex.edu.college.stu.di.module;

import com.weltanex.edu.college.stu.model.bean.BeanDocument;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

/**
 * This class represents the runtime factory of the {@code ActivityModule#provideDocumentsBeanList()} method.
 */
public final class ActivityModule_ProvideDocumentsBeanListFactory implements Factory<List<BeanDocument>> {
  private final ActivityModule module;

  public ActivityModule_ProvideDocumentsBeanListFactory(ActivityModule module) {
    // This guard is active only when assertions are on; with them off a null module fails at the
    // first get() instead.
    assert module != null;
    this.module = module;
  }

  @Override
  public List<BeanDocument> get() {
    // Each call produces a new empty list because nothing is stored; a null result would be
    // rejected with NullPointerException.
    return Preconditions.checkNotNull(module.provideDocumentsBeanList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<BeanDocument>> create(ActivityModule module) {
    return new ActivityModule_ProvideDocumentsBeanListFactory(module);
  }
}
