package restriction;

/**
 * Targets that TargetRestriction may allow.
 */
public enum AllowedTarget {
   ANNOTATION_TYPE
}
