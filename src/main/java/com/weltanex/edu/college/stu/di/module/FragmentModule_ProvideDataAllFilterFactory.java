/*
 * Supplies the DataAllFilter list by sending each get call to FragmentModule.provideDataAllFilter,
 * with no caching between calls.
 */
package com.weltanex.edu.college.stu.di.module;

import com.weltanex.edu.college.stu.model.bean.DataAllFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class FragmentModule_ProvideDataAllFilterFactory implements Factory<List<DataAllFilter>> {
  private final FragmentModule module;

  public FragmentModule_ProvideDataAllFilterFactory(FragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public List<DataAllFilter> get() {
    // If the module returns null, a NullPointerException is thrown here rather than passing null
    // on.
    return Preconditions.checkNotNull(
        module.provideDataAllFilter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<DataAllFilter>> create(FragmentModule module) {
    return new FragmentModule_ProvideDataAllFilterFactory(module);
  }
}
