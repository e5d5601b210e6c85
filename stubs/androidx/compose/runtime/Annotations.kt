/*
 * Stand-ins for Jetpack Compose's runtime annotations (androidx.compose.runtime): plain
 * annotations here, as no Compose compiler plugin runs.
 */
package androidx.compose.runtime

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.TYPE_PARAMETER, AnnotationTarget.PROPERTY_GETTER)
@Retention(AnnotationRetention.BINARY)
annotation class Composable

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER)
annotation class ReadOnlyComposable

@Target(AnnotationTarget.FUNCTION)
annotation class NonRestartableComposable

@Target(AnnotationTarget.FUNCTION)
annotation class NonSkippableComposable

@Target(AnnotationTarget.FUNCTION)
annotation class ExplicitGroupsComposable

@Target(AnnotationTarget.FILE, AnnotationTarget.FUNCTION, AnnotationTarget.TYPE)
annotation class ComposableTarget(val applier: String)

@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY, AnnotationTarget.TYPE)
annotation class Stable

@Target(AnnotationTarget.CLASS)
annotation class Immutable

@RequiresOptIn
annotation class InternalComposeApi

@RequiresOptIn
annotation class ExperimentalComposeApi
