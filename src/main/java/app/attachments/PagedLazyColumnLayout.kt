package app.attachments

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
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
     * Fields map to parameters by position, not by name: onRefresh goes to state, onLoadMore to
     * onTap, state to items, arrangement to contentAlignment, alignment to contentPadding,
     * indicatorStyle to indicator, refreshing to snapNearest and onEvent to onIndexChange. Only
     * flags gets its lowest bit set. flagsExtra is passed on unchanged.
     */
    override fun invoke(composer: Composer, changed: Int) {
        ChatUiHelpers.BottomSheetContainer(modifier = modifier, state = onRefresh,
            onTap = onLoadMore, items = state, padding = padding, enabled = enabled,
            contentAlignment = arrangement, contentPadding = alignment,
            indicator = indicatorStyle, snapNearest = refreshing,
            onIndexChange = onEvent, composer, flags or 1, flagsExtra)
    }
}
