/*
 * Supplies a CollegeDoctorAdapter on demand by taking a teacher list and the host fragment from
 * their providers and passing both to FragmentModule.provideCollegeDoctorAdapter, then refusing a
 * null result.
 */
package com.weltanex.edu.college.stu.di.module;

import com.weltanex.edu.college.stu.adapter.CollegeDoctorAdapter;
import com.weltanex.edu.college.stu.base.BaseFragment;
import com.weltanex.edu.college.stu.model.bean.BeanTeacher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class FragmentModule_ProvideCollegeDoctorAdapterFactory implements Factory<CollegeDoctorAdapter> {
  private final FragmentModule module;

  private final Provider<List<BeanTeacher>> dataProvider;

  private final Provider<BaseFragment> baseFragmentProvider;

  /**
   * Keeps the module and both providers for later get calls; the asserts only reject a null when
   * assertions are enabled.
   */
  public FragmentModule_ProvideCollegeDoctorAdapterFactory(FragmentModule module, Provider<List<BeanTeacher>> dataProvider, Provider<BaseFragment> baseFragmentProvider) {
    assert module != null;
    this.module = module;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert baseFragmentProvider != null;
    this.baseFragmentProvider = baseFragmentProvider;
  }

  @Override
  public CollegeDoctorAdapter get() {
    // On every call both providers are asked again, the list first and then the fragment, and
    // nothing is cached here. A null adapter from the module throws a NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(
        module.provideCollegeDoctorAdapter(dataProvider.get(), baseFragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static way to build the factory, the same as calling the constructor.
   */
  public static Factory<CollegeDoctorAdapter> create(FragmentModule module, Provider<List<BeanTeacher>> dataProvider, Provider<BaseFragment> baseFragmentProvider) {
    return new FragmentModule_ProvideCollegeDoctorAdapterFactory(module, dataProvider, baseFragmentProvider);
  }
}
