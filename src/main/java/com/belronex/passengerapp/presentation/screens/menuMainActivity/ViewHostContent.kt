/*
 * Embeds an existing Android View in Compose so that it fills the width and height it is given,
 * and draws nothing when the view is null.
 */
package com.belronex.passengerapp.presentation.screens.menuMainActivity

import android.view.View
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
internal fun ViewHostContent(view: View?) {
    if (view != null) {
        // The factory returns the given instance rather than building a new one, so that view must
        // not already have a parent.
        AndroidView(
            factory = {
                view
            },
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
        )
    }
}
