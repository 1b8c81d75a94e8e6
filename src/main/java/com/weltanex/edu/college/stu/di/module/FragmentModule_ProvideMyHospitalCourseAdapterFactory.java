/*
 * Supplies a MyHospitalCourseAdapter built from a MultiItemEntity list alone: each get pulls the
 * list from its provider and passes it to FragmentModule.provideMyHospitalCourseAdapter.
 */
package com.weltanex.edu.college.stu.di.module;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.weltanex.edu.college.stu.adapter.MyHospitalCourseAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class FragmentModule_ProvideMyHospitalCourseAdapterFactory implements Factory<MyHospitalCourseAdapter> {
  private final FragmentModule module;

  private final Provider<List<MultiItemEntity>> dataProvider;

  /**
   * The asserts only reject a null module or provider when assertions are enabled.
   */
  public FragmentModule_ProvideMyHospitalCourseAdapterFactory(FragmentModule module, Provider<List<MultiItemEntity>> dataProvider) {
    assert module != null;
    this.module = module;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public MyHospitalCourseAdapter get() {
    // The list provider is asked again on every call and the adapter is not cached here. A null
    // result from the module throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideMyHospitalCourseAdapter(dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static way to build the factory, the same as calling the constructor.
   */
  public static Factory<MyHospitalCourseAdapter> create(FragmentModule module, Provider<List<MultiItemEntity>> dataProvider) {
    return new FragmentModule_ProvideMyHospitalCourseAdapterFactory(module, dataProvider);
  }
}
