/*
 * Reports device and OS facts read from android.os.Build and system properties. The derived ones
 * (capitalized brand, major version, architecture, display name, app info) are lazies that are
 * computed on first read and then cached.
 */
package app.device2

import android.content.Context
import android.os.Build
import java.util.Locale

internal class DeviceInfoImpl(appContext: Context) : DeviceInfo {

    private val brandName = Build.BRAND ?: ""

    override val model = Build.MODEL ?: ""

    /**
     * PUBLICATION lets racing threads each run the initializer, but all of them see the first
     * stored value. model is already set here because it is declared above.
     */
    private val appInfoLazy = lazy(
        mode = LazyThreadSafetyMode.PUBLICATION,
        initializer = AppInfoFactory(appContext, model)
    )



    override val brand get() = brandLazy.value

    private val brandLazy =
        lazy(mode = LazyThreadSafetyMode.PUBLICATION) {
            with(brandName) {
                if (isNotEmpty()) {
                    buildString {
                        val firstChar = this@with[0]
                        // Only the first character is titlecased, so "samsung" becomes "Samsung"
                        // and "HTC" is unchanged.
                        append(if (firstChar.isLowerCase()) firstChar.titlecase(Locale.US) else firstChar.toString())
                        append(this@with.substring(1))
                    }
                } else {
                    this@with
                }
            }
        }

    override val majorVersion get() = majorVersionLazy.value

    /**
     * Keeps the text before the first dot: "8.1.0" gives "8", and an empty release gives an empty
     * string.
     */
    private val majorVersionLazy =
        lazy(mode = LazyThreadSafetyMode.PUBLICATION) { osVersion.split('.').first() }

    override val architecture get() = architectureLazy.value

    private val architectureLazy =
        lazy(mode = LazyThreadSafetyMode.PUBLICATION) {
            System.getProperty("os.arch") ?: "unknown"
        }

    override val buildId = Build.ID ?: ""

    override val displayName get() = displayNameLazy.value

    private val displayNameLazy =
        lazy(mode = LazyThreadSafetyMode.PUBLICATION) {
            val brand = brand
            val model = model

            // The case-sensitive prefix check avoids doubling the brand: with brand "Google",
            // model "Google Pixel" stays "Google Pixel", while "Pixel 7" becomes "Google Pixel 7".
            if (brand.isBlank() || model.startsWith(brand, ignoreCase = false)) model else "$brand $model"
        }

    override val osName = "Android"

    override val osVersion = Build.VERSION.RELEASE ?: ""


    override val appInfo get() = appInfoLazy.value
}
