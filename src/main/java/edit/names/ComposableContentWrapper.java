/*
 * Two-argument composable function whose behaviour is picked by switch_field. With 0 it renders
 * EditNamesScreen for the target view model. With any other value it draws the target map marker.
 */
package edit.names;

import app.map.marker.MarkerContentKtKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import mapmodels.MapMarker;

public final class ComposableContentWrapper implements Function2 {
    public final int switch_field;
    public final int changed;
    /**
     * Cast to a different type per case, so a target that does not match switch_field throws
     * ClassCastException.
     */
    public final Object target;

    public ComposableContentWrapper(Object obj, int i, int i2) {
        this.switch_field = i2;
        this.target = obj;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switch_field) {
            case 0:
                EditNamesScreenKt.EditNamesScreen((EditNamesViewModel) this.target);
                return Unit.INSTANCE;
            default:
                MarkerContentKtKt.drawMapMarker((MapMarker) this.target);
                return Unit.INSTANCE;
        }
    }
}
