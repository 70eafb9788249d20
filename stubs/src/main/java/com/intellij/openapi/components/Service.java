// Stand-in for the host IDE platform's @Service: marks a light service of the given level.
package com.intellij.openapi.components;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Service {
    Level[] value() default {};

    enum Level {
        APP, PROJECT
    }
}
