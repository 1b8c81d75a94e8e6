/*
 * Dagger members injector for FirstChooseJob that keeps two providers and fills an instance in a
 * fixed order. injectMembers first hands the presenter provider to the base fragment's injector,
 * then sets mChooseInfoAdapter from its own provider. create only wraps the constructor, and
 * injectMChooseInfoAdapter sets the adapter field on its own.
 */
package com.weltanex.edu.college.stu.view.fragment.first;

import com.weltanex.edu.college.stu.adapter.ChooseInfoAdapter;
import com.weltanex.edu.college.stu.base.BaseFragment_MembersInjector;
import com.weltanex.edu.college.stu.presenter.empty.EmptyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirstChooseJob_MembersInjector
    implements MembersInjector<FirstChooseJob> {
  private final Provider<EmptyPresenter> presenterProvider;

  private final Provider<ChooseInfoAdapter> mChooseInfoAdapterProvider;

  public FirstChooseJob_MembersInjector(
      Provider<EmptyPresenter> presenterProvider,
      Provider<ChooseInfoAdapter> mChooseInfoAdapterProvider) {
    // Java assertions run only when enabled, so with them off a null provider is stored here and
    // only fails later, when get() is called on it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert mChooseInfoAdapterProvider != null;
    this.mChooseInfoAdapterProvider = mChooseInfoAdapterProvider;
  }

  public static MembersInjector<FirstChooseJob> create(
      Provider<EmptyPresenter> presenterProvider,
      Provider<ChooseInfoAdapter> mChooseInfoAdapterProvider) {
    return new FirstChooseJob_MembersInjector(presenterProvider, mChooseInfoAdapterProvider);
  }

  @Override
  public void injectMembers(FirstChooseJob instance) {
    // A null instance is rejected before any provider is touched, so no field is half-filled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set before the adapter, and the adapter provider's get() is called on every
    // injection.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.mChooseInfoAdapter = mChooseInfoAdapterProvider.get();
  }

  public static void injectMChooseInfoAdapter(
      FirstChooseJob instance, Provider<ChooseInfoAdapter> mChooseInfoAdapterProvider) {
    instance.mChooseInfoAdapter = mChooseInfoAdapterProvider.get();
  }
}
