/*
 * Dagger Factory for AllCollegePresenter: get() creates a fresh presenter with the Activity from
 * its provider and passes it through the members injector before handing it back. The static
 * create() wraps both dependencies in a new factory.
 */
package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AllCollegePresenter_Factory implements Factory<AllCollegePresenter> {
	private final MembersInjector<AllCollegePresenter> allCollegePresenterMembersInjector;
	private final Provider<Activity> activityProvider;

	public AllCollegePresenter_Factory(
			MembersInjector<AllCollegePresenter> allCollegePresenterMembersInjector,
			Provider<Activity> activityProvider) {
		// These assertions are checked only when the JVM runs with assertions enabled.
		assert allCollegePresenterMembersInjector != null;
		this.allCollegePresenterMembersInjector = allCollegePresenterMembersInjector;
		assert activityProvider != null;
		this.activityProvider = activityProvider;
	}

	@Override
	public AllCollegePresenter get() {
		// A new instance is built on every call, with no caching.
		return MembersInjectors.injectMembers(
				allCollegePresenterMembersInjector, new AllCollegePresenter(activityProvider.get()));
	}

	public static Factory<AllCollegePresenter> create(
			MembersInjector<AllCollegePresenter> allCollegePresenterMembersInjector,
			Provider<Activity> activityProvider) {
		return new AllCollegePresenter_Factory(allCollegePresenterMembersInjector, activityProvider);
	}
}
