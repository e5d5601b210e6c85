/*
 * Pairs a ConfirmationArguments value with a Boolean into a kotlin Pair in that order, casting
 * both arguments without null checks.
 */
package app.presentation.addresselement;

import kotlin.Pair;

import kotlin.jvm.functions.Function2;

public final class ToPairFunction implements Function2 {
    @Override
    public final Object invoke(Object arguments, Object flag) {
        ConfirmationArguments fieldData = (ConfirmationArguments) arguments;
        Boolean value = (Boolean) flag;
        return new Pair<>(fieldData, value);
    }
}
