/*
 * The bottom of the NonNullType hierarchy, below Nullable, and that hierarchy's default; an empty
 * target list keeps it out of source code, and it is hidden when types are printed.
 */
package typeannotations;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.DefaultQualifierInHierarchy;
import org.checkerframework.framework.qual.InvisibleQualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@DefaultQualifierInHierarchy
@InvisibleQualifier
@SubtypeOf( {Nullable.class})
@Target({})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Unannotated {
}
