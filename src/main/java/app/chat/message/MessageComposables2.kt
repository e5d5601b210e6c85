/*
 * Renders one chat message row in Compose, along with the pieces inside it. Direction picks the
 * layout. An outgoing message puts the status beside a bubble drawn in the caller's colours as
 * given. An incoming message adds an avatar and a bubble whose colours depend on the sender's
 * role. Both bubbles show the text between fixed spacers and, when the message has reactions, a
 * row of emoji chips whose image requests also go through ImageRequestConfig. The object at the
 * end takes colours as Long values and forwards them, reordered, to the composables.
 */
package app.chat.message

import app.R
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import app.theme.TypographyPresets
import coil3.request.ImageRequest.Builder as ImageRequestBuilder
import app.image.ImageRequestConfig
import Q0.ImageResource
import app.theme.shapeDefault as LocalThemeColors
import app.clock.ColorConverter
import chat.sendbird.ChannelUserRole as UserType
import coil3.compose.AsyncImage

/**
 * Lays out one message by direction and holds no state, so every input comes from the caller, and
 * the same two callbacks go to whichever bubble is chosen. borderColor defaults to transparent, so
 * a caller that omits it gets no visible outline on the trailing bubble, and none on the incoming
 * bubble for DRIVER or PASSENGER senders.
 */
@Composable
fun MessageItem(
    message: MessageModel,
    backgroundColor: Color,
    borderColor: Color = Color.Transparent,
    textColor: Color,
    isOutgoing: Boolean,
    onMessageClick: () -> Unit,
    onMessageLongClick: () -> Unit
) {
    Box(
        modifier = Modifier.padding(vertical = Dimens.defaultPadding ),
        contentAlignment = Alignment.TopStart
    ) {
        // The outgoing branch uses MessageBubbleTrailing, which never looks at the sender's role,
        // so the caller's three colours always reach it unchanged.
        if (isOutgoing) {
            // Outgoing message: status first, then the bubble
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Message Bubble Column
                Column(
                    modifier = Modifier.weight(1f), // Allow the message bubble to take up available space
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Status is placed before the bubble here, so it sits on the bubble's left.
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // read takes isOutgoing, so it is always true in this branch and always
                        // false in the other; aligning the status to the Row's bottom lines it up
                        // with the bubble's bottom edge.
                        MessageStatusContent(
                            modifier = Modifier.align(Alignment.Bottom),
                            message = message,
                            read = isOutgoing
                        )

                        Spacer(modifier = Modifier.width(Dimens.defaultPadding))

                        MessageBubbleTrailing(
                            borderColor = borderColor,
                            onClick = onMessageClick,
                            onLongPress = onMessageLongClick,
                            backgroundColor = backgroundColor,
                            message = message,
                            textColor = textColor
                        )
                    }

                }
            }

        } else {

            // Bottom alignment keeps the avatar level with the bottom of the bubble column rather
            // than its top.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom
            ) {
                // Sender avatar
                app.chat.message.AvatarImage(message = message)

                Spacer(modifier = Modifier.width(Dimens.defaultPadding))

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Adds one defaultPadding above the bubble; since the Row is bottom-aligned,
                    // this makes the column taller without moving the avatar.
                    Spacer(modifier = Modifier.height(Dimens.defaultPadding))

                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // weight(1f) gives this column the width its Row has left after any other
                        // children.
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                MessageBubble(
                                    borderColor = borderColor,
                                    message = message,
                                    onClick = onMessageClick,
                                    onLongPress = onMessageLongClick,
                                    backgroundColor = backgroundColor,
                                    textColor = textColor
                                )

                                Spacer(modifier = Modifier.width(Dimens.defaultPadding))

                                // Here the status follows the bubble, the mirror of the outgoing
                                // order.
                                MessageStatusContent(
                                    modifier = Modifier.align(Alignment.Bottom),
                                    message = message,
                                    read = isOutgoing
                                )
                            }

                        }
                    }

                }
            }

        }
    }
}


/**
 * Draws the incoming bubble. The caller's colours apply only when userType is DRIVER or PASSENGER;
 * every other role gets colours chosen from the theme and the system dark setting. clip comes
 * first in the chain, so the click ripple, the border and the RectangleShape background are all
 * cut to the rounded corners.
 */
@Composable
private fun MessageBubble(
    borderColor: Color,
    message: MessageModel,
    onClick: () -> Unit,
    onLongPress: () -> Unit,
    backgroundColor: Color,
    textColor: Color
) {

    // Messages from operators or unknown senders are tinted toward the theme colours
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(Dimens.cornerRadius))
            .combinedClickable(
            onClick = onClick,
            onLongClick = onLongPress
        )
            .border(
                width = 1.dp,
                color = if (message.userType == UserType.DRIVER || message.userType == UserType.PASSENGER) {
                    borderColor
                } else {
                    // In dark theme a bubble from any other role has a transparent border, so only
                    // its background marks its edge.
                    if (isSystemInDarkTheme()) {
                        Color.Transparent
                    } else {
                        // Light theme mixes the caller's border colour with the theme neutral at
                        // fraction 0.95, with the weighting left to ColorConverter.blend.
                        ColorConverter.blend(
                            color1 = borderColor,
                            color2 = LocalThemeColors.current.neutral,
                            fraction = 0.95f,
                        )
                    }
                },
                shape = RoundedCornerShape(Dimens.cornerRadius)
            )
            .background(
                color = if (message.userType == UserType.DRIVER || message.userType == UserType.PASSENGER) {
                    backgroundColor
                } else {
                    if (isSystemInDarkTheme()) {
                        // Dark theme blends the background with differentErrorColor at 0.6, while
                        // light theme uses neutral at 0.90, so the same role gets a different
                        // partner colour in each mode.
                        ColorConverter.blend(
                            color1 = backgroundColor,
                            color2 = LocalThemeColors.current.differentErrorColor,
                            fraction = 0.6f,
                        )
                    } else {
                        ColorConverter.blend(
                            color1 = backgroundColor,
                            color2 = LocalThemeColors.current.neutral,
                            fraction = 0.90f,
                        )
                    }
                },
                shape = RectangleShape
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(12.dp))

        Text(
            text = message.messageText,
            modifier = Modifier.padding(horizontal = 12.dp),
            color = if (message.userType == UserType.DRIVER || message.userType == UserType.PASSENGER) {
                textColor
            } else {
                // For these roles textColor is ignored and the theme's secondaryText is used in
                // both light and dark theme.
                LocalThemeColors.current.secondaryText
            },
            style = TypographyPresets.defaultTypography.bodyText,
        )

        // With reactions, the bottom gap shrinks from 12.dp to 8.dp and the reaction row follows.
        // That row has no horizontal inset here, so it starts at the bubble's left edge while the
        // text is inset by 12.dp.
        if(message.reactions.isNotEmpty()){
            Spacer(modifier = Modifier.height(8.dp))

            Reactions(message = message)

        } else {
            Spacer(modifier = Modifier.height(12.dp))
        }

    }
}

/**
 * Outgoing counterpart of MessageBubble, with the same spacing and reaction handling but no role
 * check, so borderColor, backgroundColor and textColor are used exactly as passed. Its border
 * comes before combinedClickable, while MessageBubble puts it after; both follow clip, so the
 * rounded corners hold either way.
 */
@Composable
private fun MessageBubbleTrailing(
    borderColor: Color,
    onClick: () -> Unit,
    onLongPress: () -> Unit,
    backgroundColor: Color,
    message: MessageModel,
    textColor: Color
) {

    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(Dimens.cornerRadius))
            .border(
                width = 1.dp,
                color = borderColor,
                shape = RoundedCornerShape(Dimens.cornerRadius)
            )
            .combinedClickable(
            onClick = onClick,
            onLongClick = onLongPress
        )
            .background(
                color = backgroundColor,
                shape = RectangleShape
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(12.dp))

        Text(
            text = message.messageText,
            modifier = Modifier.padding(horizontal = 12.dp),
            color = textColor,
            style = TypographyPresets.defaultTypography.bodyText,
        )

        // Same rule as MessageBubble: 8.dp and the reaction row when any reactions exist,
        // otherwise a 12.dp bottom gap matching the 12.dp top spacer.
        if(message.reactions.isNotEmpty()){
                Spacer(modifier = Modifier.height(8.dp))

                Reactions(message = message)

            } else {
        Spacer(modifier = Modifier.height(12.dp))
        }

    }
}

/**
 * Shows a 35.dp circular avatar at 80 percent opacity, built from a request that is made once and
 * reused.
 */
@Composable
private fun AvatarImage(message: MessageModel) {
    // Context is read outside remember because a composition local can only be read in composable
    // scope, not inside the remember lambda.
    val context = LocalContext.current
    // No image source is set, so the placeholder and error painters are what is shown
    val imageRequest = remember(null) {
        // remember(null) has a constant key, so this request is built once and reused for as long
        // as this call stays in the composition.
        ImageRequestBuilder(context).apply {

            data(data = null)

            // ImageRequestConfig.apply runs on the same builder after data is set, so shared
            // settings end up in every avatar request.
            ImageRequestConfig.apply(this)
        }.build()
    }
    // clip comes before border and alpha. The image is cut to a circle, and alpha(0.8f), being
    // innermost, fades only the image while the tertiary ring stays fully opaque.
    AsyncImage(
        model = imageRequest,
        contentDescription = null,
        modifier = Modifier
            .size(35.dp)
            .clip(shape = CircleShape)  // Apply the rounded shape to the image itself
            .border(
                width = 1.dp,
                color = LocalThemeColors.current.tertiary,
                shape = CircleShape
            )
            .alpha(0.8f),
        placeholder = ImageResource.painterResource(R.drawable.avatar_image_test ),
        error = ImageResource.painterResource(R.drawable.avatar_image_test)
    )
}

/**
 * Lays out one ReactionChip per entry of message.reactions, in list order, inside a rounded strip
 * with a subtleBackground fill and 8.dp padding. Every chip gets the same message.emojis map to
 * look up its image.
 */
@Composable
private fun Reactions(message: MessageModel) {

    Row(
        modifier = Modifier
            .clip(shape = RoundedCornerShape(Dimens.cornerRadius))
            .background(
                color = LocalThemeColors.current.subtleBackground,
                shape = RectangleShape
            )
            .padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ){
        for (reaction in message.reactions){
            ReactionChip(emojiMap = message.emojis, reaction = reaction)
        }
    }
}

/**
 * Shows a reaction's emoji image, plus its number inside an outlined primaryContainer pill when
 * count is above 1. For example, count 3 draws the circular border, the fill and the text 3. Count
 * 1, or 0, draws the bare 20.dp emoji with the same extraSmallPadding around it.
 */
@Composable
private fun ReactionChip(emojiMap:Map<String,String>, reaction: ReactionCount){
    // border is applied before clip, so the primary outline is drawn on the full bounds while the
    // fill is cut to the circle.
    val modifier = if(reaction.count > 1){
        Modifier
            .border(
                width = 1.dp,
                color = LocalThemeColors.current.primary,
                shape = CircleShape
            )
            .clip(shape = CircleShape)
            .background(
                color = LocalThemeColors.current.primaryContainer,
                shape = RectangleShape
            )
    } else {
        Modifier
    }

    Row(
        modifier = modifier.padding(Dimens.extraSmallPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ){
        val context = LocalContext.current
        // Keyed on reaction alone: a reaction that compares unequal rebuilds the request, but a
        // changed emojiMap with an equal reaction keeps the earlier request.
        val imageRequest = remember(reaction) {
            ImageRequestBuilder(context).apply {

                // A key missing from emojiMap gives null data, and because no placeholder or error
                // painter is passed, the 20.dp image area stays empty.
                data(data = emojiMap[reaction.key])

                ImageRequestConfig.apply(this)
            }.build()
        }
        AsyncImage(
            model = imageRequest,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
        )
        if(reaction.count>1){
            // A Spacer with horizontal padding is twice extraSmallPadding wide, so the number gets
            // that gap on each side, on top of the Row's own padding.
            Spacer(modifier = Modifier.padding(horizontal = Dimens.extraSmallPadding))

            // Drawn in the theme's background colour so it reads against the primaryContainer fill
            // that only multi-count chips have.
            Text(text = reaction.count.toString(), color = LocalThemeColors.current.background, textAlign = TextAlign.Center, style = TypographyPresets.defaultTypography.bodyText)

            Spacer(modifier = Modifier.padding(horizontal = Dimens.extraSmallPadding))


        }

        }


}

/**
 * The compiled-form entries of this file's composables, as their restart lambdas
 * ([StyledComposable], [SectionComposable], [ItemComposable], [MapComposable]) and
 * `MessageBubbleCompact` call them: colours come packed, the composer and the changed flags last.
 */
object MessageComposables2 {
    /** [MessageItem]; bit 4 of [defaults] means the caller left the border colour at its default. */
    @JvmStatic
    fun messageItem(
        message: MessageModel, backgroundColor: Long, borderColor: Long, textColor: Long, isOutgoing: Boolean,
        onMessageClick: () -> Unit, onMessageLongClick: () -> Unit, composer: Composer, changed: Int, defaults: Int
    ) = MessageItem(
        message, Color(backgroundColor), if (defaults and 4 != 0) Color.Transparent else Color(borderColor),
        Color(textColor), isOutgoing, onMessageClick, onMessageLongClick
    )

    /**
     * Takes changed first and the composer after the colours. It converts each Long colour with
     * Color(Long) and reorders the arguments to MessageBubble's own order; changed and composer
     * are not passed on.
     */
    @JvmStatic
    fun messageBubble(
        changed: Int, borderColor: Long, backgroundColor: Long, textColor: Long, composer: Composer,
        message: MessageModel, onClick: () -> Unit, onLongPress: () -> Unit
    ) = MessageBubble(Color(borderColor), message, onClick, onLongPress, Color(backgroundColor), Color(textColor))

    /**
     * Same argument shape as messageBubble, reordered for MessageBubbleTrailing, whose callbacks
     * come before backgroundColor and message.
     */
    @JvmStatic
    fun messageBubbleTrailing(
        changed: Int, borderColor: Long, backgroundColor: Long, textColor: Long, composer: Composer,
        message: MessageModel, onClick: () -> Unit, onLongPress: () -> Unit
    ) = MessageBubbleTrailing(Color(borderColor), onClick, onLongPress, Color(backgroundColor), message, Color(textColor))

    /** [Reactions], as `ComposeHostContent`'s message case restarts it: this file's one-parameter composable besides [AvatarImage], whose restart `zalvobex.SwitchComposableLambda` names. */
    @JvmStatic
    fun reactions(message: MessageModel, composer: Composer, changed: Int) = Reactions(message)

    /** [AvatarImage], as `zalvobex.SwitchComposableLambda` restarts it. */
    @JvmStatic
    fun avatarImage(message: MessageModel, composer: Composer, changed: Int) = AvatarImage(message)

    /**
     * Passes emojiMap and reaction straight through; composer and changed are accepted but not
     * used here.
     */
    @JvmStatic
    fun reactionChip(emojiMap: Map<String, String>, reaction: ReactionCount, composer: Composer, changed: Int) =
        ReactionChip(emojiMap, reaction)
}
