/*
 * Formats times in the default locale's short localized style and gathers helpers: a view size
 * resolver, building and saveable remembering of a navigation host controller, a positional hash
 * combiner and throw helpers typed Nothing. Both the first remember and a state restore go through
 * createHostController, so each controller starts with the same three navigators before extra ones
 * are added.
 */
package app.favourites

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import navigation.HostController
import navigators.Navigator
import navigators.DialogNavigator
import navigators.GraphNavigator
import navigators.ScreenNavigator
import saving.StateSaver
import androidx.compose.runtime.saveable.rememberSaveable
import sizing.ViewSizeResolver

class ShortTimeFormatter : DateFormatter {

    override fun format(date: ZonedDateTime): String =
        DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).format(date)
}

fun viewSizeResolver(view: View): ViewSizeResolver<View> = ViewSizeResolver(view, true)

/** Creates a host controller with the graph, screen and dialog navigators registered. */
fun createHostController(context: Context): HostController {
    val hostController = HostController(context)
    val navigatorRegistry = hostController.navigatorRegistry
    // The graph navigator is given the registry it is being added to.
    navigatorRegistry.addNavigator(GraphNavigator(navigatorRegistry))
    hostController.navigatorRegistry.addNavigator(ScreenNavigator())
    hostController.navigatorRegistry.addNavigator(DialogNavigator())
    return hostController
}

/** Combines the hash codes of the values, starting from 17 with a factor of 31. */
fun hashOf(vararg values: Any?): Int {
    // Each value folds in as result * 31 + hash, and Int overflow wraps. Order matters: hashOf(1,
    // 2) is (17*31+1)*31+2 = 16370, while hashOf(2, 1) is 16400, and no values gives 17.
    var result = 17
    for (value in values) {
        val valueHash = when (value) {
            null -> 0
            is Int -> value
            is Char -> value.code
            is Short -> value.toInt()
            is Byte -> value.toInt()
            is Boolean -> if (value) 1231 else 1237
            is Float -> value.toRawBits()
            is Long -> (value xor (value ushr 32)).toInt()
            is Double -> {
                val bits = value.toRawBits()
                (bits xor (bits ushr 32)).toInt()
            }
            else -> value.hashCode()
        }
        result = result * 31 + valueHash
    }
    return result
}

@Composable
fun rememberHostController(vararg navigators: Navigator): HostController {
    val context = LocalContext.current
    // Keyed on the navigators, so a different set of navigators discards the saved controller and
    // builds a new one.
    val hostController = rememberSaveable(
        *navigators,
        saver = StateSaver(
            save = { _, controller: HostController -> controller.saveState() },
            restore = { state -> createHostController(context).apply { restoreState(state) } }
        )
    ) { createHostController(context) }
    // Runs on every composition, so controllers restored from saved state also get the passed
    // navigators.
    for (navigator in navigators) {
        hostController.navigatorRegistry.addNavigator(navigator)
    }
    return hostController
}

fun throwIllegalArgumentException(message: String): Nothing = throw IllegalArgumentException(message)

fun throwIllegalStateException(message: String): Nothing = throw IllegalStateException(message)
