// Stand-in for the payment SDK's app info reader under its short package (appinfo.AppInfoReader):
// the app's package name and version name, read from the package manager.
package appinfo

import android.content.Context
import android.content.pm.PackageManager

class AppInfoReader(val packageName: String, val versionName: String?) {
    companion object {
        @JvmStatic
        fun read(context: Context): AppInfoReader {
            val versionName = try {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                // An app not known to the package manager has no version name.
                null
            }
            return AppInfoReader(context.packageName, versionName)
        }
    }
}
