package meta

/**
 * Marks an enum whose entries are used as plain values (e.g. view types).
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS)
annotation class EnumMarker
