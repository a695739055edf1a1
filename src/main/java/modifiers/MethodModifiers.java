/*
 * A method annotation kept in class files but not at runtime; Error Prone reports it on any method
 * that is public, static, abstract or final.
 */
package modifiers;

import com.google.errorprone.annotations.IncompatibleModifiers;
import com.google.errorprone.annotations.Modifier;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Documented
@Retention(RetentionPolicy.CLASS)
@IncompatibleModifiers(modifier = {Modifier.PUBLIC, Modifier.STATIC, Modifier.ABSTRACT, Modifier.FINAL})
public @interface MethodModifiers {
}
