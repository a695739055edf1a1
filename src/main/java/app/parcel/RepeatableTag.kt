package app.parcel

/**
 * Source-only marker for classes and properties; may be applied more than once.
 */
@Repeatable
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY
)
/**
 * Dropped at compile time, so reflection and class-file processing never see it.
 */
annotation class RepeatableTag
