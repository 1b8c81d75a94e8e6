/*
 * Dagger Factory for AllCollegePagePresenter: each get() builds a new presenter from the Activity
 * the provider supplies, then runs the members injector on that instance before returning it.
 * create() is a static way to build the factory from the same two dependencies.
 */
package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AllCollegePagePresenter_Factory implements Factory<AllCollegePagePresenter> {
	private final MembersInjector<AllCollegePagePresenter> allCollegePagePresenterMembersInjector;
	private final Provider<Activity> activityProvider;

	public AllCollegePagePresenter_Factory(
			MembersInjector<AllCollegePagePresenter> allCollegePagePresenterMembersInjector,
			Provider<Activity> activityProvider) {
		// These null checks run only when JVM assertions are enabled.
		assert allCollegePagePresenterMembersInjector != null;
		this.allCollegePagePresenterMembersInjector = allCollegePagePresenterMembersInjector;
		assert activityProvider != null;
		this.activityProvider = activityProvider;
	}

	@Override
	public AllCollegePagePresenter get() {
		// Construction comes first, so member injection acts on an already built presenter.
		return MembersInjectors.injectMembers(
				allCollegePagePresenterMembersInjector, new AllCollegePagePresenter(activityProvider.get()));
	}

	public static Factory<AllCollegePagePresenter> create(
			MembersInjector<AllCollegePagePresenter> allCollegePagePresenterMembersInjector,
			Provider<Activity> activityProvider) {
		return new AllCollegePagePresenter_Factory(allCollegePagePresenterMembersInjector, activityProvider);
	}
}
