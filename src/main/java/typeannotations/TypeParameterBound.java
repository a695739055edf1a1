/*
 * A qualifier for type uses and type parameters, declared a subtype of TypeParameterNullness and
 * so below it in that separate hierarchy.
 */
package typeannotations;

import org.checkerframework.framework.qual.SubtypeOf;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@SubtypeOf({TypeParameterNullness.class})
@Target({ ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface TypeParameterBound {}
