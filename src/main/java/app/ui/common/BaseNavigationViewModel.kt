/*
 * Fetches navigation parameters once, on the first onStart or onResume, and hands them to an
 * optional suspend callback launched on the IO dispatcher in viewModelScope. A successful fetch
 * first calls onParamsReady on the caller's thread, then passes the result's data. Any other
 * result passes null and skips onParamsReady. After the first dispatch, a flag makes every later
 * lifecycle call return without fetching.
 */
package app.ui.common

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.navigation5.NavigationParamsProvider
import app.result.Result.SuccessResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.NavigationParams

/**
 * There is a set of route parameters which may contain
 * additional pieces of information between views.
 */
abstract class BaseNavigationViewModel :
    BaseViewModel {

    private val onNavigationParams: (suspend (NavigationParams?) -> Unit)?
    private val navigationParamsUseCase: NavigationParamsProvider
    /**
     * True only until the first dispatch; nothing in this class sets it back.
     */
    private var navigationHandled: Boolean

    constructor(
        application: Application,
        getNavigationParamsUseCase: NavigationParamsProvider,
        onNavigationParams: (suspend (NavigationParams?) -> Unit)?,
    ) : super(application) {
        this.navigationParamsUseCase = getNavigationParamsUseCase
        this.onNavigationParams = onNavigationParams
        this.navigationHandled = true
    }

    override fun onStart() {
        dispatchParams()
    }

    override fun onResume() {
        dispatchParams()
    }

    /**
     * Lets a subclass act once the navigation parameters were fetched successfully,
     * even when the result's data is null.
     */
    protected open fun onParamsReady() {
        // No implementation
    }

    private fun dispatchParams() {
        if (!navigationHandled) {
            return
        }
        val result = navigationParamsUseCase.getNavigationParams()
        if (result is SuccessResult) {
            onParamsReady()
            val navigationParams = result.data
            onNavigationParams?.let {
                // viewModelScope work is cancelled when the view model is cleared, so the callback
                // may not run if that happens first.
                viewModelScope.launch(Dispatchers.IO) {
                    it.invoke(navigationParams)
                }
            }
        } else if (onNavigationParams != null) {
            viewModelScope.launch(Dispatchers.IO) {
                onNavigationParams.invoke(null)
            }
        }
        // Cleared whether or not the fetch succeeded, so a failed fetch is not retried on a later
        // onStart or onResume.
        navigationHandled = false
    }

}
