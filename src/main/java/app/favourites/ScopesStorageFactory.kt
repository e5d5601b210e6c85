package app.favourites

import io.sentry.ILogger
import io.sentry.IScopesStorage
import io.sentry.DefaultScopesStorage
import io.sentry.util.Platform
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
    ): IScopesStorage =
        (if (!Platform.isAndroid()) {
            // The class is looked up by name first so that an absent OpenTelemetry module leads to
            // the fallback rather than a load failure.
            ClassLookup.isClassAvailable("io.sentry.opentelemetry.OtelContextScopesStorage", logger)
                .let {
                    if (it) ClassLookup.loadClass("io.sentry.opentelemetry.OtelContextScopesStorage", logger) else null
                }?.let {
                    try {
                        // Needs a public no-argument constructor; a failing constructor or a type
                        // other than IScopesStorage gives null, and so the default DefaultScopesStorage.
                        it.getDeclaredConstructor().newInstance() as? IScopesStorage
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
        }) ?: DefaultScopesStorage()
}
