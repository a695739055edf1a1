/*
 * Runtime meta-annotation for annotation types that carries a Scope value, which is Scope.DEFAULT
 * when left out.
 */
package restriction;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@TargetRestriction(allowedTargets = {AllowedTarget.ANNOTATION_TYPE})
@Target({ElementType.ANNOTATION_TYPE})
public @interface Scoped {
   Scope value() default Scope.DEFAULT;
}
