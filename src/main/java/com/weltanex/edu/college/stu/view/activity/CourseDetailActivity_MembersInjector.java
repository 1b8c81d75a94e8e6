/*
 * Supplies CourseDetailActivity with its presenter: injectMembers takes a CosDtPresenter from the
 * held provider and assigns it to the activity's presenter field, which the activity's click and
 * timer code call.
 */
package com.weltanex.edu.college.stu.view.activity;

import com.weltanex.edu.college.stu.presenter.CosDtPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * {@link CourseDetailActivity} 的Dagger代码生成类
 */
public final class CourseDetailActivity_MembersInjector implements MembersInjector<CourseDetailActivity> {
	private final Provider<CosDtPresenter> presenterProvider;

	public CourseDetailActivity_MembersInjector(Provider<CosDtPresenter> presenterProvider) {
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<CourseDetailActivity> create(Provider<CosDtPresenter> presenterProvider) {
		return new CourseDetailActivity_MembersInjector(presenterProvider);
	}

	@Override
	public void injectMembers(CourseDetailActivity instance) {
		// Injecting into a null activity fails with a clear message instead of failing later on
		// the field assignment.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.presenter = presenterProvider.get();
	}
}
