/*
 * Provider that assembles an AllianceCourseAdapter from two other providers, a course list and the
 * fragment. It hands both to FragmentModule.provideAllianceCourseAdapter and rejects a null
 * result.
 */
package com.weltanex.edu.college.stu.di.module;

import com.weltanex.edu.college.stu.adapter.AllianceCourseAdapter;
import com.weltanex.edu.college.stu.base.BaseFragment;
import com.weltanex.edu.college.stu.model.bean.BeanCourse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class FragmentModule_ProvideAllianceCourseAdapterFactory implements Factory<AllianceCourseAdapter> {
  private final FragmentModule module;

  private final Provider<List<BeanCourse>> dataProvider;

  private final Provider<BaseFragment> baseFragmentProvider;

  /**
   * The asserts run only with assertions enabled, so a null provider is otherwise stored here and
   * fails later, at get.
   */
  public FragmentModule_ProvideAllianceCourseAdapterFactory(FragmentModule module, Provider<List<BeanCourse>> dataProvider, Provider<BaseFragment> baseFragmentProvider) {
    assert module != null;
    this.module = module;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert baseFragmentProvider != null;
    this.baseFragmentProvider = baseFragmentProvider;
  }

  /**
   * Arguments are evaluated left to right, so the list is fetched before the fragment; a new
   * adapter results on every call unless the caller caches this factory.
   */
  @Override
  public AllianceCourseAdapter get() {
    return Preconditions.checkNotNull(
        module.provideAllianceCourseAdapter(dataProvider.get(), baseFragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AllianceCourseAdapter> create(FragmentModule module, Provider<List<BeanCourse>> dataProvider, Provider<BaseFragment> baseFragmentProvider) {
    return new FragmentModule_ProvideAllianceCourseAdapterFactory(module, dataProvider, baseFragmentProvider);
  }
}
