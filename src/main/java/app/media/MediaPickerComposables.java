/*
 * Compose helpers for media screens: two image composables that hand drawing to
 * ImagePainterContent, rememberCameraCapture and rememberMediaPicker, a toast builder for feedback
 * events, and a bit-spreading helper. Each remember function combines an activity-result launcher,
 * runtime permissions and MutableState objects into one result object. It reuses the value from
 * composer.h() unless that value equals the empty marker, so across calls the callbacks and the
 * returned holder keep referring to the same state objects. As a MapSupplier, the class hands out
 * a new ArrayDeque for each queue.
 */
package app.media;

import app.collections.EmptyList;
import app.collections.Lists;

import app.chat.message.EmptyState;
import androidx.compose.runtime.RecomposeScope;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.contract.ActivityResultContracts$CaptureVideo;
import androidx.activity.result.contract.ActivityResultContracts$PickVisualMedia;
import androidx.activity.result.contract.ActivityResultContracts$TakePicture;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.attachments.CameraCaptureCallback;
import app.attachments.CameraPermissionRequest;
import app.attachments.ClearFileState;
import app.attachments.MediaPickerRequest;
import app.attachments.MediaPickerResult;
import app.attachments.MessageStore;
import app.attachments.PickedUriResolver;
import app.attachments.PickerLaunchCallback;
import app.chat5.CameraCaptureAction;
import app.image.AsyncImageLambda;
import app.image.ImageCompositionDefaults;
import app.image.ImageContentLambda;
import app.image.ImageLoaderLocals;
import app.image.ImagePainterContent;
import app.ui.common.IconConfig;

import coil.compose.AsyncImagePainter$a;

import java.io.File;
import java.util.ArrayDeque;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import androidx.compose.ui.graphics.ColorFilter;

import app.supply.MapSupplier;

import app.imageloader.ImageStateHolder;
import app.request.ImageSource;
import app.layout.ImageRequests;
import app.lists.BookingFilters;
import app.permissions.PermissionsHelper;
import app.permissionstate.PermissionState;
import app.launch.PermissionRequestLambda;
import app.stateactions.StateResetAction;
import app.compat.ResourceCompat;
import app.result.ActivityResultRegistrar;
import app.result.ResultLauncher;
import app.state.MutableStateFactory;
import app.badge.BadgeState;
import kotlin.jvm.functions.Function0;

public final class MediaPickerComposables implements MapSupplier
{
    /**
     * Draws model through renderAsync with the image loader from ImageLoaderLocals.local;
     * renderAsync gets the fixed AsyncImagePainter$a.j and Alignment.a_2.e in place of the
     * transform and alignment arguments.
     */
    public static final void AsyncImage(String model, String contentDescription, Modifier modifier, Function1 transform, Function1 onState, Alignment alignment, ImageRequests contentScale, float alpha, ColorFilter colorFilter, int filterQuality, BadgeState badgeState, Composer composer, int changed) {
        androidx.compose.runtime.a_2 restartComposer = composer.q(1571662781);
        AsyncImagePainter$a defaultTransform = AsyncImagePainter$a.j;
        // Bits 10 to 12 of changed (7168) are cleared before shifting, so they never reach the
        // flags given to renderAsync.
        int masked = changed & ~7168;
        androidx.compose.ui.b_2 defaultAlignment = Alignment.a_2.e;
        ImageStateHolder imageLoader = ImageCompositionDefaults.remember(ImageLoaderLocals.local, restartComposer);
        int shifted = masked << 3;
        // Each field of masked moves up three bits and is kept by its mask, bits 4 to 6 of changed
        // pass through unshifted, and 520 is always set; bits 28 to 30 of masked move down to bits
        // 1 to 3 of the second word, which always has 48 set. Example: changed = 16 gives shifted
        // 128, which falls outside every mask, so the first word is 16 | 520 = 536.
        ImagePainterContent.renderAsync(model, contentDescription, imageLoader, modifier, defaultTransform, null, defaultAlignment, contentScale, alpha, colorFilter, filterQuality, badgeState, restartComposer, (changed & 112) | 520 | (shifted & 7168) | (shifted & 458752) | (shifted & 3670016) | (shifted & 29360128) | (shifted & 234881024) | (shifted & 1879048192), ((masked >> 27) & 14) | 48, 0);
        RecomposeScope scope = restartComposer.W();
        // When W() returns a scope, its block is set to an AsyncImageLambda that holds the same
        // arguments, with the fixed transform and alignment put in their place.
        if (scope != null) {
            scope.block = new AsyncImageLambda(model, contentDescription, modifier, defaultTransform, null, defaultAlignment, contentScale, alpha, colorFilter, filterQuality, badgeState, changed);
        }
    }

    public static final void ImageContent(ImageSource imageSource, Modifier modifier, Function4 loading, Function4 success, Function4 error, Function1 onLoading, Function1 onSuccess, Function1 onError, Alignment alignment, ImageRequests contentScale, float alpha, ColorFilter colorFilter, int filterQuality, Composer composer, int changed, int defaults) {
        androidx.compose.runtime.a_2 restartComposer = composer.q(1047090393);
        // Bit 9 (512) of defaults selects Alignment.a_2.e over the given alignment: defaults = 512
        // ignores the argument, defaults = 0 uses it.
        Alignment resolvedAlignment = (defaults & 512) != 0 ? Alignment.a_2.e : alignment;
        ImageStateHolder imageLoader = ImageCompositionDefaults.remember(ImageLoaderLocals.local, restartComposer);
        int shifted = changed << 3;
        // Alpha is passed as 1.0f and filter quality as 1 whatever the arguments are; changed is
        // shifted directly, and unlike in AsyncImage the mask 57344 (bits 13 to 15) is also kept.
        ImagePainterContent.render(imageSource, imageLoader, modifier, loading, success, error, null, null, null, resolvedAlignment, contentScale, 1.0f, colorFilter, 1, restartComposer, (changed & 112) | 520 | (shifted & 7168) | (shifted & 57344) | (shifted & 458752) | (shifted & 3670016) | (shifted & 29360128) | (shifted & 234881024) | (shifted & 1879048192), ((changed >> 27) & 14) | 48);
        RecomposeScope scope = restartComposer.W();
        if (scope != null) {
            scope.block = new ImageContentLambda(imageSource, modifier, loading, success, error, null, null, null, resolvedAlignment, contentScale, 1.0f, colorFilter, 1, changed, defaults);
        }
    }

    // Spreads the low 16 bits apart so that a zero bit sits between each of them.
    public static int spreadBits(int i) {
        // Example: i = 3 (binary 11) passes unchanged through the first three steps, and the last
        // step yields 5 (binary 101).
        int bits16 = i & 65535;
        int bits8 = (bits16 | (bits16 << 8)) & 16711935;
        int bits4 = (bits8 | (bits8 << 4)) & 252645135;
        int bits2 = (bits4 | (bits4 << 2)) & 858993459;
        return (bits2 | (bits2 << 1)) & 1431655765;
    }

    public static final MessageStore rememberCameraCapture(boolean video, Composer composer, int defaults) {
        composer.f(-981327310);
        // Bit 1 of defaults forces video to false, so the still-picture contract is used unless
        // that bit is clear and true is passed.
        if ((defaults & 1) != 0) {
            video = false;
        }
        Context context = (Context) composer.e(AndroidCompositionLocals_androidKt.b_6);
        composer.f(-492369756);
        Object remembered = composer.h();
        Composer.Companion companion = Composer.Companion;
        if (remembered == companion.getEmpty()) {
            remembered = MutableStateFactory.create(null, EmptyState.INSTANCE);
            composer.C(remembered);
        }
        composer.H();
        MutableState mutableState = (MutableState) remembered;
        composer.f(-492369756);
        Object remembered2 = composer.h();
        if (remembered2 == companion.getEmpty()) {
            remembered2 = MutableStateFactory.create(null, EmptyState.INSTANCE);
            composer.C(remembered2);
        }
        composer.H();
        // The first state goes to PickedUriResolver and CameraCaptureCallback; this second one
        // also goes to PickedUriResolver, is read as a File for the MessageStore, and is handed to
        // ClearFileState.
        MutableState mutableState2 = (MutableState) remembered2;
        ResultLauncher launcher = ActivityResultRegistrar.rememberLauncher(video ? new ActivityResultContracts$CaptureVideo() : new ActivityResultContracts$TakePicture(), new PickedUriResolver(context, mutableState, mutableState2), composer, 8);
        CameraCaptureCallback cameraCaptureCallback = new CameraCaptureCallback(context, video, launcher, mutableState);
        // Above Android 9 (API 28) only CAMERA is requested; on 9 and lower the external-storage
        // write and read permissions are added.
        List permissions = Build.VERSION.SDK_INT > Build.VERSION_CODES.P ? BookingFilters.of("android.permission.CAMERA") : Lists.of(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"});
        composer.f(1157296644);
        boolean callbackChanged = composer.J(cameraCaptureCallback);
        Object remembered3 = composer.h();
        // The permission request is rebuilt when composer.J(cameraCaptureCallback) is true or the
        // stored value is the empty marker; otherwise the stored one is reused.
        if (callbackChanged || remembered3 == companion.getEmpty()) {
            remembered3 = new CameraPermissionRequest(cameraCaptureCallback);
            composer.C(remembered3);
        }
        composer.H();
        PermissionState permissionState = PermissionsHelper.rememberPermissions(permissions, (Function0) remembered3, composer);
        CameraCaptureAction cameraCaptureAction = new CameraCaptureAction(2, permissionState, cameraCaptureCallback);
        composer.f(1157296644);
        boolean fileStateChanged = composer.J(mutableState2);
        Object remembered4 = composer.h();
        if (fileStateChanged || remembered4 == companion.getEmpty()) {
            remembered4 = new ClearFileState(mutableState2);
            composer.C(remembered4);
        }
        composer.H();
        // The MessageStore takes the file state's value at this moment and pairs it with the
        // capture action, the reset callback and the permission state.
        MessageStore messageStore = new MessageStore((File) mutableState2.getValue(), cameraCaptureAction, (Function0) remembered4, permissionState);
        composer.H();
        return messageStore;
    }

    public static final MediaPickerResult rememberMediaPicker(ActivityResultContracts$PickVisualMedia.f_2 mediaType, Composer composer) {
        composer.f(1910877188);
        Context context = (Context) composer.e(AndroidCompositionLocals_androidKt.b_6);
        composer.f(-492369756);
        Object remembered = composer.h();
        Composer.Companion companion = Composer.Companion;
        if (remembered == companion.getEmpty()) {
            remembered = MutableStateFactory.create(EmptyList.INSTANCE, EmptyState.INSTANCE);
            composer.C(remembered);
        }
        composer.H();
        // This state starts as an empty list and is passed to PickerLaunchCallback, and the
        // returned MediaPickerResult holds its value at the moment of the call.
        MutableState mutableState = (MutableState) remembered;
        composer.f(-1926569725);
        ResultLauncher launcher = ActivityResultRegistrar.rememberLauncher(new ActivityResultContracts$PickVisualMedia(), new PickerLaunchCallback(context, mutableState), composer, 8);
        composer.H();
        // From API 33 no storage permission is requested, from 29 to 32 only
        // READ_EXTERNAL_STORAGE, and up to 28 both write and read.
        List permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? EmptyList.INSTANCE : Build.VERSION.SDK_INT > Build.VERSION_CODES.P ? BookingFilters.of("android.permission.READ_EXTERNAL_STORAGE") : Lists.of(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"});
        PermissionState permissionState = PermissionsHelper.rememberPermissions(permissions, new PermissionRequestLambda(2, launcher, mediaType), composer);
        // The permission callback and MediaPickerRequest are built from the same launcher and
        // mediaType, so both start the picker for one media type.
        MediaPickerRequest mediaPickerRequest = new MediaPickerRequest(permissionState, launcher, mediaType);
        composer.f(1157296644);
        boolean stateChanged = composer.J(mutableState);
        Object remembered2 = composer.h();
        // StateResetAction is rebuilt only when composer.J(mutableState) is true or nothing has
        // been stored yet.
        if (stateChanged || remembered2 == companion.getEmpty()) {
            remembered2 = new StateResetAction(mutableState, 2);
            composer.C(remembered2);
        }
        composer.H();
        MediaPickerResult mediaPickerResult = new MediaPickerResult((List) mutableState.getValue(), mediaPickerRequest, (Function0) remembered2, permissionState);
        composer.H();
        return mediaPickerResult;
    }

    /**
     * feedbackEvent must be non-null because all five of its fields are read before the context is
     * checked; a null context shows no toast.
     */
    public static final void showFeedbackToast(Context context, IconConfig feedbackEvent) {
        // 64 has none of the bits 1 to 32 set, so every test here is false and each local takes
        // its value from the arguments.
        Context context2 = (64 & 1) != 0 ? null : context;
        Number resId = (64 & 2) != 0 ? null : feedbackEvent.iconResId;
        Drawable drawable = (64 & 4) != 0 ? null : feedbackEvent.drawable;
        Number colorResId = (64 & 8) != 0 ? null : feedbackEvent.colorResId;
        Number resId2 = (64 & 16) != 0 ? null : feedbackEvent.titleResId;
        String contentDescription = (64 & 32) != 0 ? null : feedbackEvent.contentDescription;
        Toast toast = context2 != null ? new Toast(context2) : null;
        if (toast != null) {
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            // All image settings target one ImageView id, and both text settings target one
            // TextView id, in the inflated layout.
            View view = View.inflate(context2, 2131492925, null);
            if (resId != null) {
                Drawable iconDrawable = ResourceCompat.getDrawable(context2, resId.intValue());
                ((ImageView) view.findViewById(2131296510)).setImageDrawable(iconDrawable);
            }
            // When both are present, the drawable replaces the icon loaded from resId because it
            // is set second; the tint then applies to whichever image is shown.
            if (drawable != null) {
                ((ImageView) view.findViewById(2131296510)).setImageDrawable(drawable);
            }
            if (colorResId != null) {
                int color = ResourceCompat.getColor(context2, colorResId.intValue());
                ((ImageView) view.findViewById(2131296510)).setImageTintList(ColorStateList.valueOf(color));
            }
            if (resId2 != null) {
                String string = context2.getString(resId2.intValue());
                ((TextView) view.findViewById(2131296511)).setText(string);
            }
            // In the same way, contentDescription is set as the text and overwrites the title
            // string when both exist.
            if (contentDescription != null) {
                ((TextView) view.findViewById(2131296511)).setText(contentDescription);
            }
            toast.setView(view);
        }
        if (toast != null) {
            toast.show();
        }
    }

    @Override
    public Object createQueue() {
        return new ArrayDeque();
    }
}
