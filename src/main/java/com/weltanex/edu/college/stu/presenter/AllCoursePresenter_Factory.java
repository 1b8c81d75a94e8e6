/*
 * Dagger Factory for AllCoursePresenter: get() builds a new presenter from the provider's Activity
 * and then applies the members injector to it. The static create() wraps the injector and provider
 * in a new factory.
 */
package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AllCoursePresenter_Factory implements Factory<AllCoursePresenter> {
	private final MembersInjector<AllCoursePresenter> allCoursePresenterMembersInjector;
	private final Provider<Activity> activityProvider;

	public AllCoursePresenter_Factory(
			MembersInjector<AllCoursePresenter> allCoursePresenterMembersInjector,
			Provider<Activity> activityProvider) {
		// These checks run only when JVM assertions are enabled.
		assert allCoursePresenterMembersInjector != null;
		this.allCoursePresenterMembersInjector = allCoursePresenterMembersInjector;
		assert activityProvider != null;
		this.activityProvider = activityProvider;
	}

	@Override
	public AllCoursePresenter get() {
		// Each call constructs a new presenter, with no caching.
		return MembersInjectors.injectMembers(
				allCoursePresenterMembersInjector, new AllCoursePresenter(activityProvider.get()));
	}

	public static Factory<AllCoursePresenter> create(
			MembersInjector<AllCoursePresenter> allCoursePresenterMembersInjector,
			Provider<Activity> activityProvider) {
		return new AllCoursePresenter_Factory(allCoursePresenterMembersInjector, activityProvider);
	}
}
