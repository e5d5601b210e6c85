/*
 * One-argument function with two behaviours chosen by switch_field. With 0 it acts as a keyboard
 * action that runs the submit function only while the primary button is enabled. With any other
 * value it turns a returned Parcelable into a Launcher.Result. It reads the launch arguments
 * stored under the processor's key and passes the result to a ResultCallback.
 */
package edit.names;

import android.os.Parcelable;

import app.coupon.model.PrimaryButtonModel;

import app.ui.components2.ErrorText;

import fn.NoArgFunction;

import keyboard.ActionScope;

import kotlin.jvm.functions.Function1;

import lang.FunctionMarker;
import kotlin.Unit;

import launcher.ErrorReasons;
import launcher.Launcher;
import app.dialog.events.ResultCallback;
import launcher.ResultProcessor;

import params.LaunchParams;

import runtime.NullChecks;

public final class KeyboardActionHandler implements Function1 {
    public final int switch_field;
    public final Object target;
    /**
     * Its real type depends on the case: NoArgFunction for 0, and ResultCallback otherwise.
     */
    public final FunctionMarker action;

    public KeyboardActionHandler(int i, FunctionMarker functionMarker, Object obj) {
        this.switch_field = i;
        this.target = obj;
        this.action = functionMarker;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switch_field) {
            case 0:
                ActionScope $receiver = (ActionScope) obj;
                NullChecks.checkNotNullParameter($receiver, "$this$KeyboardActions");
                // A disabled button makes the keyboard action do nothing, so the keyboard cannot
                // bypass the button's state.
                if (((PrimaryButtonModel) this.target).isEnabled) {
                    ((NoArgFunction) this.action).invoke();
                }
                return Unit.INSTANCE;
            default:
                Parcelable result = (Parcelable) obj;
                NullChecks.checkNotNullParameter(result, "result");
                ResultProcessor processor = (ResultProcessor) this.target;
                // The arguments are looked up in argumentsStore by argumentsKey. A missing entry
                // yields null.
                ResultProcessor.Arguments arguments = (ResultProcessor.Arguments) processor.argumentsStore.get(processor.argumentsKey);
                Launcher.Result launchResult;
                // If the arguments are present, the factory builds the result from mode,
                // configuration, launch params and the returned Parcelable. If they are absent, a
                // Failed result is delivered with an IllegalStateException and the
                // missing-arguments reason, so the callback always receives a result instead of
                // the call throwing.
                if (arguments != null) {
                    Launcher.Configuration configuration = arguments.configuration;
                    LaunchParams launchParams = arguments.launchParams;
                    launchResult = processor.resultFactory.createResult(arguments.mode, configuration, launchParams, result);
                } else {
                    IllegalStateException exception = new IllegalStateException("Arguments should have been initialized before handling result!");
                    launchResult = new Launcher.Result.Failed(exception, ErrorText.from(exception), ErrorReasons.Internal.Handling.Missing.Arguments.INSTANCE);
                }
                ((ResultCallback) this.action).onResult(launchResult);
                return Unit.INSTANCE;
        }
    }
}
