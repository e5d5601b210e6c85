/*
 * Initializer function that checks the CreationExtras it receives for null. It then builds a
 * ManageBookingNetworkDataSource from the args, form state, action and ThreeDs2Settings read from
 * the held ArgsHolder, plus the two stored functions.
 */
package app.ui.compose2;

import sheetholder.ArgsHolder;

import kotlin.jvm.functions.Function1;

import sheetargs.PaymentSheetArgs;

import sheetactions.PaymentSheetAction;

import sheetstate.FormViewModelState;

import sheetsettings.ThreeDs2Settings;

public final class ViewModelInitializer implements Function1 {
    public final ArgsHolder holder;
    public final Function1 factory;
    public final Function1 extras;

    public ViewModelInitializer(ArgsHolder holder, Function1 factory, Function1 extras) {
        this.holder = holder;
        this.factory = factory;
        this.extras = extras;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((androidx.lifecycle.viewmodel.CreationExtras) obj, "$this$initializer");
        ArgsHolder holder = this.holder;
        // The holder's accessors are called again on each invoke, so every new instance takes the
        // values the holder returns at that moment.
        PaymentSheetArgs args = holder.args();
        PaymentSheetAction action = holder.action();
        FormViewModelState formState = holder.formState();
        ThreeDs2Settings threeDs2 = holder.threeDs2Settings();
        // Constructor order differs from read order: form state is passed before action.
        return new ManageBookingNetworkDataSource(args, formState, action, threeDs2, factory, extras);
    }
}
