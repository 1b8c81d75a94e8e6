/*
 * Dagger factory that builds a SkillCourseAdapter on each get call. It first pulls a list from
 * dataProvider, then passes that list to the FragmentModule's provideSkillCourseAdapter. Both
 * collaborators are fixed at construction, and create is the static entry point.
 */
package com.weltanex.edu.college.stu.di.module;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.weltanex.edu.college.stu.adapter.SkillCourseAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class FragmentModule_ProvideSkillCourseAdapterFactory
    implements Factory<SkillCourseAdapter> {
  private final FragmentModule module;

  private final Provider<List<MultiItemEntity>> dataProvider;

  public FragmentModule_ProvideSkillCourseAdapterFactory(
      FragmentModule module, Provider<List<MultiItemEntity>> dataProvider) {
    assert module != null;
    this.module = module;
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // and fails at the first get call.
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public SkillCourseAdapter get() {  
    return Preconditions.checkNotNull(
        module.provideSkillCourseAdapter(dataProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SkillCourseAdapter> create(
      FragmentModule module, Provider<List<MultiItemEntity>> dataProvider) {  
    return new FragmentModule_ProvideSkillCourseAdapterFactory(module, dataProvider);
  }
}
