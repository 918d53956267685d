package annotations

/**
 * Marks classes to leave out of the coverage report; it changes nothing at run time.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
annotation class Generated
