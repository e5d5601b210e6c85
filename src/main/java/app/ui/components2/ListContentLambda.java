package app.ui.components2;

import androidx.compose.runtime.Composer;

import java.util.ArrayList;

/**
 * Restart block that calls AddressFieldList again with the captured items.
 */
public final class ListContentLambda implements kl.Function2 {
    public final ArrayList items;
    public final int changed;

    public ListContentLambda(int changed, ArrayList items) {
        this.items = items;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 1 is always set on the forwarded changed flags.
        int flags = Fb.O0_2.d(this.changed | 1);
        RouteAddressFieldsKt.AddressFieldList(this.items);
        return Tk.Unit.a;
    }
}
