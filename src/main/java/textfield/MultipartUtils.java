/*
 * A set of static helpers with no shared state, used by chat and text-input screens. They convert
 * editor text and locale lists, create a ViewModel by reflection, classify and compare chat
 * message items, and turn file messages into FileInfo records. Other helpers subtract instants
 * into a duration without losing overflowed results and build Compose text fields and styled
 * message text. Each composable helper opens a group on the Composer it receives and closes it
 * before each normal return, which keeps the composer's group nesting balanced. The dropdown
 * delegate uses isInputTypeSet to tell editable fields from non-editable ones.
 */
package textfield;

import app.theme.ColorPalette;
import app.theme.PassengerTheme;
import W.v2_2;
import W.w2_2;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImpl;

import a1.M_2;
import a1.a0_2;

import android.os.LocaleList;
import android.view.inputmethod.ExtractedText;
import android.widget.EditText;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.ViewModel;

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchPrebookingConfirmationViaAddressFragment;
import com.sendbird.android.params.FileMessageCreateParams;
import com.sendbird.uikit.compose.painter.IconPainter;

import chat.message.Thumbnail;
import chat.message.SendingStatus;

import app.message.AbstractMessageItem;
import app.message.GroupMessage;
import app.message.FileMessage;
import app.message.MessageItem;
import app.message.ScheduledMessage;
import app.message.SentMessage;
import app.favourites.di.FavouriteActionsViewModel;
import send.SendChecks;
import user.SenderUser;
import chatmodel.FileInfo;
import chatmodel.MessageKind;
import app.theme.ThemeFlags;

import Z0.v_2;
import androidx.compose.ui.text.font.FontStyle;
import Z0.D_2;
import foundation.BasicTextFields;
import D.j_2;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.os.LocaleListCompat;
import androidx.compose.ui.semantics.SemanticsKt;
import app.util.StringMatchers;
import strings.StringUtils;
import androidx.compose.ui.text.AnnotatedString;
import U0.w_2;
import androidx.compose.ui.text.TextRange;
import U0.G_2;
import U0.b_2;
import kotlin.time.DurationUnit;
import time.Duration;
import time.DurationUnitConverter;
import time.LongDuration;
import unit.Units;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

import t0.Y_2;

import app.attachments.TextFieldSemantics;
import app.attachments.TextFieldDecorator;
import app.attachments.TextFieldContent;
import chatinput.TextFieldPlaceholder;
import chatinput.TextFieldWrapper;

public final class MultipartUtils {
    /**
     * The whole text is reported as new: startOffset 0 and partialStartOffset -1 tell the input
     * method there is no changed sub-range. Selection min and max are used, so a reversed
     * selection (5, 2) is reported as start 2, end 5.
     */
    public static final ExtractedText toExtractedText(M_2 textState) {
        int i;
        ExtractedText extractedText = new ExtractedText();
        String str = textState.a.i;
        extractedText.text = str;
        extractedText.startOffset = 0;
        extractedText.partialEndOffset = str.length();
        extractedText.partialStartOffset = -1;
        TextRange j = textState.getSelection();
        extractedText.selectionStart = j.getMin();
        extractedText.selectionEnd = j.getMax();
        // flags becomes ExtractedText.FLAG_SINGLE_LINE (1) only when the text has no newline; for
        // example "a\nb" gives 0.
        if (StringUtils.containsChar(textState.a.i, '\n')) {
            i = 0;
        } else {
            i = 1;
        }
        extractedText.flags = i;
        return extractedText;
    }

    /**
     * Returns the first list's locales followed by the second's, keeping each locale once at its
     * first position and skipping nulls; for example [en-US, fr] merged with [fr, de] yields
     * [en-US, fr, de]. When the first list is null or empty, the result is empty whatever the
     * second list holds.
     */
    public static LocaleListCompat mergeLocaleLists(LocaleListCompat localeListCompat, LocaleListCompat localeListCompat2) {
        if (localeListCompat != null && !localeListCompat.isEmpty()) {
            LocaleList localeList = (LocaleList) localeListCompat.unwrap();
            LinkedHashSet linkedHashSet = new LinkedHashSet();
            // A single index walks both lists: indices below the first list's size read from it,
            // and the rest are shifted down into the second list.
            for (int i = 0; i < localeList.size() + localeListCompat2.size(); i++) {
                Locale locale = i < localeList.size() ? localeList.get(i) : localeListCompat2.get(i - localeList.size());
                if (locale != null) {
                    linkedHashSet.add(locale);
                }
            }
            return LocaleListCompat.wrap(new LocaleList((Locale[]) linkedHashSet.toArray(new Locale[linkedHashSet.size()])));
        }
        return LocaleListCompat.getEmptyLocaleList();
    }

    public static ViewModel createViewModel(Class modelClass) {
        try {
            try {
                // The model is built through its no-argument constructor by reflection, so
                // modelClass must declare an accessible one.
                Object instance = modelClass.getDeclaredConstructor(null).newInstance(null);
                return (ViewModel) instance;
            } catch (NoSuchMethodException e) {
                // The three checked reflection failures are wrapped with the class named in the
                // message. Anything else, such as an exception thrown inside the constructor, goes
                // straight to the outer catch.
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (InstantiationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        } catch (Throwable throwable) {
            // The outer catch also receives the wrapped RuntimeExceptions above and rethrows every
            // throwable unchanged.
            throw sneakyThrow(throwable);
        }
    }

    public static final boolean isVideoMessage(FileMessage fileMessage) {
        // A type like "video/mp4" counts as video; a type that also contains "svg" never does.
        if (StringMatchers.startsWith(fileMessage.getType(), "video", false) && !StringUtils.containsText(fileMessage.getType(), "svg", false)) {
            return true;
        }
        return false;
    }

    public static final boolean isImageMessage(FileMessage fileMessage) {
        // "image/png" counts as an image; "image/svg+xml" does not, because it contains "svg".
        if (StringMatchers.startsWith(fileMessage.getType(), "image", false) && !StringUtils.containsText(fileMessage.getType(), "svg", false)) {
            return true;
        }
        return false;
    }

    /**
     * Picks a kind from the runtime class, checked in this order. SentMessage gives MyText or
     * OtherText. FileMessage gives MyMedia or OtherMedia for image or video, otherwise MyFile or
     * OtherFile. GroupMessage keeps the default Admin, ScheduledMessage gives Timeline, and
     * anything else gives MyUnknown or OtherUnknown.
     */
    public static final MessageKind getMessageType(MessageItem messageItem) {
        boolean z = messageItem instanceof SentMessage;
        boolean z2 = false;
        MessageKind messageKind = MessageKind.Admin;
        boolean z3 = true;
        if (z) {
            // In this branch z3 ends up meaning "not mine", so mine gives MyText.
            if (SendChecks.isMine(messageItem)) {
                z3 = false;
            }
            if (!z3) {
                messageKind = MessageKind.MyText;
            } else {
                messageKind = MessageKind.OtherText;
            }
        } else if (messageItem instanceof FileMessage) {
            // In this branch z3 ends up meaning "mine", the opposite of the SentMessage branch.
            if (!SendChecks.isMine(messageItem)) {
                z3 = false;
            }
            if (!isImageMessage((FileMessage) messageItem) && !isVideoMessage((FileMessage) messageItem)) {
                MessageKind messageKind2 = MessageKind.OtherFile;
                if (z3) {
                    messageKind2 = MessageKind.MyFile;
                }
                messageKind = messageKind2;
            } else {
                if (!z3) {
                    messageKind = MessageKind.OtherMedia;
                } else {
                    messageKind = MessageKind.MyMedia;
                }
            }
        } else {
            if (!(messageItem instanceof GroupMessage)) {
                if (messageItem instanceof ScheduledMessage) {
                    messageKind = MessageKind.Timeline;
                } else {
                    if (SendChecks.isMine(messageItem)) {
                        z2 = true;
                    }
                    MessageKind messageKind3 = MessageKind.OtherUnknown;
                    if (z2) {
                        messageKind3 = MessageKind.MyUnknown;
                    }
                    messageKind = messageKind3;
                }
            }
        }
        return messageKind;
    }

    /**
     * Returns false only when both items have a sender, neither is a GroupMessage or
     * ScheduledMessage, both statuses are SUCCEEDED, the senders are equal and both creation times
     * fall in the same minute. Any other pair, including one with a null item, returns true.
     */
    public static final boolean isSameMessage(MessageItem messageItem, MessageItem messageItem2) {
        if ((messageItem != null ? messageItem.getSender() : null) != null && !(messageItem instanceof GroupMessage) && !(messageItem instanceof ScheduledMessage)
                && (messageItem2 != null ? messageItem2.getSender() : null) != null && !(messageItem2 instanceof GroupMessage) && !(messageItem2 instanceof ScheduledMessage)) {
            SendingStatus sendingStatus = messageItem2.getMentionType();
            SendingStatus succeeded = SendingStatus.SUCCEEDED;
            if (sendingStatus == succeeded && messageItem.getMentionType() == succeeded && Intrinsics.areEqual(messageItem.getSender(), messageItem2.getSender())) {
                long d = messageItem.getCreatedAt();
                long d2 = messageItem2.getCreatedAt();
                // Times are compared by formatting to minute precision in the default time zone,
                // so 10:15:05 and 10:15:59 match, while 10:15:59 and 10:16:00 do not.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                if (Intrinsics.areEqual(simpleDateFormat.format(Long.valueOf(d)), simpleDateFormat.format(Long.valueOf(d2)))) {
                    return false;
                }
            }
        }
        return true;
    }

    public static final IconPainter getFileIconPainter(FileMessage fileMessage, Composer composer) {
        composer.startReplaceableGroup(-1708988153);
        String type = fileMessage.getType();
        Locale locale = Locale.ROOT;
        // Lower-casing with Locale.ROOT keeps the "audio" prefix check independent of the device
        // language. Audio types get one drawable, and all other types get the other.
        String lowerCase = type.toLowerCase(locale);
        y0.a_2 a = Q0.e_2.a(StringMatchers.startsWith(lowerCase, "audio", false) ? 2131165602 : 2131165603, composer, 0);
        ProvidableCompositionLocal compositionLocal = PassengerTheme.LocalColors;
        // The primary colour tints the icon and the content colour is passed alongside; both come
        // from the same theme composition local.
        long j = ((ColorPalette) composer.consume(compositionLocal)).getPrimary().a;
        Y_2 color = new Y_2(j);
        long content = ((ColorPalette) composer.consume(compositionLocal)).getContent().a;
        IconPainter iconPainter = new IconPainter(a, 4, color, content);
        composer.endReplaceableGroup();
        return iconPainter;
    }

    public static final AnnotatedString getDisplayText(SentMessage messageItem, long j, Composer composer, int i) {
        composer.startReplaceableGroup(144681537);
        // Bit 0 of i means j was not supplied, so the suffix colour is derived from the theme's
        // content colour with a 0.5 factor.
        if ((i & 1) != 0) {
            j = Y_2.b(0.5f, ((ColorPalette) composer.consume(PassengerTheme.LocalColors)).getContent().a);
        }
        long j2 = j;
        String format = ((AbstractMessageItem) messageItem).getMessage().getMessage();
        // An edited message (updatedAt above 0) gets a localized suffix after its body, in 14 sp
        // normal-weight default-font text of colour j2. An unedited one returns the body with no
        // spans.
        if (messageItem.getUpdatedAt() > 0L) {
            String displayedEditedAt = Dm.a_2.f(2131952639, composer);
            AnnotatedString.Builder spanBuilder = new AnnotatedString.Builder();
            spanBuilder.append(format);
            long fontSize = Units.sp(14);
            v_2 fontFamily = v_2.Companion.getDefault();
            D_2 fontWeight = D_2.Companion.getNormal();
            int a = spanBuilder.pushStyle(new w_2(j2, fontSize, fontWeight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, 65496));
            try {
                spanBuilder.append(displayedEditedAt);
            } finally {
                // pop runs in finally, so the pushed style is closed even if append throws, and
                // the builder's style stack stays balanced.
                spanBuilder.pop(a);
            }
            AnnotatedString e = spanBuilder.toAnnotatedString();
            composer.endReplaceableGroup();
            return e;
        }
        AnnotatedString e = new b_2(format, Collections.emptyList(), Collections.emptyList());
        composer.endReplaceableGroup();
        return e;
    }

    public static final String getFileNameOrDefault(FileMessage fileMessage) {
        String name = fileMessage.getName();
        return StringUtils.isBlank(name) ? "file" : name;
    }

    /**
     * With an attachment, the attachment's authenticated url is used. Otherwise the url comes from
     * the create params' file url, then the params' local file path, then the message's own url.
     * The id is the request id, or the message id as text when the request id is empty: request id
     * "" and message id 42 give "42". A missing sender, user id or nickname becomes an empty
     * string.
     */
    public static final FileInfo toFileInfo(FileMessage fileMessage) {
        Thumbnail remoteFile = fileMessage.getAttachment();
        File file = null;
        FileInfo fileInfo;
        if (remoteFile != null) {
            String type = fileMessage.getType();
            String url = remoteFile.getUrlWithAuth();
            String requestId = fileMessage.getRequestId();
            String id = requestId.length() == 0 ? String.valueOf(fileMessage.getMessageId()) : requestId;
            SenderUser sender = fileMessage.getSender();
            String senderId;
            if (sender == null || (senderId = sender.getUserId()) == null) {
                senderId = "";
            }
            SenderUser sender2 = fileMessage.getSender();
            String senderName;
            if (sender2 == null || (senderName = sender2.getUser().getNickname()) == null) {
                senderName = "";
            }
            long createdAt = fileMessage.getCreatedAt();
            String name = getFileNameOrDefault(fileMessage);
            FileMessageCreateParams params = fileMessage.getCreateParams();
            File localFile = params != null ? params.getFile() : file;
            fileInfo = new FileInfo(type, url, id, senderId, senderName, createdAt, name, localFile);
        } else {
            FileMessageCreateParams params = fileMessage.getCreateParams();
            String fileUrl;
            if (params != null) {
                fileUrl = params.getFileUrl();
                if (fileUrl == null) {
                    File localFile = params.getFile();
                    if (localFile != null) {
                        fileUrl = localFile.getAbsolutePath();
                    } else {
                        fileUrl = null;
                    }
                }
                // Still null here means the params carry neither a url nor a local file, so the
                // message's own authenticated url is used.
                if (fileUrl == null) {
                    fileUrl = fileMessage.getUrlWithAuth();
                }
            } else {
                fileUrl = fileMessage.getUrlWithAuth();
            }
            String type = fileMessage.getType();
            String requestId = fileMessage.getRequestId();
            String id = requestId.length() == 0 ? String.valueOf(fileMessage.getMessageId()) : requestId;
            SenderUser sender = fileMessage.getSender();
            String senderId;
            if (sender == null || (senderId = sender.getUserId()) == null) {
                senderId = "";
            }
            SenderUser sender2 = fileMessage.getSender();
            String senderName;
            if (sender2 == null || (senderName = sender2.getUser().getNickname()) == null) {
                senderName = "";
            }
            long createdAt = fileMessage.getCreatedAt();
            String name = getFileNameOrDefault(fileMessage);
            FileMessageCreateParams params1 = fileMessage.getCreateParams();
            File localFile = params1 != null ? params1.getFile() : file;
            fileInfo = new FileInfo(type, fileUrl, id, senderId, senderName, createdAt, name, localFile);
        }
        return fileInfo;
    }

    /**
     * Returns j minus j4 as a duration in timeUnit.
     */
    public static final long durationBetween(long j, long j4, DurationUnit timeUnit) {
        long j5 = j - j4;
        // the subtraction overflowed
        if (((j5 ^ j) & ~(j5 ^ j4)) < 0L) {
            DurationUnit timeUnit2 = DurationUnit.MILLISECONDS;
            // For units finer than milliseconds, each instant is split by d into quotient and
            // remainder, and the two differences are added as separate durations, so neither
            // subtraction wraps again.
            if (timeUnit.compareTo(timeUnit2) < 0) {
                long d = DurationUnitConverter.convert(1L, timeUnit2, timeUnit);
                long j7 = j / d - j4 / d;
                long j8 = j % d - j4 % d;
                return Duration.plus(LongDuration.toDuration(j7, timeUnit2), LongDuration.toDuration(j8, timeUnit));
            }
            // For milliseconds and coarser, the wrapped result has the opposite sign to the true
            // one, so its infinite duration is negated. For example, j = Long.MAX_VALUE and j4 =
            // -1 wrap to Long.MIN_VALUE, which gives negative infinity, negated to positive
            // infinity.
            return Duration.unaryMinus(getTimeTextColor(j5));
        }
        return LongDuration.toDuration(j5, timeUnit);
    }

    public static final void ChatTextField(String str, Function1 function1, String str4, Modifier modifier, boolean z, int i, Composer composer, int i4) {
        int i5;
        ComposerImpl composerImpl = composer.startRestartGroup(-893039661);
        // i4 packs each parameter's change state in three-bit groups: 14 for str, 112 for
        // function1, 896 for str4 and 7168 for modifier. When a group is zero, the composer is
        // asked whether that argument changed, and the answer's bits are or-ed into i5.
        if ((i4 & 14) == 0) {
            i5 = (composerImpl.changed(str) ? 4 : 2) | i4;
        } else {
            i5 = i4;
        }
        if ((i4 & 112) == 0) {
            i5 |= composerImpl.changedInstance(function1) ? 32 : 16;
        }
        if ((i4 & 896) == 0) {
            i5 |= composerImpl.changed(str4) ? 256 : 128;
        }
        int i8 = ((i4 & 7168) == 0 ? i5 | (composerImpl.changed(modifier) ? 2048 : 1024) : i5) | 221184;
        // When every checked argument is known unchanged and the composer is skipping, the
        // previous output is kept and nothing below runs.
        if ((374491 & i8) == 74898 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startReplaceableGroup(-492369756);
            // The holder is created on first composition and read back from the slot table
            // afterwards, so the text field and its decoration share one instance across
            // recompositions.
            Object g = composerImpl.rememberedValue();
            if (g == Composer.Companion.getEmpty()) {
                g = new j_2();
                composerImpl.updateRememberedValue(g);
            }
            composerImpl.endReplaceableGroup();
            j_2 mutableHolder2 = (j_2) g;
            Modifier a = SemanticsKt.semantics(modifier, false, TextFieldSemantics.INSTANCE);
            G_2 textStyle = G_2.Companion.getDefault();
            FontStyle fontStyleHolder = ((v2_2) composerImpl.consume(w2_2.a_5)).getBodySmall().a.getFontStyle();
            BasicTextFields.basicTextField(str, function1, a, true, false, G_2.a(textStyle, ((ColorPalette) composerImpl.consume(PassengerTheme.LocalColors)).getInputText().a, 0L, null, fontStyleHolder, null, 0L, 0, 0L, null, null, 16777206), null, null, false, 2, 0, null, null, mutableHolder2, null, h0.b_2.b(1999947017, new TextFieldDecorator(str, true, mutableHolder2, i8, str4), composerImpl), composerImpl, (i8 & 126) | ((i8 >> 3) & 7168) | ((i8 << 12) & 1879048192), 199680, 24016);
            i = 2;
            z = true;
        }
        RecomposeScopeImpl V = composerImpl.endRestartGroup();
        if (V != null) {
            // The restart scope lets this function recompose on its own with the arguments
            // recorded here.
            V.updateScope(new TextFieldContent(str, function1, str4, modifier, z, i, i4));
        }
    }

    /**
     * Negative values map to Duration.NEG_INFINITE; zero and positive values map to
     * Duration.INFINITE.
     */
    public static final long getTimeTextColor(long j) {
        long j2;
        if (j < 0) {
            j2 = Duration.NEG_INFINITE;
        } else {
            j2 = Duration.INFINITE;
        }
        return j2;
    }

    public static void setPrebookingTarget(SearchPrebookingConfirmationViaAddressFragment searchPrebookingConfirmationViaAddressFragment, FavouriteActionsViewModel favouriteActionsViewModel) {
        searchPrebookingConfirmationViaAddressFragment.favouriteActionsViewModel = favouriteActionsViewModel;
    }

    /**
     * A null value is skipped, so an existing entry under the key stays as it was instead of being
     * overwritten.
     */
    public static final void putIfNotNull(HashMap hashMap, String str, Object obj) {
        if (obj != null) {
            hashMap.put(str, obj);
        }
    }

    public static boolean isInputTypeSet(EditText editText) {
        // Input type 0 is InputType.TYPE_NULL; any other type counts as set.
        if (editText.getInputType() != 0) {
            return true;
        }
        return false;
    }

    // Montgomery reduction modulo 3329
    public static short toShortHash(int i) {
        // 62209 times 3329 is 1 modulo 65536, so subtracting the short product times 3329 clears
        // the low 16 bits and the shift divides exactly. The result is congruent to i times 2^-16
        // modulo 3329; for example, 3329 reduces to 0.
        return (short) ((i - (short) (62209 * i) * 3329) >> 16);
    }

    /**
     * Like ChatTextField, but passes z to basicTextField where that method passes true, uses no
     * visual transformation, and builds its decoration with TextFieldPlaceholder and a placeholder
     * colour chosen by theme.
     */
    public static final void ChatPlainTextField(String str, Function1 function1, Modifier modifier, boolean z, int i, Composer composer, int i4) {
        long j;
        int i5;
        ComposerImpl composerImpl = composer.startRestartGroup(-2135290754);
        if ((i4 & 14) == 0) {
            if (composerImpl.changed(str)) {
                i5 = 4;
            } else {
                i5 = 2;
            }
            i5 |= i4;
        } else {
            i5 = i4;
        }
        if ((i4 & 112) == 0) {
            i5 |= composerImpl.changedInstance(function1) ? 32 : 16;
        }
        if ((i4 & 896) == 0) {
            i5 |= composerImpl.changed(modifier) ? 256 : 128;
        }
        int i7 = ((i4 & 7168) == 0 ? i5 | (composerImpl.changed(z) ? 2048 : 1024) : i5) | 24576;
        if ((46811 & i7) == 9362 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startReplaceableGroup(-492369756);
            Object g = composerImpl.rememberedValue();
            if (g == Composer.Companion.getEmpty()) {
                g = new j_2();
                composerImpl.updateRememberedValue(g);
            }
            composerImpl.endReplaceableGroup();
            j_2 mutableHolder2 = (j_2) g;
            // The dark and light branches use different group keys, so the composer can tell which
            // branch ran when the theme flag changes between recompositions.
            if (ThemeFlags.INSTANCE.isDark()) {
                composerImpl.startReplaceableGroup(-1314578598);
                j = ((ColorPalette) composerImpl.consume(PassengerTheme.LocalColors)).getPlaceholderDark().a;
                composerImpl.endReplaceableGroup();
            } else {
                composerImpl.startReplaceableGroup(-1314578527);
                j = ((ColorPalette) composerImpl.consume(PassengerTheme.LocalColors)).getPlaceholderLight().a;
                composerImpl.endReplaceableGroup();
            }
            a0_2 visualTransformation = a0_2.Companion.getNone();
            G_2 textStyle = G_2.Companion.getDefault();
            FontStyle fontStyleHolder = ((v2_2) composerImpl.consume(w2_2.a_5)).getBodySmall().a.getFontStyle();
            BasicTextFields.basicTextField(str, function1, modifier, z, false, G_2.a(textStyle, ((ColorPalette) composerImpl.consume(PassengerTheme.LocalColors)).getInputText().a, 0L, null, fontStyleHolder, null, 0L, 0, 0L, null, null, 16777206), null, null, false, 2, 0, visualTransformation, null, mutableHolder2, null, h0.b_2.b(1556745736, new TextFieldPlaceholder(j, str, z, mutableHolder2, i7), composerImpl), composerImpl, (i7 & 8190) | ((i7 << 15) & 1879048192), 199728, 21968);
            i = 2;
        }
        RecomposeScopeImpl V = composerImpl.endRestartGroup();
        if (V != null) {
            V.updateScope(new TextFieldWrapper(str, function1, modifier, z, i, i4));
        }
    }

    /**
     * Splits a localized string on newlines and styles the first line with colour j and the second
     * with j4, both 14 sp normal weight, joined by a newline. The string must contain a newline,
     * because L.get(1) throws IndexOutOfBoundsException otherwise; any further lines are dropped.
     */
    public static final AnnotatedString createUnknownMessageContent(MessageItem messageItem, long j, long j4, Composer composer) {
        composer.startReplaceableGroup(-176982475);
        List L = StringUtils.split(Dm.a_2.f(2131952659, composer), new String[]{"\n"}, 0, 6);
        AnnotatedString.Builder spanBuilder = new AnnotatedString.Builder();
        long fontSize = Units.sp(14);
        v_2 fontFamily = v_2.Companion.getDefault();
        D_2 fontWeight = D_2.Companion.getNormal();
        int a = spanBuilder.pushStyle(new w_2(j, fontSize, fontWeight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, 65496));
        try {
            spanBuilder.append((String) L.get(0));
        } finally {
            spanBuilder.pop(a);
        }
        spanBuilder.append("\n");
        long fontSize2 = Units.sp(14);
        int a2 = spanBuilder.pushStyle(new w_2(j4, fontSize2, fontWeight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, 65496));
        try {
            spanBuilder.append((String) L.get(1));
        } finally {
            spanBuilder.pop(a2);
        }
        AnnotatedString e = spanBuilder.toAnnotatedString();
        composer.endReplaceableGroup();
        return e;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as an unchecked type, so no throws clause is needed, and
        // the RuntimeException return type lets callers write throw sneakyThrow(...) to end a
        // path.
        throw (T) thrown;
    }
}
