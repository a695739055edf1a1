/*
 * Declares a qualifier directly below FallbackMarker whose elements hold class names, method names
 * and integer params. MethodRefs sits beneath it in the same hierarchy.
 */
package annotations;

import org.checkerframework.framework.qual.SubtypeOf;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@SubtypeOf(value = FallbackMarker.class)
@Documented
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = {ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface MethodRef {
	String[] className();

	String[] methodName();

	int[] params();
}
