/*
 * Supplies a HomeDoctorAdapter by taking a doctor list and the host fragment from their providers
 * and handing both to FragmentModule.provideHomeDoctorAdapter, then refusing a null result.
 */
package com.weltanex.edu.college.stu.di.module;

import com.weltanex.edu.college.stu.adapter.HomeDoctorAdapter;
import com.weltanex.edu.college.stu.base.BaseFragment;
import com.weltanex.edu.college.stu.model.bean.BeanDoctor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class FragmentModule_ProvideHomeDoctorAdapterFactory implements Factory<HomeDoctorAdapter> {
  private final FragmentModule module;

  private final Provider<List<BeanDoctor>> dataProvider;

  private final Provider<BaseFragment> baseFragmentProvider;

  /**
   * Holds the module and both providers; the asserts catch a null only when assertions are
   * enabled.
   */
  public FragmentModule_ProvideHomeDoctorAdapterFactory(FragmentModule module, Provider<List<BeanDoctor>> dataProvider, Provider<BaseFragment> baseFragmentProvider) {
    assert module != null;
    this.module = module;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert baseFragmentProvider != null;
    this.baseFragmentProvider = baseFragmentProvider;
  }

  @Override
  public HomeDoctorAdapter get() {
    // Every call asks both providers again, the doctor list and then the fragment, and builds
    // through the module with no caching. A null return throws a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideHomeDoctorAdapter(dataProvider.get(), baseFragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static way to build the factory, the same as calling the constructor.
   */
  public static Factory<HomeDoctorAdapter> create(FragmentModule module, Provider<List<BeanDoctor>> dataProvider, Provider<BaseFragment> baseFragmentProvider) {
    return new FragmentModule_ProvideHomeDoctorAdapterFactory(module, dataProvider, baseFragmentProvider);
  }
}
