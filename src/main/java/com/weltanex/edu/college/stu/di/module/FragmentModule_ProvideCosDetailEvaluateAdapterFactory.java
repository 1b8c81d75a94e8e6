/*
 * Supplies a CosDetailEvaluateAdapter by taking a comment list and the host fragment from their
 * providers and passing both to FragmentModule.provideCosDetailEvaluateAdapter, then refusing a
 * null result.
 */
package com.weltanex.edu.college.stu.di.module;

import com.weltanex.edu.college.stu.adapter.CosDetailEvaluateAdapter;
import com.weltanex.edu.college.stu.base.BaseFragment;
import com.weltanex.edu.college.stu.model.bean.BeanComment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class FragmentModule_ProvideCosDetailEvaluateAdapterFactory implements Factory<CosDetailEvaluateAdapter> {
  private final FragmentModule module;

  private final Provider<List<BeanComment>> dataProvider;

  private final Provider<BaseFragment> baseFragmentProvider;

  /**
   * Stores the module and the two providers; the asserts only catch a null argument when
   * assertions are enabled.
   */
  public FragmentModule_ProvideCosDetailEvaluateAdapterFactory(FragmentModule module, Provider<List<BeanComment>> dataProvider, Provider<BaseFragment> baseFragmentProvider) {
    assert module != null;
    this.module = module;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert baseFragmentProvider != null;
    this.baseFragmentProvider = baseFragmentProvider;
  }

  @Override
  public CosDetailEvaluateAdapter get() {
    // Each call asks both providers again, in argument order (comments, then fragment), and builds
    // through the module without caching. A null adapter raises a NullPointerException carrying
    // the message below.
    return Preconditions.checkNotNull(
        module.provideCosDetailEvaluateAdapter(dataProvider.get(), baseFragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static way to build the factory, the same as calling the constructor.
   */
  public static Factory<CosDetailEvaluateAdapter> create(FragmentModule module, Provider<List<BeanComment>> dataProvider, Provider<BaseFragment> baseFragmentProvider) {
    return new FragmentModule_ProvideCosDetailEvaluateAdapterFactory(module, dataProvider, baseFragmentProvider);
  }
}
