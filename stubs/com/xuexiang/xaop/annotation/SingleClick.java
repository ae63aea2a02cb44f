// Stand-in for XAOP (com.github.xuexiangjys:XAOP, not served here): marks a click handler;
// without the aspect weaver it has no effect.
package com.xuexiang.xaop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface SingleClick {
    long value() default 1000;
}
