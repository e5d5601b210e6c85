/*
 * Stand-in for Jetpack Compose's Preview annotation (androidx.compose.ui.tooling.preview): a plain
 * annotation; no tooling runs.
 */
package androidx.compose.ui.tooling.preview

@Repeatable
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.ANNOTATION_CLASS)
annotation class Preview(val name: String = "", val showBackground: Boolean = false, val backgroundColor: Long = 0, val widthDp: Int = -1, val heightDp: Int = -1)
