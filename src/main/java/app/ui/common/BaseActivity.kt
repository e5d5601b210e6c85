/*
 * Base for activities that each own one view model of a given class. On create it styles the
 * status bar, injects dependencies through Dagger, then binds the view model's observers to this
 * activity, and that first read builds the view model from the injected factory. Permission
 * results are passed on to the last child fragment of the first fragment the activity hosts.
 */
package app.ui.common

import android.graphics.Color
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
import android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
import android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.booking.AppLogger
import app.booking.logTag
import app.injection.ViewModelFactory
import app.theme.ThemeColors
import dagger.android.AndroidInjection
import javax.inject.Inject

abstract class BaseActivity<T : BaseViewModel>(
    private val viewModelClass: Class<T>,
) : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<T>

    /**
     * Built on first read and kept in this activity's ViewModelStore. Reading it before injection
     * throws, since viewModelFactory is lateinit.
     */
    val viewModel: T by lazy {
        ViewModelProvider(
            viewModelStore,
            viewModelFactory,
        )[viewModelClass]
    }

    /**
     * Runs before super.onCreate and before injection, so overrides must not read injected fields
     * or viewModel.
     */
    open fun computeTheme() {
        window?.let {
            if (VERSION.SDK_INT < VERSION_CODES.R) {
                it.clearFlags(FLAG_TRANSLUCENT_STATUS)
                it.addFlags(FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // This assignment replaces every earlier system UI flag. Below Android R, light
                // mode therefore ends with fullscreen layout plus the light status bar. On R and
                // later the existing flags are kept and only the light bit is added.
                it.decorView.systemUiVisibility = SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                it.statusBarColor = Color.TRANSPARENT
            }
            if (!ThemeColors.isDarkMode(this)) {
                it.decorView.systemUiVisibility = it.decorView.systemUiVisibility or SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        computeTheme()
        super.onCreate(savedInstanceState)
        // Must stay before the next line, whose first read of viewModel needs the injected
        // factory.
        AndroidInjection.inject(this)
        viewModel.bindMainObservers(this, this)
    }

    /**
     * Dispatches result from requesting permission (via onRequestPermissionsResult)
     * and forwards result to the top child fragment of the first fragment.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // With either array empty, nothing is logged or forwarded.
        if ((permissions.isNotEmpty()) && (grantResults.isNotEmpty())) {
            val grantedPermission = permissions[0]
            AppLogger.info(
                logTag(),
                "Granted data $grantedPermission by request code $requestCode can be handled.",
            )
            val fragment = getTopFragment()
            if (fragment != null) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
            } else {
                AppLogger.w(
                    logTag(),
                    "Unable to forward call to fragment for onRequestPermissionsResult. No fragments found in fragment manager.",
                )
            }
        }
    }

    /**
     * Looks only at the first top-level fragment. If that host's children are [A, B], it returns
     * B. With no top-level fragment or no children, it returns null.
     */
    private fun getTopFragment(): Fragment? {
        return if (supportFragmentManager.fragments.size > 0) {
            val hostFragment = supportFragmentManager.fragments[0]
            val hostFragmentManager = hostFragment?.childFragmentManager
            if (hostFragmentManager?.fragments != null) {
                hostFragmentManager.fragments.lastOrNull()
            } else {
                null
            }
        } else {
            null
        }
    }
}
