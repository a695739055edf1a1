/*
 * An annotation for fields, parameters and local variables, readable at runtime, that Error Prone
 * rejects on any variable also declared final.
 */
package modifiers;

import com.google.errorprone.annotations.IncompatibleModifiers;
import com.google.errorprone.annotations.Modifier;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.LOCAL_VARIABLE})
@Retention(RetentionPolicy.RUNTIME)
@IncompatibleModifiers(modifier = Modifier.FINAL)
public @interface VariableModifiers {
}
