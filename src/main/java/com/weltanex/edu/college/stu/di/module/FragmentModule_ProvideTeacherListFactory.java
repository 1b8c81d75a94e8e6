/*
 * Dagger factory that supplies the teacher list by calling provideTeacherList on the stored
 * FragmentModule on every get, with no caching of its own; create builds one factory per module.
 */
package com.weltanex.edu.college.stu.di.module;

import com.weltanex.edu.college.stu.model.bean.BeanTeacher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class FragmentModule_ProvideTeacherListFactory
    implements Factory<List<BeanTeacher>> {
  private final FragmentModule module;

  public FragmentModule_ProvideTeacherListFactory(FragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public List<BeanTeacher> get() {  
    // A null result from the module throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideTeacherList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<BeanTeacher>> create(FragmentModule module) {  
    return new FragmentModule_ProvideTeacherListFactory(module);
  }
}
