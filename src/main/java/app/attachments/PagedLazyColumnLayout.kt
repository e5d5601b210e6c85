/*
 * Holds the arguments for ChatUiHelpers.BottomSheetContainer and replays them when invoked as
 * (Composer, Int) content. Several fields carry names that differ from the container parameters
 * they fill, so the mapping rests on position alone. onEvent is the LazyListScope builder that
 * supplies the list's items.
 */
package app.attachments

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.chat6.ChatUiHelpers
import kotlin.jvm.internal.Lambda

internal class PagedLazyColumnLayout(
    private val modifier: Modifier,
    private val onRefresh: () -> Unit,
    private val onLoadMore: () -> Unit,
    private val state: LazyListState,
    private val padding: PaddingValues,
    private val enabled: Boolean,
    private val arrangement: Arrangement.Vertical,
    private val alignment: Alignment.Horizontal,
    private val indicatorStyle: FlingBehavior,
    private val refreshing: Boolean,
    private val onEvent: Function1<LazyListScope, Unit>,
    private val flags: Int,
    private val flagsExtra: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Fields map to the container's parameters by position: onRefresh is its onLoadPrevious, enabled
     * its reverseLayout, indicatorStyle its flingBehavior, refreshing its userScrollEnabled and
     * onEvent its content.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // All eleven values are passed positionally; reordering the constructor's fields without
        // reordering this call would silently hand, for example, enabled to a different Boolean
        // parameter of the container.
        ChatUiHelpers.BottomSheetContainer(modifier, onRefresh, onLoadMore, state, padding, enabled,
            arrangement, alignment, indicatorStyle, refreshing, onEvent)
    }
}
