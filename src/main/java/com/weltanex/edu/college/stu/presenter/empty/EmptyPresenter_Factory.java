/*
 * Supplies EmptyPresenter instances for injection. Each get() builds a new presenter with its
 * no-argument constructor and passes it through the stored MembersInjector, so any member
 * injection runs before the instance is returned.
 */
package com.weltanex.edu.college.stu.presenter.empty;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class EmptyPresenter_Factory implements Factory<EmptyPresenter> {
  private final MembersInjector<EmptyPresenter> emptyPresenterMembersInjector;

  public EmptyPresenter_Factory(MembersInjector<EmptyPresenter> emptyPresenterMembersInjector) {
    // The injector must not be null. The assert only checks this when assertions are enabled.
    assert emptyPresenterMembersInjector != null;
    this.emptyPresenterMembersInjector = emptyPresenterMembersInjector;
  }

  @Override
  public EmptyPresenter get() {
    return MembersInjectors.injectMembers(emptyPresenterMembersInjector, new EmptyPresenter());
  }

  public static Factory<EmptyPresenter> create(
      MembersInjector<EmptyPresenter> emptyPresenterMembersInjector) {
    return new EmptyPresenter_Factory(emptyPresenterMembersInjector);
  }
}
