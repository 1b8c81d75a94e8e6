/*
 * Dagger factory that supplies the section list by calling provideSectionList on the stored
 * FragmentModule each time get runs, with no caching of its own; the static create builds one
 * factory per module.
 */
package com.weltanex.edu.college.stu.di.module;

import com.weltanex.edu.college.stu.model.bean.BeanSection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class FragmentModule_ProvideSectionListFactory implements Factory<List<BeanSection>> {
  private final FragmentModule module;

  public FragmentModule_ProvideSectionListFactory(FragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public List<BeanSection> get() {  
    // A null result from the module throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideSectionList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<BeanSection>> create(FragmentModule module) {  
    return new FragmentModule_ProvideSectionListFactory(module);
  }
}
