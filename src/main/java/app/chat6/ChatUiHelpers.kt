/*
 * Holds stateless helpers for the chat UI: a lazy column that asks for more items when either end
 * is reached, a mapping from java.util.logging levels to android.util.Log priorities, a fixed
 * settings default, and a serializer that turns a Conversation snapshot into a Gson JsonObject.
 * The functions share no state and can be called in any order.
 */
package app.chat6

import android.util.Log
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.async.JsonUtils
import app.async.CsvUtils.toJsonArray
import com.google.gson.JsonObject
import conversation.Conversation
import java.util.logging.Level
import java.util.logging.LogRecord
import reducer.ReducerResult
import settings.SettingsReducerMain

object ChatUiHelpers {
    @JvmStatic
    @Composable
    fun BottomSheetContainer(
        modifier: Modifier,
        onLoadPrevious: () -> Unit = {},
        onLoadMore: () -> Unit,
        state: LazyListState = rememberLazyListState(),
        contentPadding: PaddingValues = PaddingValues(0.dp),
        reverseLayout: Boolean = false,
        verticalArrangement: Arrangement.Vertical = Arrangement.Top,
        horizontalAlignment: Alignment.Horizontal = Alignment.Start,
        flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
        userScrollEnabled: Boolean = true,
        content: LazyListScope.() -> Unit
    ) {
        // Reaching either end of the list asks the caller for more items
        if (!state.canScrollForward) LaunchedEffect(state) { onLoadMore() }
        // Each effect is composed only while its end is reached, so it runs once on arrival and
        // again only after scrolling away and back. A list too short to scroll can move in neither
        // direction, so both callbacks run on first composition.
        if (!state.canScrollBackward) LaunchedEffect(state) { onLoadPrevious() }
        // Arguments are passed by position in LazyColumn's parameter order, so reordering them
        // would pair values with the wrong slots.
        LazyColumn(modifier, state, contentPadding, reverseLayout,
            verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled, content)
    }

    /**
     * WARNING and SEVERE map to Log.WARN, INFO maps to Log.INFO, and CONFIG, FINE and lower map to
     * Log.DEBUG, so no level yields Log.ERROR.
     */
    @JvmStatic
    fun mapLogLevel(levelRecord: LogRecord): Int =
        if (levelRecord.level.intValue() > Level.INFO.intValue()) Log.WARN
        else if (levelRecord.level.intValue() == Level.INFO.intValue()) Log.INFO else Log.DEBUG

    /**
     * Ignores the reducer result and always returns SettingsReducerMain.DEFAULT.
     */
    @JvmStatic
    fun defaultResult(result: ReducerResult): SettingsReducerMain = SettingsReducerMain.DEFAULT

    /**
     * The id, status and channel block are always written, and every later key goes through
     * JsonUtils.addIfNotNull. The nested handoff and resolution objects are built only when their
     * snapshot field is non-null; otherwise null is passed on.
     */
    @JvmStatic
    fun toJson(snapshot: Conversation): JsonObject =
        JsonObject().apply {
            addProperty("id", snapshot.id)
            addProperty("status", snapshot.status.value)
            add("channel", JsonObject().apply {
                addProperty("channel_url", snapshot.channelInfo.url)
                addProperty("last_message_ts", snapshot.channelInfo.lastMessageTs)
            })
            JsonUtils.addIfNotNull(this@apply, "csat", snapshot.csat)
            JsonUtils.addIfNotNull(this@apply, "csat_reason", snapshot.csatReason)

            JsonUtils.addIfNotNull(this, "topics", snapshot.topics?.toJsonArray())
            JsonUtils.addIfNotNull(this, "handoff",
                snapshot.handoff?.let { handoff ->
                    JsonObject().apply {
                        addProperty("type", handoff.type)
                        JsonUtils.addIfNotNull(this, "ticket_id", handoff.ticketId)
                        addProperty("timestamp", handoff.timestamp)
                    }
                }
            )
            JsonUtils.addIfNotNull(this, "csat_type", snapshot.csatType)
            JsonUtils.addIfNotNull(this, "csat_expire_at", snapshot.csatExpireAt)
            JsonUtils.addIfNotNull(this, "resolution",
                snapshot.resolution?.let { resolution ->
                    JsonObject().apply {
                        addProperty("is_resolved", resolution.isResolved)
                        addProperty("determined_by", resolution.determinedBy)
                    }
                }
            )
        }


}
