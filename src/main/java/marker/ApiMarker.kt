package marker

/** Marks a backend call of a Retrofit interface. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ApiMarker
