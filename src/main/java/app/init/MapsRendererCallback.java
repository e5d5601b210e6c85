/*
 * Logs at debug level which Google Maps renderer the Maps SDK reports once it has initialized,
 * using the host's simple name as the tag. The Renderer enum's ordinal picks the message: 0 is
 * LEGACY and 1 is LATEST, and any other ordinal throws NoWhenBranchMatchedException.
 */
package app.init;

import app.booking.AppLogger;
import app.booking.NonBlankValidatorKt;

import kotlin.NoWhenBranchMatchedException;

import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapsSdkInitializedCallback;

import kotlin.jvm.internal.Intrinsics;

public final class MapsRendererCallback implements OnMapsSdkInitializedCallback {
    public final MapRendererInitializer host;

    public MapsRendererCallback(MapRendererInitializer host) {
        this.host = host;
    }

    @Override
    public final void onMapsSdkInitialized(MapsInitializer.Renderer renderer) {
        // Kotlin's parameter check throws NullPointerException for a null renderer before anything
        // is logged.
        Intrinsics.checkNotNullParameter(renderer, "renderer");
        int ordinal = renderer.ordinal();
        MapRendererInitializer host = this.host;
        switch (ordinal) {
            case 1:
                AppLogger.INSTANCE.debug(NonBlankValidatorKt.simpleNameOf(host), "GoogleMap: The latest version of the renderer is used.", null, false);
                break;
            case 0:
                AppLogger.INSTANCE.debug(NonBlankValidatorKt.simpleNameOf(host), "GoogleMap:The legacy version of the renderer is used.", null, false);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
