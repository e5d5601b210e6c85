/*
 * Renders chat message rows with Jetpack Compose. showMessageRow picks each row's alignment and
 * its group position among its neighbours, pads the row by that position, and dispatches on the
 * message kind to one of ten content slots whose defaults call the show* bubble builders. Each
 * builder wraps a clickable body, where a tap goes to setStorage and a long press to showOptions,
 * in one of two frames: showMessageContainer or showMessageActions. The frame decides from the
 * position, the channel config, the app's attributes and the message data which extra slots
 * appear. showSendingStatus and showDateSeparator stand alone, choosing a slot by send state and a
 * date format by calendar year.
 */
package app.chat5

import android.text.format.DateUtils
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.chat2.SendbirdSdk
import app.config.Configs
import app.grouping.MessageGroupPosition
import app.message.FileMessage
import app.message.GroupMessage
import app.message.MessageItem
import app.message.ScheduledMessage
import app.message.SentMessage
import app.theme.ThemeFlags
import chat.message.SendingStatus
import java.util.Calendar
import reactions2.MentionEntry
import send.SendChecks
import sdk.connection.AppInfo
import textfield.MultipartUtils

/**
 * Draws message.channelUrl as text inside a plain Surface. The backgroundColor parameter is used
 * as the text colour, by default colorScheme.o at 50% alpha; showMessageRow's default groupContent
 * calls this with every default.
 */
@Composable
fun showTextMessage(
    message: GroupMessage,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = MaterialTheme.typography.n,
    backgroundColor: Color = MaterialTheme.colorScheme.o.copy(alpha = 0.5f),
) {
    Surface(modifier = modifier) {
        Text(text = message.channelUrl, color = backgroundColor, style = textStyle)
    }
}

/**
 * Lays out one message row. Defaults are computed from earlier parameters, so the default slot
 * lambdas capture whatever setStorage, showOptions, callbacks and position the caller passed.
 * Passing a custom position therefore changes both this row's padding and the position each
 * default bubble receives.
 */
@Composable

fun showMessageRow(
    previousMessage: MessageItem?,
    message: MessageItem,
    nextMessage: MessageItem?,
    modifier: Modifier = Modifier,
    horizontalArrangement: Alignment =
        if (message is ScheduledMessage || message is GroupMessage) {
            // Scheduled and group items are checked before ownership, so they are centred even
            // when SendChecks.isMine would hold for them.
            Alignment.Center
        } else if (SendChecks.isMine(message)) {
            Alignment.CenterEnd
        } else {
            Alignment.CenterStart
        },
    // Only succeeded messages are grouped with their neighbours
    position: MessageGroupPosition =
        if (message.mentionType != SendingStatus.SUCCEEDED) {
            MessageGroupPosition.Single
        } else {
            // Both calls put the earlier message first, so one helper answers previous-to-current
            // and current-to-next. At the ends of a list, previousMessage or nextMessage is null
            // and is passed on as is.
            val isSameAsPrevious: Boolean = MultipartUtils.isSameMessage(previousMessage, message)
            val isSameAsNext: Boolean = MultipartUtils.isSameMessage(message, nextMessage)

            // With A→B→C where only B matches both neighbours: A is Head (no previous match, next
            // matches), B is Body (both match), C is Tail (previous matches, next does not). A
            // message matching neither neighbour is Single.
            if (!isSameAsPrevious && isSameAsNext)
                MessageGroupPosition.Head
            else if (isSameAsPrevious && !isSameAsNext)
                MessageGroupPosition.Tail
            else if (isSameAsPrevious)
                MessageGroupPosition.Body
            else
                MessageGroupPosition.Single
        },
    setStorage: (MessageItem) -> Unit,
    showOptions: (MessageItem) -> Unit,
    setState: (MessageItem, String, Boolean) -> Unit = { _, _, _ -> },
    setTyping: (MessageItem, MentionEntry) -> Unit = { _, _ -> },
    showLogs: (MessageItem) -> Unit = {},
    textContent: @Composable (SentMessage) -> Unit = {
        showLinkMessage(
            message = it,
            setStorage = setStorage,
            showOptions = showOptions,
            setState = setState,
            setTyping = setTyping,
            showLogs = showLogs,
            position = position,
        )
    },
    fileContent: @Composable (FileMessage) -> Unit = {
        showMediaMessage(
            message = it,
            setStorage = setStorage,
            showOptions = showOptions,
            setState = setState,
            setTyping = setTyping,
            showLogs = showLogs,
            position = position,
        )
    },
    mediaContent: @Composable (FileMessage) -> Unit = {
        showAttachmentMessage(
            message = it,
            setStorage = setStorage,
            showOptions = showOptions,
            setState = setState,
            setTyping = setTyping,
            showLogs = showLogs,
            position = position,
        )
    },
    voiceContent: @Composable (MessageItem) -> Unit = {
        showCardMessage(
            message = it,
            setStorage = setStorage,
            showOptions = showOptions,
            position = position,
        )
    },
    photoContent: @Composable (SentMessage) -> Unit = {
        showPhotoMessage(
            message = it,
            setStorage = setStorage,
            showOptions = showOptions,
            setState = setState,
            setTyping = setTyping,
            showLogs = showLogs,
            position = position,
        )
    },
    attachmentContent: @Composable (FileMessage) -> Unit = {
        showFileMessage(
            message = it,
            setStorage = setStorage,
            showOptions = showOptions,
            setState = setState,
            setTyping = setTyping,
            showLogs = showLogs,
            position = position,
        )
    },
    linkContent: @Composable (FileMessage) -> Unit = {
        showVoiceMessage(
            message = it,
            setStorage = setStorage,
            showOptions = showOptions,
            setState = setState,
            setTyping = setTyping,
            showLogs = showLogs,
            position = position,
        )
    },
    stickerContent: @Composable (MessageItem) -> Unit = {
        showStickerMessage(
            message = it,
            setStorage = setStorage,
            showOptions = showOptions,
            position = position,
        )
    },
    groupContent: @Composable (GroupMessage) -> Unit = { showTextMessage(it) },
    scheduledContent: @Composable (ScheduledMessage) -> Unit = { showDateSeparator(it) },
) {
    // Single and Head get 8dp above, Single and Tail get 8dp below, and Body gets 1dp on both
    // sides. In a run Head, Body, Tail this gives 8/1, 1/1 and 1/8 dp (top/bottom).
    val topPadding = if (position == MessageGroupPosition.Single || position == MessageGroupPosition.Head)
        8.dp else 1.dp
    val bottomPadding = if (position == MessageGroupPosition.Single || position == MessageGroupPosition.Tail)
        8.dp else 1.dp
    // fillMaxWidth lets contentAlignment push the bubble to either edge. A Box that only wrapped
    // its content would make CenterStart and CenterEnd look the same.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = topPadding, bottom = bottomPadding),
        contentAlignment = horizontalArrangement,
    ) {
        // Dispatches on the ordinal of the message kind
        when (MultipartUtils.getMessageType(message).ordinal) {
            0 -> textContent(message as SentMessage)
            1 -> photoContent(message as SentMessage)
            2 -> mediaContent(message as FileMessage)
            3 -> linkContent(message as FileMessage)
            5 -> attachmentContent(message as FileMessage)
            4 -> fileContent(message as FileMessage)
            6 -> groupContent(message as GroupMessage)
            7 -> scheduledContent(message as ScheduledMessage)
            8 -> voiceContent(message)
            9 -> stickerContent(message)
            else -> {}
        }
    }
}

/**
 * Builds a bubble in showMessageContainer whose body is a clickable Column drawing footer and then
 * pathPlaceholder. extraContent is routed to the container's actionsContent slot, so it shows only
 * when reactions are enabled and the message has recipients.
 */
@Composable
fun showMediaMessage(
    message: FileMessage,
    modifier: Modifier = Modifier,
    setStorage: (MessageItem) -> Unit,
    showOptions: (MessageItem) -> Unit,
    setState: (MessageItem, String, Boolean) -> Unit,
    setTyping: (MessageItem, MentionEntry) -> Unit,
    showLogs: (MessageItem) -> Unit,
    minFileSize: Color = MaterialTheme.colorScheme.a,
    position: MessageGroupPosition = MessageGroupPosition.Single,
    footer: @Composable () -> Unit = {},
    pathPlaceholder: @Composable () -> Unit = {},
    extraContent: @Composable (MessageItem) -> Unit = {},
) {
    showMessageContainer(
        message = message,
        modifier = modifier,
        position = position,
        actionsContent = { extraContent(message) },
        content = {
            Column(
                modifier = Modifier.combinedClickable(
                    onClick = { setStorage(message) },
                    onLongClick = { showOptions(message) },
                ),
            ) {
                // This footer is drawn inside the bubble body, above pathPlaceholder, not in the
                // frame's own footer slot.
                footer()
                pathPlaceholder()
            }
        },
    )
}

/**
 * Uses the same frame and slot routing as showMediaMessage, but the body is an empty clickable
 * Box. The minFileSize default is chosen between two scheme colours by ThemeFlags.isDark at
 * composition.
 */
@Composable
fun showAttachmentMessage(
    message: FileMessage,
    modifier: Modifier = Modifier,
    setStorage: (MessageItem) -> Unit,
    showOptions: (MessageItem) -> Unit,
    setState: (MessageItem, String, Boolean) -> Unit,
    setTyping: (MessageItem, MentionEntry) -> Unit,
    showLogs: (MessageItem) -> Unit,
    minFileSize: Color =
        if (ThemeFlags.isDark) MaterialTheme.colorScheme.H else MaterialTheme.colorScheme.D,
    position: MessageGroupPosition = MessageGroupPosition.Single,
    extraContent: @Composable (MessageItem) -> Unit = {},
) {
    showMessageContainer(
        message = message,
        modifier = modifier,
        position = position,
        actionsContent = { extraContent(message) },
        content = {
            Box(
                modifier = Modifier.combinedClickable(
                    onClick = { setStorage(message) },
                    onLongClick = { showOptions(message) },
                ),
            )
        },
    )
}

/**
 * Frame used by showMediaMessage, showAttachmentMessage, showLinkMessage and showCardMessage. It
 * lays out an optional header and footer followed by a Surface bubble that holds content and two
 * optional slots, in a bottom-aligned Row with 4dp gaps.
 */
@Composable
fun showMessageContainer(
    message: MessageItem,
    modifier: Modifier = Modifier,
    position: MessageGroupPosition,
    header: @Composable () -> Unit = {},
    footer: @Composable () -> Unit = {},
    extraContent: @Composable () -> Unit = {},
    actionsContent: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    val positionDefault = MessageGroupPosition.Single
    val config = Configs.getChannelConfig()
    // The && chain stops at a null appInfo before the attribute list is read. extraContent needs
    // all four checks to pass: app info present, its attributes listing enable_og_tag, the channel
    // config's enableOgTag, and message.ogMetaData set.
    val appInfo = SendbirdSdk.main(true).context.appInfo
    val trailingTimestamp = appInfo != null &&
        appInfo.getApplicationAttributes().contains("enable_og_tag") &&
        config.enableOgTag &&
        message.ogMetaData != null

    // actionsContent needs reactions enabled in the channel config and at least one recipient, so
    // a message with an empty recipients list never shows it.
    val hasRecipientAvatars =
        Configs.getChannelConfig().isReactionEnabled() && message.recipients.isNotEmpty()

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Bottom,
    ) {
        // positionDefault is fixed to Single, so header and footer appear only for Single and Tail
        // rows. A Head, Body, Tail run draws them once, in front of its last bubble.
        if (position == positionDefault || position == MessageGroupPosition.Tail) {
            header()
            footer()
        }

        val shape = MaterialTheme.shapes.d
        val backgroundColor = MaterialTheme.colorScheme.D
        val contentColor = MaterialTheme.colorScheme.H
        Surface(
            androidx.compose.foundation.layout.d_2.b(Modifier),
            shape,
            backgroundColor,
            contentColor,
        ) {
            // Inside the bubble the order is content, then extraContent, then actionsContent. Each
            // extra slot is tested on its own, so both, one or neither can appear.
            Column {
                content()
                if (trailingTimestamp) {
                    extraContent()
                }
                if (hasRecipientAvatars) {
                    actionsContent()
                }
            }
        }
    }
}

/**
 * Text bubble in showMessageContainer showing message.channelUrl, clickable for tap and long
 * press, with backgroundColor as the text colour. footer goes to extraContent and header to
 * actionsContent, so footer depends on the enable_og_tag checks and header on reactions and
 * recipients.
 */
@Composable
fun showLinkMessage(
    message: SentMessage,
    modifier: Modifier = Modifier,
    setStorage: (MessageItem) -> Unit,
    showOptions: (MessageItem) -> Unit,
    setState: (MessageItem, String, Boolean) -> Unit,
    setTyping: (MessageItem, MentionEntry) -> Unit,
    showLogs: (MessageItem) -> Unit,
    maxQueueSize: Color = MaterialTheme.colorScheme.a,
    textStyle: TextStyle = MaterialTheme.typography.l,
    backgroundColor: Color = MaterialTheme.colorScheme.n.copy(alpha = 0.8f),
    position: MessageGroupPosition = MessageGroupPosition.Single,
    footer: @Composable (MessageItem) -> Unit = {},
    header: @Composable (MessageItem) -> Unit = {},
) {
    showMessageContainer(
        message = message,
        modifier = modifier,
        position = position,
        extraContent = { footer(message) },
        actionsContent = { header(message) },
        content = {
            Text(
                text = message.channelUrl,
                modifier = Modifier.combinedClickable(
                    onClick = { setStorage(message) },
                    onLongClick = { showOptions(message) },
                ),
                color = backgroundColor,
                style = textStyle,
            )
        },
    )
}

/**
 * Empty clickable Box in showMessageContainer with the slot mapping reversed from showLinkMessage:
 * header goes to extraContent and footer to actionsContent. showMessageRow's default voiceContent
 * omits setState, setTyping and showLogs and relies on their no-op defaults.
 */
@Composable
fun showCardMessage(
    message: MessageItem,
    modifier: Modifier = Modifier,
    setStorage: (MessageItem) -> Unit,
    showOptions: (MessageItem) -> Unit,
    setState: (MessageItem, String, Boolean) -> Unit = { _, _, _ -> },
    setTyping: (MessageItem, MentionEntry) -> Unit = { _, _ -> },
    showLogs: (MessageItem) -> Unit = {},
    cardSize: Color = MaterialTheme.colorScheme.a,
    position: MessageGroupPosition = MessageGroupPosition.Single,
    footer: @Composable (MessageItem) -> Unit = {},
    header: @Composable (MessageItem) -> Unit = {},
) {
    showMessageContainer(
        message = message,
        modifier = modifier,
        position = position,
        extraContent = { header(message) },
        actionsContent = { footer(message) },
        content = {
            Box(
                modifier = Modifier.combinedClickable(
                    onClick = { setStorage(message) },
                    onLongClick = { showOptions(message) },
                ),
            )
        },
    )
}

/**
 * Uses showMessageActions rather than showMessageContainer, passing position as positionDefault.
 * The body is a clickable Column of footer over metaInfo, and extraContent goes to actionsContent,
 * so it shows only with reactions enabled and recipients present.
 */
@Composable
fun showFileMessage(
    message: FileMessage,
    modifier: Modifier = Modifier,
    setStorage: (MessageItem) -> Unit,
    showOptions: (MessageItem) -> Unit,
    setState: (MessageItem, String, Boolean) -> Unit,
    setTyping: (MessageItem, MentionEntry) -> Unit,
    showLogs: (MessageItem) -> Unit,
    fileSize: Color =
        if (ThemeFlags.isDark) MaterialTheme.colorScheme.H else MaterialTheme.colorScheme.D,
    position: MessageGroupPosition = MessageGroupPosition.Single,
    footer: @Composable () -> Unit = {},
    metaInfo: @Composable () -> Unit = {},
    extraContent: @Composable (MessageItem) -> Unit = {},
) {
    showMessageActions(
        message = message,
        modifier = modifier,
        positionDefault = position,
        actionsContent = { extraContent(message) },
        content = {
            Column(
                modifier = Modifier.combinedClickable(
                    onClick = { setStorage(message) },
                    onLongClick = { showOptions(message) },
                ),
            ) {
                footer()
                metaInfo()
            }
        },
    )
}


/**
 * Empty clickable Box in showMessageActions. footer is its only slot and lands in actionsContent,
 * so with reactions off or no recipients the bubble holds nothing but the Box.
 */
@Composable
fun showVoiceMessage(
    message: FileMessage,
    modifier: Modifier = Modifier,
    setStorage: (MessageItem) -> Unit,
    showOptions: (MessageItem) -> Unit,
    setState: (MessageItem, String, Boolean) -> Unit,
    setTyping: (MessageItem, MentionEntry) -> Unit,
    showLogs: (MessageItem) -> Unit,
    fileSize: Color =
        if (ThemeFlags.isDark) MaterialTheme.colorScheme.H else MaterialTheme.colorScheme.D,
    position: MessageGroupPosition = MessageGroupPosition.Single,
    footer: @Composable (MessageItem) -> Unit = {},
) {
    showMessageActions(
        message = message,
        modifier = modifier,
        positionDefault = position,
        actionsContent = { footer(message) },
        content = {
            Box(
                modifier = Modifier.combinedClickable(
                    onClick = { setStorage(message) },
                    onLongClick = { showOptions(message) },
                ),
            )
        },
    )
}

/**
 * Frame with a leading slot, optional slots above and after the bubble, and the bubble itself, in
 * a bottom-aligned Row with 12dp gaps. The composable slots onClick, onLongClick and
 * onListingSelect are content, placed by positionDefault. Single shows all of them. Head shows
 * onClick above the bubble. Tail shows the leading slot and onLongClick. Body shows none, but
 * keeps the leading slot's space.
 */
@Composable
fun showMessageActions(
    message: MessageItem,
    modifier: Modifier = Modifier,
    positionDefault: MessageGroupPosition = MessageGroupPosition.Single,
    onPositionChange: @Composable () -> Unit = {},
    onClick: @Composable () -> Unit = {},
    onLongClick: @Composable () -> Unit = {},
    onListingSelect: @Composable () -> Unit = {},
    actionsContent: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    val config = Configs.getChannelConfig()
    val appInfo = SendbirdSdk.main(true).context.appInfo
    // Same four-part check as showMessageContainer, but here it gates onListingSelect instead of
    // extraContent.
    val trailingTimestamp = appInfo != null &&
        appInfo.getApplicationAttributes().contains("enable_og_tag") &&
        config.enableOgTag &&
        message.ogMetaData != null

    // Gates actionsContent exactly as in showMessageContainer: reactions enabled and a non-empty
    // recipients list.
    val hasRecipientAvatars =
        Configs.getChannelConfig().isReactionEnabled() && message.recipients.isNotEmpty()

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Bottom,
    ) {
        // The slot keeps its space but is only visible for Single and Tail positions
        Box(
            modifier = Modifier.alpha(
                if (positionDefault == MessageGroupPosition.Single || positionDefault == MessageGroupPosition.Tail) 1f else 0f
            ),
        ) {
            onPositionChange()
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Head rows get this slot above the bubble and Tail rows do not, the mirror of the
            // trailing slot. A grouped run therefore shows it once, on its first message.
            if (positionDefault == MessageGroupPosition.Single || positionDefault == MessageGroupPosition.Head) {
                onClick()
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Bottom,
            ) {
                val shape = MaterialTheme.shapes.d
                val backgroundColor = MaterialTheme.colorScheme.D
                val contentColor = MaterialTheme.colorScheme.H
                Surface(
                    androidx.compose.foundation.layout.d_2.b(Modifier),
                    shape,
                    backgroundColor,
                    contentColor,
                ) {
                    Column {
                        content()
                        if (trailingTimestamp) {
                            onListingSelect()
                        }
                        if (hasRecipientAvatars) {
                            actionsContent()
                        }
                    }
                }
                // Sits after the Surface in the inner Row, level with the bubble's bottom edge.
                // Only Single and Tail rows draw it, so a run shows it once, at its end.
                if (positionDefault == MessageGroupPosition.Single || positionDefault == MessageGroupPosition.Tail) {
                    onLongClick()
                }
            }
        }
    }
}

/**
 * Text bubble in showMessageActions showing message.channelUrl in textStyle, coloured by
 * backgroundColor. header goes to onListingSelect, so it depends on the enable_og_tag checks;
 * footer goes to actionsContent, so it depends on reactions and recipients.
 */
@Composable
fun showPhotoMessage(
    message: SentMessage,
    modifier: Modifier = Modifier,
    setStorage: (MessageItem) -> Unit,
    showOptions: (MessageItem) -> Unit,
    setState: (MessageItem, String, Boolean) -> Unit,
    setTyping: (MessageItem, MentionEntry) -> Unit,
    showLogs: (MessageItem) -> Unit,
    maxQueueSize: Color =
        if (ThemeFlags.isDark) MaterialTheme.colorScheme.H else MaterialTheme.colorScheme.D,
    textStyle: TextStyle = MaterialTheme.typography.l,
    backgroundColor: Color = MaterialTheme.colorScheme.o,
    position: MessageGroupPosition = MessageGroupPosition.Single,
    footer: @Composable (MessageItem) -> Unit = {},
    header: @Composable (MessageItem) -> Unit = {},
) {
    showMessageActions(
        message = message,
        modifier = modifier,
        positionDefault = position,
        onListingSelect = { header(message) },
        actionsContent = { footer(message) },
        content = {
            Text(
                text = message.channelUrl,
                modifier = Modifier.combinedClickable(
                    onClick = { setStorage(message) },
                    onLongClick = { showOptions(message) },
                ),
                color = backgroundColor,
                style = textStyle,
            )
        },
    )
}

/**
 * Empty clickable Box in showMessageActions, with footer in onListingSelect and header in
 * actionsContent, the reverse of showPhotoMessage's mapping. showMessageRow's default
 * stickerContent passes four arguments and relies on the no-op defaults for the rest.
 */
@Composable
fun showStickerMessage(
    message: MessageItem,
    modifier: Modifier = Modifier,
    setStorage: (MessageItem) -> Unit,
    showOptions: (MessageItem) -> Unit,
    setState: (MessageItem, String, Boolean) -> Unit = { _, _, _ -> },
    setTyping: (MessageItem, MentionEntry) -> Unit = { _, _ -> },
    showLogs: (MessageItem) -> Unit = {},
    maxQueueSize: Color = MaterialTheme.colorScheme.v,
    position: MessageGroupPosition = MessageGroupPosition.Single,
    footer: @Composable (MessageItem) -> Unit = {},
    header: @Composable (MessageItem) -> Unit = {},
) {
    showMessageActions(
        message = message,
        modifier = modifier,
        positionDefault = position,
        onListingSelect = { footer(message) },
        actionsContent = { header(message) },
        content = {
            Box(
                modifier = Modifier.combinedClickable(
                    onClick = { setStorage(message) },
                    onLongClick = { showOptions(message) },
                ),
            )
        },
    )
}

/**
 * Draws exactly one slot, chosen by sendingStatus. For SUCCEEDED the counts are tested in order.
 * messageQueue 0 selects onListingSelect even when maxMessageCount is also 0. messageQueue 3 with
 * maxMessageCount 0 selects actionsContent. Both nonzero select onListingDeselect. modifier is
 * applied only to the fallback Icon.
 */
@Composable
fun showSendingStatus(
    messageQueue: Int,
    maxMessageCount: Int,
    sendingStatus: SendingStatus,
    modifier: Modifier = Modifier,
    onClick: @Composable () -> Unit = {},
    onLongClick: @Composable () -> Unit = {},
    onListingSelect: @Composable () -> Unit = {},
    onListingDeselect: @Composable () -> Unit = {},
    actionsContent: @Composable () -> Unit = {},
) {
    when (sendingStatus) {
        SendingStatus.SUCCEEDED -> {
            if (messageQueue == 0) {
                onListingSelect()
            } else if (maxMessageCount == 0) {
                actionsContent()
            } else {
                onListingDeselect()
            }
        }
        SendingStatus.PENDING -> onClick()
        // CANCELED and FAILED share one slot. Any status not listed falls to the else branch,
        // which draws a drawable loaded by resource id with no content description.
        SendingStatus.CANCELED, SendingStatus.FAILED -> onLongClick()
        else -> Icon(
            painter = painterResource(2131165596),
            contentDescription = null,
            modifier = modifier,
        )
    }
}

/**
 * Rounded Surface holding a one-line date for the scheduled message's createdAt. The default
 * colours are picked by ThemeFlags.isDark when the defaults are evaluated, and the text colour
 * comes from the maxWidth parameter.
 */
@Composable
fun showDateSeparator(
    message: ScheduledMessage,
    modifier: Modifier = Modifier,
    backgroundColor: Color =
        if (ThemeFlags.isDark) MaterialTheme.colorScheme.t.copy(alpha = 0.38f)
        else MaterialTheme.colorScheme.t.copy(alpha = 0.5f),
    maxWidth: Color =
        if (ThemeFlags.isDark) MaterialTheme.colorScheme.o.copy(alpha = 0.5f)
        else MaterialTheme.colorScheme.v.copy(alpha = 0.8f),
    textStyle: TextStyle = MaterialTheme.typography.o,
) {
    Surface(
        modifier = modifier,
        shape = MaterialTheme.shapes.d,
        color = backgroundColor,
    ) {
        val timestamp = message.createdAt
        // Both Calendars use the default time zone and locale, and only their YEAR fields are
        // compared. A message from the last evening of the previous year, viewed just after
        // midnight, shows the year. One from early this year shows weekday and date without it.
        val today = Calendar.getInstance()
        val messageTime = Calendar.getInstance().apply { timeInMillis = timestamp }

        val dateText = if (today.get(Calendar.YEAR) == messageTime.get(Calendar.YEAR)) {
            // Same year: weekday and date without the year
            DateUtils.formatDateTime(
                null, timestamp,
                DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_SHOW_DATE or
                    DateUtils.FORMAT_ABBREV_WEEKDAY or DateUtils.FORMAT_ABBREV_MONTH
            )
        } else {
            // Another year: date with the year
            DateUtils.formatDateTime(
                null, timestamp,
                DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_MONTH
            )
        }

        // padding(10.dp, 4.dp) means horizontal then vertical: 10dp on each side and 4dp above and
        // below the text.
        Text(
            text = dateText,
            modifier = Modifier.padding(10.dp, 4.dp),
            color = maxWidth,
            style = textStyle,
        )
    }
}

/** The attributes of the app the chat SDK's app info keeps, as the chat server listed them. */
private fun AppInfo.getApplicationAttributes(): List<String> = applicationAttributes

/**
 * [showLinkMessage] in the compiled form its restart lambda ([MessageContentHost]) calls: the
 * background colour packed, the slots with their composer, and a set bit of [defaults] (by the
 * parameter's position) leaving that parameter at its default.
 */
fun MessageContent(
    message: SentMessage, modifier: Modifier, setStorage: (SentMessage) -> Unit, showOptions: (SentMessage) -> Unit,
    setState: (MessageItem, String, Boolean) -> Unit, setTyping: (MessageItem, MentionEntry) -> Unit, showLogs: (MessageItem) -> Unit,
    maxQueueSize: Color, textStyle: TextStyle, backgroundColor: Long, position: MessageGroupPosition,
    footer: (SentMessage, androidx.compose.runtime.Composer, Int) -> Unit, header: (MessageItem, androidx.compose.runtime.Composer, Int) -> Unit,
    composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
) = showLinkMessage(
    message,
    if (defaults and 0x2 != 0) Modifier else modifier,
    { setStorage(it as SentMessage) },
    { showOptions(it as SentMessage) },
    setState,
    setTyping,
    showLogs,
    if (defaults and 0x80 != 0) MaterialTheme.colorScheme.a else maxQueueSize,
    if (defaults and 0x100 != 0) MaterialTheme.typography.l else textStyle,
    if (defaults and 0x200 != 0) MaterialTheme.colorScheme.n.copy(alpha = 0.8f) else Color(backgroundColor),
    if (defaults and 0x400 != 0) MessageGroupPosition.Single else position,
    { if (defaults and 0x800 == 0) footer(it as SentMessage, composer, 0) },
    { if (defaults and 0x1000 == 0) header(it, composer, 0) },
)

/** [showCardMessage] in the compiled form its restart lambda ([MessageItemHost]) calls, every parameter given. */
fun MessageItemView(
    message: MessageItem, modifier: Modifier, setStorage: (MessageItem) -> Unit, showOptions: (MessageItem) -> Unit,
    setState: (MessageItem, String, Boolean) -> Unit, setTyping: (MessageItem, MentionEntry) -> Unit, showLogs: (MessageItem) -> Unit,
    cardSize: Color, position: MessageGroupPosition, footer: (MessageItem, androidx.compose.runtime.Composer, Int) -> Unit,
    header: (MessageItem, androidx.compose.runtime.Composer, Int) -> Unit, composer: androidx.compose.runtime.Composer, changed: Int,
) = showCardMessage(
    message, modifier, setStorage, showOptions, setState, setTyping, showLogs, cardSize, position,
    { footer(it, composer, 0) },
    { header(it, composer, 0) },
)
