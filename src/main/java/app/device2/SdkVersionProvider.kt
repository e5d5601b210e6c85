/*
 * Exposes the platform SDK level through an interface whose shared instance reads
 * Build.VERSION.SDK_INT once, when it is created.
 */
package app.device2

import android.os.Build

internal interface SdkVersionProvider {

    val sdkVersion: Int

    companion object Holder {

        val sdkVersionProvider: SdkVersionProvider =
            object : SdkVersionProvider {

                private val sdkInt = Build.VERSION.SDK_INT
                override val sdkVersion: Int
                    get() = sdkInt
            }
    }
}
