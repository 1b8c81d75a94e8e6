/*
 * Runtime-retained injection scope: bindings marked with it get one instance per component
 * carrying the same scope.
 */
package com.weltanex.edu.college.stu.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
