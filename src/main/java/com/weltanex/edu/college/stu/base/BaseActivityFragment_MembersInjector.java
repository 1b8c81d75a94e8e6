/*
 * Dagger members injector for BaseActivityFragment. create wraps a presenter provider, and
 * injectMembers assigns the instance's presenter field from provider.get().
 */
package com.weltanex.edu.college.stu.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivityFragment_MembersInjector<T extends BasePresenter>
        implements MembersInjector<BaseActivityFragment<T>> {
    private final Provider<T> presenterProvider;

    public BaseActivityFragment_MembersInjector(Provider<T> presenterProvider) {
        // The assert only runs when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static <T extends BasePresenter> MembersInjector<BaseActivityFragment<T>> create(
            Provider<T> presenterProvider) {
        return new BaseActivityFragment_MembersInjector<T>(presenterProvider);
    }

    @Override
    public void injectMembers(BaseActivityFragment<T> instance) {
        // A null target throws NullPointerException before the provider is asked for anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
