/*
 * Declares what an activity-level Dagger graph exposes: the scoped Activity and member injection
 * for five activity types. DaggerActivityComponent implements it and must be built with both an
 * ActivityModule and an AppComponent.
 */
package com.weltanex.edu.college.stu.di.component;

import android.app.Activity;

import com.weltanex.edu.college.stu.di.module.ActivityModule;
import com.weltanex.edu.college.stu.di.scope.ActivityScope;
import com.weltanex.edu.college.stu.view.activity.CollegeDetailActivity;
import com.weltanex.edu.college.stu.view.activity.CourseDetailActivity;
import com.weltanex.edu.college.stu.view.activity.DoctorVideoActivity;
import com.weltanex.edu.college.stu.view.activity.MainActivity;
import com.weltanex.edu.college.stu.view.activity.RoomVideoActivity;

import dagger.Component;

/**
 * Component for activities. It lives in ActivityScope and can use ActivityModule bindings plus
 * whatever AppComponent exposes.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    Activity getActivity();

    void inject(MainActivity mainActivity);

    void inject(CollegeDetailActivity collegeDetailActivity);

    void inject(CourseDetailActivity courseDetailActivity);

    void inject(DoctorVideoActivity doctorVideoActivity);

    void inject(RoomVideoActivity roomVideoActivity);
}
