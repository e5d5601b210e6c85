/*
 * Stand-in for Jetpack Compose's resource readers (androidx.compose.ui.res): strings, dimensions
 * and colours come from the composition's context; a painter names its drawable.
 */
@file:Suppress("unused")

package androidx.compose.ui.res

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp

private fun context(composer: Composer): Context = composer.consume(LocalContext)

fun stringResource(id: Int): String = context(currentComposer).getString(id)
fun stringResource(id: Int, vararg formatArgs: Any): String = context(currentComposer).getString(id, *formatArgs)
fun pluralStringResource(id: Int, count: Int): String = context(currentComposer).resources.getQuantityString(id, count)
fun pluralStringResource(id: Int, count: Int, vararg formatArgs: Any): String =
    context(currentComposer).resources.getQuantityString(id, count, *formatArgs)
fun stringArrayResource(id: Int): Array<String> = context(currentComposer).resources.getStringArray(id)
fun dimensionResource(id: Int): Dp = dimension(context(currentComposer), id)
fun colorResource(id: Int): Color = Color(context(currentComposer).getColor(id))
fun painterResource(id: Int): y0.a_2 = painter(context(currentComposer), id)
fun integerResource(id: Int): Int = context(currentComposer).resources.getInteger(id)
fun booleanResource(id: Int): Boolean = context(currentComposer).resources.getBoolean(id)

internal fun dimension(context: Context, id: Int): Dp {
    val metrics = context.resources.displayMetrics
    return Dp(context.resources.getDimension(id) / metrics.density)
}

internal fun painter(context: Context, id: Int): y0.a_2 =
    y0.ResourcePainter(id, runCatching { context.resources.getResourceEntryName(id) }.getOrNull())

/**
 * Unlike Compose's vectorResource, which parses the vector drawable into paths, this stub builds
 * an image vector that only holds the resource's entry name, or "vector" when the name cannot be
 * looked up.
 */
fun androidx.compose.ui.graphics.vector.ImageVector.Companion.vectorResource(id: Int): androidx.compose.ui.graphics.vector.ImageVector =
    androidx.compose.ui.graphics.vector.materialIcon(runCatching { context(currentComposer).resources.getResourceEntryName(id) }.getOrElse { "vector" })
