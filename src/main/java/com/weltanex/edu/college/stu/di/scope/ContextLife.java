/*
 * Runtime-retained injection qualifier that tells apart bindings of the same type by a string
 * value, which defaults to "Application".
 */
package com.weltanex.edu.college.stu.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ContextLife {
    /**
     * The name.
     */
    String value() default "Application";
}
