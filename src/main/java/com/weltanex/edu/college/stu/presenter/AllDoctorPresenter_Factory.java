/*
 * Dagger Factory for AllDoctorPresenter: each get() constructs a new presenter using the Activity
 * from the provider, then lets the members injector act on it before returning it. The static
 * create() wraps both dependencies in a new factory.
 */
package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AllDoctorPresenter_Factory implements Factory<AllDoctorPresenter> {
	private final MembersInjector<AllDoctorPresenter> allDoctorPresenterMembersInjector;
	private final Provider<Activity> activityProvider;

	public AllDoctorPresenter_Factory(
			MembersInjector<AllDoctorPresenter> allDoctorPresenterMembersInjector,
			Provider<Activity> activityProvider) {
		// These null checks take effect only when JVM assertions are enabled.
		assert allDoctorPresenterMembersInjector != null;
		this.allDoctorPresenterMembersInjector = allDoctorPresenterMembersInjector;
		assert activityProvider != null;
		this.activityProvider = activityProvider;
	}

	@Override
	public AllDoctorPresenter get() {
		// Constructor injection comes first and member injection second, on the same instance.
		return MembersInjectors.injectMembers(
				allDoctorPresenterMembersInjector, new AllDoctorPresenter(activityProvider.get()));
	}

	public static Factory<AllDoctorPresenter> create(
			MembersInjector<AllDoctorPresenter> allDoctorPresenterMembersInjector,
			Provider<Activity> activityProvider) {
		return new AllDoctorPresenter_Factory(allDoctorPresenterMembersInjector, activityProvider);
	}
}
