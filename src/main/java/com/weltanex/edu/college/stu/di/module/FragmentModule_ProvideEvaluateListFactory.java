/*
 * Supplies the BeanComment list by sending each get call to FragmentModule.provideEvaluateList,
 * with no caching between calls.
 */
package com.weltanex.edu.college.stu.di.module;

import com.weltanex.edu.college.stu.model.bean.BeanComment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class FragmentModule_ProvideEvaluateListFactory implements Factory<List<BeanComment>> {
  private final FragmentModule module;

  public FragmentModule_ProvideEvaluateListFactory(FragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public List<BeanComment> get() {
    // If the module returns null, a NullPointerException with the message below is thrown instead
    // of passing null on.
    return Preconditions.checkNotNull(
        module.provideEvaluateList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<BeanComment>> create(FragmentModule module) {
    return new FragmentModule_ProvideEvaluateListFactory(module);
  }
}
