/*
 * Reports the camera's target position to a MapIdleHandler when the map stops moving, but only
 * while a BooleanHolder flag is set. The flag is cleared on use.
 */
package app.map;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerGoogleMap;

import app.booking.map.MapIdleHandler;
import checks.NullChecks;
import util.holder.BooleanHolder;

public final class CameraIdleListener implements GoogleMap.OnCameraIdleListener {

    public final BooleanHolder state;
    public final MapIdleHandler presenter;
    public final ConsumerGoogleMap map;

    public CameraIdleListener(BooleanHolder state, MapIdleHandler presenter, ConsumerGoogleMap map) {
        this.state = state;
        this.presenter = presenter;
        this.map = map;
    }

    @Override
    public final void onCameraIdle() {
        // Clearing the flag before reporting means later idle events do nothing until the flag is
        // set again.
        if (this.state.value) {
            this.state.value = Boolean.FALSE;
            MapIdleHandler mapIdleHandler = this.presenter;
            ConsumerGoogleMap consumerGoogleMap = this.map;
            CameraPosition cameraPosition = consumerGoogleMap.getCameraPosition();
            NullChecks.checkNotNull(cameraPosition);
            // The camera position is read and null-checked twice, once for latitude and once for
            // longitude, each from a fresh getCameraPosition call.
            Double latitude = cameraPosition.target.latitude;
            CameraPosition cameraPosition1 = consumerGoogleMap.getCameraPosition();
            NullChecks.checkNotNull(cameraPosition1);
            mapIdleHandler.updateLocation(latitude, cameraPosition1.target.longitude);
        }
    }
}
