package restriction;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Declares the targets an annotation type may be applied to.
 */
@LibraryOnly
@TargetRestriction(allowedTargets = AllowedTarget.ANNOTATION_TYPE)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE})
public @interface TargetRestriction {
   AllowedTarget[] allowedTargets();
}
