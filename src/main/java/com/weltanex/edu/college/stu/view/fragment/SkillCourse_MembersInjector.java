/*
 * Fills SkillCourse's injected members from providers. The constructor and create only store the
 * providers, so nothing is built until injectMembers runs. That call hands the presenter to
 * BaseFragment_MembersInjector.injectPresenter and sets mCourseAdapter from its own provider.
 */
package com.weltanex.edu.college.stu.view.fragment;

import com.weltanex.edu.college.stu.adapter.HomeCourseAdapter;
import com.weltanex.edu.college.stu.base.BaseFragment_MembersInjector;
import com.weltanex.edu.college.stu.presenter.SkillPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SkillCourse_MembersInjector implements MembersInjector<SkillCourse> {
    private final Provider<SkillPresenter> presenterProvider;
    private final Provider<HomeCourseAdapter> mCourseAdapterProvider;

    public SkillCourse_MembersInjector(Provider<SkillPresenter> presenterProvider, Provider<HomeCourseAdapter> mCourseAdapterProvider) {
        // Java assert statements run only when assertions are enabled; otherwise a null provider
        // is accepted here and fails at its first get().
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert mCourseAdapterProvider != null;
        this.mCourseAdapterProvider = mCourseAdapterProvider;
    }

    public static MembersInjector<SkillCourse> create(Provider<SkillPresenter> presenterProvider, Provider<HomeCourseAdapter> mCourseAdapterProvider) {
        return new SkillCourse_MembersInjector(presenterProvider, mCourseAdapterProvider);
    }

    @Override
    public void injectMembers(SkillCourse instance) {
        // A null target throws before any field is touched, so no partial injection happens.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
            // Every call asks the provider again; whether that gives a fresh adapter depends on
            // how the provider is scoped.
            instance.mCourseAdapter = mCourseAdapterProvider.get();
        }
    }

    /**
     * Sets only the adapter, with no null check on the instance and no presenter injection.
     */
    public static void injectMCourseAdapter(SkillCourse instance, Provider<HomeCourseAdapter> mCourseAdapterProvider) {
        instance.mCourseAdapter = mCourseAdapterProvider.get();
    }
}
