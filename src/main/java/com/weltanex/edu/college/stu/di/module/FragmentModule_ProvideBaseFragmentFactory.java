/*
 * Exposes the fragment held by FragmentModule as a Provider<BaseFragment>, so adapter factories
 * can take it as a dependency.
 */
package com.weltanex.edu.college.stu.di.module;

import com.weltanex.edu.college.stu.base.BaseFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideBaseFragmentFactory implements Factory<BaseFragment> {
  private final FragmentModule module;

  public FragmentModule_ProvideBaseFragmentFactory(FragmentModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Throws NullPointerException when the module was built with a null fragment; otherwise it
   * returns that same object every time.
   */
  @Override
  public BaseFragment get() {
    return Preconditions.checkNotNull(
        module.provideBaseFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseFragment> create(FragmentModule module) {
    return new FragmentModule_ProvideBaseFragmentFactory(module);
  }
}
