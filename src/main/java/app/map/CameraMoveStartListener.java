/*
 * Sets or clears a BooleanHolder flag when the camera starts moving, depending on the move reason.
 */
package app.map;

import com.google.android.gms.maps.GoogleMap;

import app.booking.map.MapMoveHandler;
import util.holder.BooleanHolder;

public final class CameraMoveStartListener implements GoogleMap.OnCameraMoveStartedListener {

    public final MapMoveHandler presenter;
    public final BooleanHolder state;

    public CameraMoveStartListener(MapMoveHandler presenter, BooleanHolder state) {
        this.presenter = presenter;
        this.state = state;
    }

    @Override
    public final void onCameraMoveStarted(int i) {
        // Reason 1 is GoogleMap's REASON_GESTURE. A user gesture cancels pending idle handling and
        // sets the flag; API or animation moves clear it.
        if (i == 1) {
            this.presenter.cancelIdle();
            this.state.value = Boolean.TRUE;
            return;
        }
        this.state.value = Boolean.FALSE;
    }
}
