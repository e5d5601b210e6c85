package app.favourites

import io.sentry.ILogger
import io.sentry.T_2
import io.sentry.l_2
import io.sentry.util.i_2
import java.lang.reflect.InvocationTargetException
import reflection.ClassLookup

private const val SPACE = " "

/**
 * Collapses runs of spaces and capitalises each word, e.g. "  new   york " becomes "New York";
 * null gives "".
 */
fun String?.normalizeSpaces() = this?.run {
    trim().split(SPACE).filter { it.isNotEmpty() }.joinToString(SPACE) { word ->
        word.replaceFirstChar { it.uppercaseChar() }
    }
} ?: ""

internal object ScopesStorageFactory {

    /**
     * Returns the OpenTelemetry scopes storage when it can be loaded by reflection,
     * otherwise a new default storage.
     */
    @JvmName("create")
    internal fun createScopesStorage(
        classLookup: ClassLookup,
        logger: ILogger
    ): T_2 =
        (if (!i_2.a) {
            // The class is looked up by name first so that an absent OpenTelemetry module leads to
            // the fallback rather than a load failure.
            ClassLookup.isClassAvailable("io.sentry.opentelemetry.OtelContextScopesStorage", logger)
                .let {
                    if (it) ClassLookup.loadClass("io.sentry.opentelemetry.OtelContextScopesStorage", logger) else null
                }?.let {
                    try {
                        // Needs a public no-argument constructor; a failing constructor or a type
                        // other than T_2 gives null, and so the default l_2.
                        it.getDeclaredConstructor().newInstance() as? T_2
                    } catch (e: InstantiationException) {
                        null
                    } catch (e: IllegalAccessException) {
                        null
                    } catch (e: InvocationTargetException) {
                        null
                    } catch (e: NoSuchMethodException) {
                        null
                    }
                }
        } else {
            null
        }) ?: l_2()
}
