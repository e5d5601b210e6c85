/*
 * Holds two Compose UI entry points and a few unrelated numeric helpers. ReactionBar and
 * MessageReactionPicker take the Composer and a changed bit field explicitly and derive their own
 * flag words from it. They render through AddressSearchUtils.AddressSearchBar or
 * BottomSheets.modalBottomSheet with lambdas wrapped by ComposableLambdas.rememberLambda, then
 * hand any RecomposeScope an object capturing their arguments. The other methods mix an int hash,
 * split an int into big-endian bytes, and poll a ThreadPoolExecutor for up to 100 ms until nothing
 * is pending.
 */
package app.codec;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.addresssearch.AddressSearchUtils;
import app.message.MessageItem;
import app.named.InternalLogger;
import app.network.IndexedAction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import lambdas.ComposableLambdas;
import lambdas.RememberedLambda;

import messages.ArgumentMessages;
import messages.InterruptMessages;

import reactions.MessageReactionPickerUpdate;
import reactions.ReactionPickerContent;
import reactions.ReactionPickerSheet;

import androidx.compose.runtime.RecomposeScope;

import app.ui2.CountLabelContent;
import app.ui2.RetryContent;
import screens.ScreenDefaults;
import app.ui2.ScreenScaffold;
import app.ui2.ScreenWrapper;

import sheets.BottomSheets;

import styles.SheetStyles;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ReactionUiUtils  {

    public static final void ReactionBar(
            int count,
            Modifier modifier,
            Function0 onClick,
            Function0 onRetryClick,
            Function2 title,
            Function2 location,
            Function2 countLabel,
            Composer composer,
            int changed) {
        androidx.compose.runtime.a_2 composerImpl = composer.q(-68301594);
        // When the caller set any bit of 0xe in changed, those bits are kept; otherwise 4 or 2 is
        // chosen from composerImpl.j(count). Bits 0x30 are always set. onClick gets the same
        // treatment in its own field, choosing between 256 and 128.
        int flags = ((changed & 0xe) == 0 ? (composerImpl.j(count) ? 4 : 2) | changed : changed) | 0x30;
        if ((changed & 0x380) == 0) {
            flags |= composerImpl.m(onClick) ? 256 : 128;
        }
        // onRetryClick chooses between 2048 and 1024 when its field of changed is clear. 0x1b6000
        // is ORed in unconditionally, so the fields it covers never depend on changed.
        flags = ((changed & 0x1c00) == 0 ? flags | (composerImpl.m(onRetryClick) ? 2048 : 1024) : flags) | 0x1b6000;

        Modifier effectiveModifier;
        Function2 effectiveTitle;
        Function2 effectiveLocation;
        Function2 effectiveCountLabel;
        // Only when the masked flags equal 599186 and t() is true are the passed-in arguments kept
        // as the effective values; AddressSearchBar is then not called.
        if ((flags & 0x2db6db) == 599186 && composerImpl.t()) {
            composerImpl.w();
            effectiveModifier = modifier;
            effectiveTitle = title;
            effectiveLocation = location;
            effectiveCountLabel = countLabel;
        } else {
            // This branch does not read the modifier, title, location or countLabel arguments. It
            // uses fixed defaults and new remembered lambdas built from onClick, count and
            // onRetryClick, and those become the effective values.
            Modifier.a_2 defaultModifier = Modifier.a_2.b;
            RememberedLambda defaultTitle = ScreenDefaults.TITLE;
            RememberedLambda defaultLocation = ComposableLambdas.rememberLambda(-139460405, new ScreenScaffold(onClick, flags), composerImpl);
            RememberedLambda defaultCountLabel = ComposableLambdas.rememberLambda(-1839983710, new CountLabelContent(count, flags, onRetryClick), composerImpl);

            // The second-to-last argument, flags >> 3 & 0xe | 0x6000, moves flag bits 4..6 down to
            // bits 1..3. With changed = 0, only the 0x30 bits land there, giving 6 | 0x6000 =
            // 0x6006.
            AddressSearchUtils.AddressSearchBar(
                    defaultModifier,
                    null,
                    0L,
                    0L,
                    ComposableLambdas.rememberLambda(
                            -386047671,
                            new RetryContent(defaultTitle, flags, defaultLocation, defaultCountLabel),
                            composerImpl
                    ),
                    composerImpl,
                    flags >> 3 & 0xe | 0x6000,
                    14);
            effectiveModifier = defaultModifier;
            effectiveTitle = defaultTitle;
            effectiveLocation = defaultLocation;
            effectiveCountLabel = defaultCountLabel;
        }
        // When W() returns a scope, its block becomes a ScreenWrapper holding count, both
        // callbacks, the effective values and the original changed rather than the derived flags.
        RecomposeScope scope = composerImpl.W();
        if (scope != null) {
            scope.block = (new ScreenWrapper(count, effectiveModifier, onClick, onRetryClick, effectiveTitle, effectiveLocation, effectiveCountLabel, changed));
        }
    }

    public static final void MessageReactionPicker(
            MessageItem message,
            Function2 onEmojiClick,
            Function0 onDismiss,
            Modifier modifier,
            Function2 content,
            Composer composer,
            int changed) {
        // message, onEmojiClick and onDismiss must be non-null; modifier and content are passed on
        // unchecked.
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(onEmojiClick, "onEmojiClick");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        androidx.compose.runtime.a_2 composerImpl = composer.q(1868924060);
        Modifier defaultModifier = modifier;

        RememberedLambda rememberedLambda = ComposableLambdas.rememberLambda(
                -167101084,
                new ReactionPickerContent(message, onEmojiClick, changed),
                composerImpl
        );
        // Only the 0x70 field of changed >> 6 reaches the sheet; for example, changed = 0x1000
        // gives 0x40 | 0x30000.
        int shiftedFlags = changed >> 6;

        composerImpl.f(1157296644);
        boolean dismissChanged = composerImpl.J(onDismiss);
        Object h = composerImpl.h();

        // A new IndexedAction(onDismiss, 4) is built and passed to C only when J(onDismiss) is
        // true or h() returned Composer.a_2.a. Otherwise the object from h() is reused as the
        // sheet's dismiss callback.
        if (dismissChanged || h == Composer.a_2.a) {
            h = new IndexedAction(onDismiss, 4);
            composerImpl.C(h);
        }

        composerImpl.U(false);
        BottomSheets.modalBottomSheet(
                (Function0) h,
                defaultModifier,
                null,
                0.0F,
                null,
                SheetStyles.DEFAULT,
                0L,
                0.0F,
                0L,
                null,
                null,
                null,
                ComposableLambdas.rememberLambda(1448056415, new ReactionPickerSheet(content, changed), composerImpl),
                composerImpl,
                shiftedFlags & 0x70 | 0x30000,
                384);
        // As in ReactionBar, a non-null scope receives an object capturing every argument and the
        // original changed.
        RecomposeScope scope = composerImpl.W();
        if (scope != null) {
            scope.block =
                    new MessageReactionPickerUpdate(message, onEmojiClick, onDismiss, defaultModifier, content, changed)
            ;
        }
    }

    /**
     * Multiplies, rotates left by 15 bits and multiplies again. The second product is taken in
     * long and cast back, which keeps the same low 32 bits as an int multiply. Zero maps to zero.
     */
    public static int murmurMixInt(int input) {
        int multiplied = input * -862048943;
        int rotated = Integer.rotateLeft(multiplied, 15);
        return (int) (rotated * 461845907L);
    }

    /**
     * null and any object whose hashCode is 0 both mix to 0.
     */
    public static int hashObject(Object obj) {
        int objHash;
        if (obj == null) {
            objHash = 0;
        } else {
            objHash = obj.hashCode();
        }
        return murmurMixInt(objHash);
    }

    /**
     * Big-endian split; for example, 0x01020304 gives {1, 2, 3, 4} and -1 gives four bytes of -1.
     */
    public static byte[] intToBytes(int i) {
        return new byte[]{
                (byte) (i >>> 24),
                (byte) ((i >>> 16) & 0xFF),
                (byte) ((i >>> 8) & 0xFF),
                (byte) (i & 0xFF)
        };
    }

    /**
     * Sleeps 10 ms between checks, because coerceIn(100, 0, 10) clamps to 10, for about 100 ms in
     * all. Returns true as soon as taskCount minus completedTaskCount is not positive, and false
     * if tasks are still pending at the end.
     */
    public static final boolean awaitExecutorIdle(ThreadPoolExecutor executor, InternalLogger internalLogger) {
        Intrinsics.checkNotNullParameter(internalLogger, "internalLogger");
        long startTimeNs = System.nanoTime();
        long timeoutNs = TimeUnit.MILLISECONDS.toNanos(100L);
        long intervalMs = RangesKt.coerceIn(100L, 0L, 10L);
        boolean idle;
        boolean interrupted;
        do {
            long pending = executor.getTaskCount() - executor.getCompletedTaskCount();
            idle = false;
            if (pending <= 0L) {
                return true;
            }
            InternalLogger.Target target = InternalLogger.Target.MAINTAINER;
            try {
                Thread.sleep(intervalMs);
            } catch (InterruptedException e) {
                try {
                    Thread.currentThread().interrupt();
                } catch (SecurityException e2) {
                    InternalLogger.DefaultImpls.log(internalLogger, InternalLogger.Level.ERROR, target, InterruptMessages.INSTANCE, e2, false, 48);
                }
                interrupted = true;
                continue;
            } catch (IllegalArgumentException e3) {
                InternalLogger.DefaultImpls.log(internalLogger, InternalLogger.Level.WARN, target, ArgumentMessages.INSTANCE, e3, false, 48);
            }
            interrupted = false;
        } while (System.nanoTime() - startTimeNs < timeoutNs && !interrupted);
        // One last pending check runs after the loop; idle is still false, so the result is true
        // only when the executor has drained.
        return executor.getTaskCount() - executor.getCompletedTaskCount() <= 0L ? true : idle;
    }
}
