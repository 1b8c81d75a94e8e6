/*
 * A separate runtime-retained injection scope from ActivityScope, so components using it hold
 * their own single instances.
 */
package com.weltanex.edu.college.stu.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {

}
