/*
 * Dagger factory that returns a new RxPresenter on every get. One raw shared instance serves every
 * view type, because T is erased at runtime.
 */
package com.weltanex.edu.college.stu.base;

import dagger.internal.Factory;

public final class RxPresenter_Factory<T extends BaseView>
    implements Factory<RxPresenter<T>> {
  private static final RxPresenter_Factory INSTANCE = new RxPresenter_Factory();

  @Override
  public RxPresenter<T> get() {
    return new RxPresenter<T>();
  }

  @SuppressWarnings("unchecked")
  public static <T extends BaseView> Factory<RxPresenter<T>> create() {
    return (Factory) INSTANCE;
  }
}
