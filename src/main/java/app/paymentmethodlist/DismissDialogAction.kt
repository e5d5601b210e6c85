/*
 * Builds a dismiss callback that hides a dialog by clearing its visibility flag.
 */
package app.paymentmethodlist

import androidx.compose.runtime.MutableState

internal fun dismissCancelCard(dialogVisible: MutableState<Boolean>): () -> Unit = { dialogVisible.value = false }
