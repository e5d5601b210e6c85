/*
 * Lets screens observe one mutable loading flag, which BaseViewModel implements.
 */
package app.ui.common

import androidx.lifecycle.MutableLiveData

interface LoadingStateProvider {
    val loadingState: MutableLiveData<Boolean>
}
