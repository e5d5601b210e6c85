/*
 * Assembles a PaymentSelectionArgs on each get() call from three values held since construction
 * (the payment method metadata, the selected payment method code and the enabled flag) and three
 * supplied objects (the metadata holder, the sheet holder from LinkStateHolder and a coroutine
 * scope). PaymentSheetStateProvider calls it as the first step in building the form interactor.
 */
package formcomponent;

import injection.ArgumentHolder;
import injection.ValueFactory;

import injectionapi.DoubleCheckProvider;

import kotlinx.coroutines.CoroutineScope;

import metadata.PaymentMethodMetadata;

import sheetmodule.LinkStateHolder;
import sheetmodule.PaymentMethodMetadataHolder;
import sheetmodule.PaymentSheetHolder;

public final class InitialStateProvider implements ValueFactory {
    public final DoubleCheckProvider<PaymentMethodMetadataHolder> configProvider;
    public final DoubleCheckProvider<CoroutineScope> coroutineScopeProvider;
    public final LinkStateHolder linkStateProvider;
    public final ArgumentHolder metadataFactory;
    public final ArgumentHolder isEnabledFactory;
    public final ArgumentHolder selectedCodeFactory;

    /**
     * The argument order differs from the field order: the second holder is the selected code and
     * the third is the enabled flag, which matches how PaymentSheetComponent passes them.
     */
    public InitialStateProvider(ArgumentHolder argumentHolder, ArgumentHolder argumentHolder2, ArgumentHolder argumentHolder3, DoubleCheckProvider doubleCheckProvider, LinkStateHolder linkStateHolder, DoubleCheckProvider doubleCheckProvider2) {
        this.metadataFactory = argumentHolder;
        this.selectedCodeFactory = argumentHolder2;
        this.isEnabledFactory = argumentHolder3;
        this.configProvider = doubleCheckProvider;
        this.linkStateProvider = linkStateHolder;
        this.coroutineScopeProvider = doubleCheckProvider2;
    }

    @Override
    public final Object get() {
        PaymentMethodMetadata paymentMethodMetadata = (PaymentMethodMetadata) this.metadataFactory.instance;
        String selectedPaymentMethodCode = (String) this.selectedCodeFactory.instance;
        // Unboxing throws NullPointerException if the held flag is null.
        boolean booleanValue = ((Boolean) this.isEnabledFactory.instance).booleanValue();
        PaymentMethodMetadataHolder paymentMethodMetadataHolder = this.configProvider.get();
        // The cast throws ClassCastException unless LinkStateHolder yields a PaymentSheetHolder.
        PaymentSheetHolder paymentSheetHolder = (PaymentSheetHolder) this.linkStateProvider.get();
        CoroutineScope coroutineScope = this.coroutineScopeProvider.get();
        return new PaymentSelectionArgs(paymentMethodMetadata, selectedPaymentMethodCode, booleanValue, paymentMethodMetadataHolder, paymentSheetHolder, coroutineScope);
    }
}
