/*
 * Wraps AppModule.provideApplicationContext as a Provider that throws NullPointerException if the
 * module returns null.
 */
package com.weltanex.edu.college.stu.di.module;

import com.weltanex.edu.college.stu.WeltanexApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationContextFactory implements Factory<WeltanexApplication> {
  private final AppModule module;

  public AppModule_ProvideApplicationContextFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Every get calls the module anew; DaggerAppComponent wraps this factory in DoubleCheck, so the
   * module runs once per component.
   */
  @Override
  public WeltanexApplication get() {
    return Preconditions.checkNotNull(
        module.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WeltanexApplication> create(AppModule module) {
    return new AppModule_ProvideApplicationContextFactory(module);
  }
}
