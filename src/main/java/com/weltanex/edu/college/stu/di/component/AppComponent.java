package com.weltanex.edu.college.stu.di.component;

import com.weltanex.edu.college.stu.WeltanexApplication;
import com.weltanex.edu.college.stu.di.module.AppModule;
import com.weltanex.edu.college.stu.di.scope.ContextLife;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Application-wide component; the activity and fragment components depend on it.
 */
@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    @ContextLife("Application")
    WeltanexApplication getContext();
}
