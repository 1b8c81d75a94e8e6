/*
 * Dagger factory for SearchPagePresenter. Each get() builds a new presenter with the no-argument
 * constructor and then runs member injection on it.
 */
package com.weltanex.edu.college.stu.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SearchPagePresenter_Factory implements Factory<SearchPagePresenter> {
  private final MembersInjector<SearchPagePresenter> searchPagePresenterMembersInjector;

  public SearchPagePresenter_Factory(
      MembersInjector<SearchPagePresenter> searchPagePresenterMembersInjector) {
    // This null check applies only when assertions are enabled.
    assert searchPagePresenterMembersInjector != null;
    this.searchPagePresenterMembersInjector = searchPagePresenterMembersInjector;
  }

  @Override
  public SearchPagePresenter get() {
    // Member injection runs after construction and returns that same presenter.
    return MembersInjectors.injectMembers(
        searchPagePresenterMembersInjector, new SearchPagePresenter());
  }

  /**
   * Static helper that wraps the injector in a new factory.
   */
  public static Factory<SearchPagePresenter> create(
      MembersInjector<SearchPagePresenter> searchPagePresenterMembersInjector) {
    return new SearchPagePresenter_Factory(searchPagePresenterMembersInjector);
  }
}
