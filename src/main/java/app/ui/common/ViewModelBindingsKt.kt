/*
 * Extension functions that subscribe a view model's event streams to their handlers, each tied to
 * the given lifecycle owner so they stop with the view.
 */
package app.ui.common

import alerts.AlertEventHandler
import android.content.Context
import androidx.lifecycle.LifecycleOwner

/**
 * Context may be null and is passed on as is.
 */
fun BaseViewModel.bindMainObservers(
    context: Context?,
    viewLifecycleOwner: LifecycleOwner
) {
    messageEvents.observe(viewLifecycleOwner, MessageEventHandler(context))
    snackbarEvents.observe(viewLifecycleOwner, AlertEventHandler(context, 1))
    messageModelEvents.observe(viewLifecycleOwner, NoticeEventHandler(context))
}


fun BaseViewModel.bindExtraObservers(
    context: Context?,
    viewLifecycleOwner: LifecycleOwner
) = analyticsEvents.observe(viewLifecycleOwner, PromptEventHandler(context))
