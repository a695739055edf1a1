package app.parcel

/**
 * Source-only marker for Parcelable classes that write their own parcel.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS)
annotation class DataReportInput
