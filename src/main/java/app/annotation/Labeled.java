/*
 * Checker Framework qualifier directly below MarkerAnnotation that carries a string; its empty
 * @Target means it cannot be written on declarations or type uses.
 */
package app.annotation;

import org.checkerframework.framework.qual.InvisibleQualifier;
import org.checkerframework.framework.qual.SubtypeOf;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@SubtypeOf(MarkerAnnotation.class)
@InvisibleQualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface Labeled {
	String value() default "";
}
