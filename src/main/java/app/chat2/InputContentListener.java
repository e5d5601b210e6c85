/*
 * Supports two uses, and each casts inputListener to the type it needs. In a, an IME content item
 * is wrapped as a ClipData with its extras and passed to the edit text through V_2.g. In
 * onResponse, an ApiResult is turned into a lambda and dispatched to a UiKitCallback. A success
 * wraps the JSON body, and a failure wraps the whole result.
 */
package app.chat2;

import O1.V_2;

import Q1.g_2;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import androidx.appcompat.widget.AppCompatEditText;

import app.async.ApiResult;
import app.async.JsonUtils;
import app.util2.DispatchUtilsKt;
import channel2.UiKitCallback;
import com.google.gson.JsonObject;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.zalvilix.ResponseCallback;

/**
 * Serves two roles: IME content insertion on an AppCompatEditText view, and a response listener on a UiKitCallback; the
 * held object must match the method called.
 */
public final class InputContentListener implements ResponseCallback<JsonObject> {
    public final Object inputListener;

    public InputContentListener(Object obj) {
        this.inputListener = obj;
    }

    /**
     * Returns true exactly when V_2.g returns null for the built payload, and returns false early
     * if the permission request throws.
     */
    public boolean a(g_2 contentInfo, int i, Bundle bundle) {
        int sdkInt = Build.VERSION.SDK_INT;
        boolean z = false;
        // The permission request and the extra are handled only on API level 25 (N_MR1) and up
        // when bit 1 of the flags is set; otherwise both are skipped and the bundle passes through
        // as given.
        if (sdkInt >= Build.VERSION_CODES.N_MR1 && (i & 1) != 0) {
            try {
                contentInfo.a.c();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return z;
            }
            Parcelable parcelable = (Parcelable) contentInfo.a.e();
            // The caller's bundle is copied before the extra is added, so the bundle passed in is
            // never changed, and a null bundle gets a fresh one.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        ClipData clipData = new ClipData(contentInfo.a.a(), new ClipData.Item(contentInfo.a.b()));
        g_2.c_2 impl = contentInfo.a;
        O1.h_2.b_2 builder;
        // From API level 31 (S) the a_2 builder is used, while older levels fill the compat
        // builder's fields a and b directly; both get the same clip and the value 2.
        if (sdkInt >= Build.VERSION_CODES.S) {
            builder = new O1.h_2.a_2(clipData, 2);
        } else {
            O1.h_2.c_2 compatBuilder = new O1.h_2.c_2();
            builder = compatBuilder;
            compatBuilder.a = clipData;
            compatBuilder.b = 2;
        }
        builder.b(impl.d());
        builder.setExtras(bundle);
        O1.h_2 payload = builder.a();
        if (V_2.g((AppCompatEditText) this.inputListener, payload) == null) {
            z = true;
        }
        return z;
    }

    @Override
    public void onResponse(ApiResult<? extends JsonObject> result) {
        Intrinsics.checkNotNullParameter(result, "response");
        boolean z = result instanceof ApiResult.Success;
        UiKitCallback listener = (UiKitCallback) this.inputListener;
        if (z) {
            JsonObject json = ((ApiResult.Success<? extends JsonObject>) result).value;
            JsonUtils.INSTANCE.getLongOf(json, "updated_at", 0L);
            DispatchUtilsKt.dispatch(listener, (Function1) new OpenChannelBroadcastLambda(json, 0));
        } else if (result instanceof ApiResult.Failure) {
            DispatchUtilsKt.dispatch(listener, (Function1) new ChannelBroadcastLambda(result, 0));
        }
    }
}
