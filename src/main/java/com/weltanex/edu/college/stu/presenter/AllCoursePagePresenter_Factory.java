package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory: every get() builds a fresh presenter from the provided Activity, then applies
 * member injection.
 */
public final class AllCoursePagePresenter_Factory implements Factory<AllCoursePagePresenter> {
	private final MembersInjector<AllCoursePagePresenter> allCoursePagePresenterMembersInjector;
	private final Provider<Activity> activityProvider;

	public AllCoursePagePresenter_Factory(
			MembersInjector<AllCoursePagePresenter> allCoursePagePresenterMembersInjector,
			Provider<Activity> activityProvider) {
		// These null checks are skipped unless Java assertions are enabled.
		assert allCoursePagePresenterMembersInjector != null;
		this.allCoursePagePresenterMembersInjector = allCoursePagePresenterMembersInjector;
		assert activityProvider != null;
		this.activityProvider = activityProvider;
	}

	@Override
	public AllCoursePagePresenter get() {
		// The Activity reaches the constructor but is not stored.
		return MembersInjectors.injectMembers(
				allCoursePagePresenterMembersInjector, new AllCoursePagePresenter(activityProvider.get()));
	}

	/**
	 * Static equivalent of the constructor.
	 */
	public static Factory<AllCoursePagePresenter> create(
			MembersInjector<AllCoursePagePresenter> allCoursePagePresenterMembersInjector,
			Provider<Activity> activityProvider) {
		return new AllCoursePagePresenter_Factory(allCoursePagePresenterMembersInjector, activityProvider);
	}
}
