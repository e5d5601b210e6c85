/*
 * A single function object whose result depends on a selector fixed at construction.
 * FavouriteFactory uses selector 0 to get a current-date supplier.
 */
package app.di.modules;

import forms.FormSpecSerializer;
import kotlin.jvm.functions.Function0;
import java.lang.annotation.Annotation;
import java.util.Date;
import kotlin.Unit;
import support.SealedSerializer;

public final class DateSupplierFactory implements Function0 {
    /**
     * Chooses the branch taken in invoke(). Being final, one instance always returns the same kind
     * of value.
     */
    public final int selector;

    public DateSupplierFactory(int selector) {
        this.selector = selector;
    }

    // 0 supplies the current date, 1 and 2 supply Unit, any other value the empty form spec serializer.
    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return new Date();
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            default:
                // A new serializer with an empty annotation array is built on each call of this
                // branch.
                return new SealedSerializer("com.stripe.android.ui.core.elements.EmptyFormSpec", FormSpecSerializer.INSTANCE, new Annotation[0]);
        }
    }
}
