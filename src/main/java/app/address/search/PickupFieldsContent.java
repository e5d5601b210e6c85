/*
 * Restart lambda for a composable scope. It captures the toolbar state, the pickup and dropoff
 * field models with their suggestion lists, and the enabled flag. On invoke it re-runs
 * AddressSearchContent with them.
 */
package app.address.search;

import androidx.compose.runtime.Composer;
import app.coupon.model.AddressInputFieldModel;
import app.coupon.model.ToolbarModel;
import app.di.modules.ComposeUtils;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PickupFieldsContent implements Function2 {

    public final ToolbarModel state;

    public final AddressInputFieldModel pickupField;

    public final Boolean isEnabled;

    public final AddressInputFieldModel dropoffField;

    public final List pickupSuggestions;

    public final List dropoffSuggestions;

    /**
     * Changed-flag bits from the original call; invoke sets the lowest bit on them and passes them
     * through updateChangedFlags.
     */
    public final int changedFlags;

    /**
     * Each field model comes right before its suggestions list, which is the same order
     * AddressSearchContent takes them in.
     */
    public PickupFieldsContent(ToolbarModel state, AddressInputFieldModel pickupField, List pickupSuggestions, AddressInputFieldModel dropoffField, List dropoffSuggestions, Boolean isEnabled, int i) {
        this.state = state;
        this.pickupField = pickupField;
        this.pickupSuggestions = pickupSuggestions;
        this.dropoffField = dropoffField;
        this.dropoffSuggestions = dropoffSuggestions;
        this.isEnabled = isEnabled;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        Composer composer = (Composer) obj;
        ((Number) obj1).intValue();
        int updateChangedFlags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
        // The pickup field and its suggestions go before the dropoff field and its suggestions,
        // and the enabled flag goes last.
        AddressSearchContentKt.AddressSearchContent(this.state, this.pickupField, this.pickupSuggestions, this.dropoffField, this.dropoffSuggestions, this.isEnabled);
        return Unit.INSTANCE;
    }
}
