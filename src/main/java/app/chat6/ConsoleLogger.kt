/*
 * Supplies a Sentry ILogger that prints to standard output, Compose views for a reactions bottom
 * sheet with count rows, reacted-user rows and a fixed-height list, and standalone extensions for
 * ratio checks, float rounding, exception matching and alignment-line lookup. The composables copy
 * their shown values inside LaunchedEffect blocks keyed on their input, so the first frame shows
 * placeholder values.
 */
package app.chat6

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.ImageRequest
import image.RemoteImage
import io.sentry.ILogger
import io.sentry.SentryLevel
import kotlin.math.ceil
import messages.Message
import reactions.Reaction
import sdk.ChatSdk
import t0.Y_2
import com.belronex.core.data.model.user.User

class ConsoleLogger : ILogger {
    override fun log(level: SentryLevel?, message: String, vararg arguments: Any?) {
        System.out.println("$level: ${String.format(message, *arguments)}")
    }

    /**
     * Without a throwable this calls the vararg overload with no arguments. With one,
     * throwable.toString() becomes the only format argument and the stack trace follows on a new
     * line.
     */
    override fun log(level: SentryLevel?, message: String, throwable: kotlin.Throwable?) {
        if (throwable == null) {
            log(level, message)
        } else {
            System.out.println(
                "$level: ${
                    String.format(
                        message,
                        throwable.toString()
                    )
                }\n${throwable.stackTraceToString()}"
            )
        }
    }

    override fun log(
        level: SentryLevel?,
        throwable: kotlin.Throwable,
        message: String,
        vararg arguments: Any?
    ) {
        System.out.println(
            "$level: ${String.format(message, *arguments)} \n $throwable\n${throwable.stackTraceToString()}"
        )
    }

    /**
     * Returns true for every level, including null.
     */
    override fun isEnabled(level: SentryLevel?): Boolean {
        return true
    }
}

/**
 * Lays out the header, then one ReactionCountItem per reaction in list order, then the footer. The
 * modifier applies to the sheet, and each row gets a bare Modifier.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReactionsBottomSheet(
    defaultReaction: Reaction,
    reactions: List<Reaction>,
    message: Message?,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    header: @Composable () -> Unit = {},
    footer: @Composable () -> Unit = {}
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        containerColor = Y_2.i
    ) {
        header()
        reactions.forEach { reaction -> ReactionCountItem(reaction, Modifier) }
        footer()
    }
}

@Composable
fun ReactedUserItem(user: User, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // The name starts empty and is set when the effect finishes, so the first frame shows a blank
    // label. The effect runs again whenever user changes.
    val displayName = remember { mutableStateOf("") }
    val isCurrentUser = user.id == ChatSdk.state.currentUser?.id
    LaunchedEffect(user) {
        displayName.value = user.getDisplayName(context)
    }
    Row(
        modifier = modifier.fillMaxWidth().height(48.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RemoteImage(
            user.avatarUrl,
            Modifier.size(36.dp).clip(CircleShape),
            contentDescription = null,
            contentScale = ContentScale.Crop
        )
        Spacer(Modifier.width(16.dp))
        Text(
            text = displayName.value,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        if (isCurrentUser) {
            Spacer(Modifier.width(4.dp))
            Text(
                text = stringResource(2131952781),
                color = MaterialTheme.colorScheme.s
            )
        }
    }
}

@Composable
fun ReactedUserList(
    userList: List<User>,
    modifier: Modifier = Modifier,
    footer: @Composable () -> Unit = {}
) {
    // At 216dp, four and a half of the 48dp user rows fit before the list scrolls. The footer is
    // the last lazy item and scrolls with the users.
    LazyColumn(
        modifier = modifier.fillMaxWidth().height(216.dp).padding(horizontal = 16.dp)
    ) {
        items(userList) { user -> ReactedUserItem(user) }
        item { footer() }
    }
}

@Composable
fun ReactionCountItem(reaction: Reaction, modifier: Modifier, maxCount: Int = 99) {
    // Both values start as null and 0 and are copied from reaction in the effect, so the first
    // frame requests an image with null data and shows 0.
    val imageUrl = remember { mutableStateOf<String?>(null) }
    val count = remember { mutableIntStateOf(0) }
    val context = LocalContext.current
    LaunchedEffect(reaction) {
        imageUrl.value = reaction.imageUrl
        count.intValue = reaction.count
    }
    Row(
        modifier = modifier.padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The loading and error slots are empty, so nothing is drawn until the image loads.
        SubcomposeAsyncImage(
            model = ImageRequest.Builder(context)
                .data(imageUrl.value)
                .crossfade(100)
                .build(),
            contentDescription = null,
            modifier = Modifier.size(28.dp).clip(CircleShape),
            loading = {},
            success = { SubcomposeAsyncImageContent() },
            error = {},
            contentScale = ContentScale.Crop,
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.A)
        )
        Spacer(Modifier.width(4.dp))
        // With maxCount 99, a count of 150 shows "99+" and exactly 99 shows "99".
        Text(
            text = if (count.intValue > maxCount) "$maxCount+" else count.intValue.toString(),
            color = MaterialTheme.colorScheme.o,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.o
        )
    }
}

/**
 * Walks the class and each superclass, so subclasses also match. It compares by canonical name, so
 * that exception type need not be on the classpath.
 */
fun Throwable.isProcessCanceled() =
    generateSequence (javaClass) {it.superclass}.any { it.canonicalName == "com.intellij.openapi.progress.ProcessCanceledException" }
val Double?.isRatioValid get() = checkRatio(true)
/**
 * Null yields defaultValue; otherwise the result is true only for non-NaN values in [0.0, 1.0].
 * For example, 0.5 gives true, while 1.2 and NaN give false. Null gives true for the three
 * true-default properties and false for isRatioStrict.
 */
fun Double?.checkRatio(defaultValue: Boolean): Boolean =
    this?.let { !it.isNaN() && it >= 0.0 && it <= 1.0 } ?: defaultValue
val Double?.isRatioValidOrNull get() = checkRatio(true)
val Double?.isRatioValidOrAbsent get() = checkRatio(true)
val Double?.isRatioStrict get() = checkRatio(false)
/**
 * 2.1f gives 3 and -2.5f gives -2.
 */
val Float.ceilToInt get() = ceil(this).toInt()
fun L0.L_2.calculateAlignmentLine(alignmentLine: J0.a_2): Int {
    val child = w0() ?: D0.h_2.g("Child of $this cannot be null when calculating alignment line")
    // A value already present in B0().n() is returned first, without asking the child.
    if (B0().n().containsKey(alignmentLine)) {
        return B0().n()[alignmentLine] ?: Int.MIN_VALUE
    }
    val childAlignmentLine = child.t(alignmentLine)
    if (childAlignmentLine == Int.MIN_VALUE) {
        return Int.MIN_VALUE
    }
    // Both flags are set only for the duration of the Z0() call and cleared right after it.
    child.o = true
    p = true
    Z0()
    child.o = false
    p = false
    // The child's Q0() Long is split by line type: J0.p_2 lines add its low 32 bits, and other
    // lines add its high 32 bits.
    return childAlignmentLine + if (alignmentLine is J0.p_2) {
        child.Q0() and 0xffffffffL
    } else {
        child.Q0() shr 32
    }.toInt()
}
