/*
 * Runtime-retained meta-annotation with no elements that may be placed only on annotation types.
 */
package restriction;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@TargetRestriction(allowedTargets = {AllowedTarget.ANNOTATION_TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE})
public @interface InternalApi {
}
