/*
 * Supplies the WeltanexApplication passed to its constructor as an @Singleton binding annotated
 * @ContextLife("Application").
 */
package com.weltanex.edu.college.stu.di.module;

import com.weltanex.edu.college.stu.WeltanexApplication;
import com.weltanex.edu.college.stu.di.scope.ContextLife;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AppModule {
    private final WeltanexApplication application;

    public AppModule(WeltanexApplication application) {
        this.application = application;
    }

    /**
     * Returns the constructor argument as is, so every request resolves to the one application
     * object the module was built with.
     */
    @ContextLife("Application")
    @Singleton
    @Provides
    WeltanexApplication provideApplicationContext() {
        return application;
    }
}
