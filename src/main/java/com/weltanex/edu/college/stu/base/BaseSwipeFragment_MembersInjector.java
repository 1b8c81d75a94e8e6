/*
 * Sets the presenter field of a swipe fragment from a Dagger Provider. There is only the instance
 * method, which throws on a null fragment. Each injection uses whatever object the provider
 * returns at that moment.
 */
package com.weltanex.edu.college.stu.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseSwipeFragment_MembersInjector<T extends BasePresenter>
    implements MembersInjector<BaseSwipeFragment<T>> {
  private final Provider<T> presenterProvider;

  public BaseSwipeFragment_MembersInjector(Provider<T> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<BaseSwipeFragment<T>> create(
      Provider<T> presenterProvider) {
    return new BaseSwipeFragment_MembersInjector<T>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseSwipeFragment<T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
