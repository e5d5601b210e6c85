package app.annotations

/** Marks a class as one of the app's domain models. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class ModelMarker
