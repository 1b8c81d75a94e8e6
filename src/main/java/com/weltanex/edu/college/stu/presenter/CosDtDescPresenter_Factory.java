/*
 * Supplies CosDtDescPresenter instances for injection. get builds a presenter with its no-argument
 * constructor, then passes it through the stored members injector so field and method injection
 * run before the instance is returned. create is a static shortcut to the constructor.
 */
package com.weltanex.edu.college.stu.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CosDtDescPresenter_Factory implements Factory<CosDtDescPresenter> {
  private final MembersInjector<CosDtDescPresenter> cosDtDescPresenterMembersInjector;

  public CosDtDescPresenter_Factory(
      MembersInjector<CosDtDescPresenter> cosDtDescPresenterMembersInjector) {
    assert cosDtDescPresenterMembersInjector != null;
    this.cosDtDescPresenterMembersInjector = cosDtDescPresenterMembersInjector;
  }

  @Override
  public CosDtDescPresenter get() {
    return MembersInjectors.injectMembers(
        cosDtDescPresenterMembersInjector, new CosDtDescPresenter());
  }

  public static Factory<CosDtDescPresenter> create(
      MembersInjector<CosDtDescPresenter> cosDtDescPresenterMembersInjector) {
    return new CosDtDescPresenter_Factory(cosDtDescPresenterMembersInjector);
  }
}
