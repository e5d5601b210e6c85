/*
 * Zero-argument callback whose behaviour is chosen by kind. Kind 0 treats owner as a list and
 * returns the classifier of its first KType; any other kind treats owner as a MutableState and
 * sets it to true.
 */
package app.typeresolve;

import androidx.compose.runtime.MutableState;

import callbacks.Callback0;

import common.VoidResult;

import kotlin.reflect.KType;

import java.util.ArrayList;

public final class SetStateAction implements Callback0 {
    public final int kind;
    public final Object owner;

    public SetStateAction(Object obj, int kind) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((KType) ((ArrayList) this.owner).get(0)).getClassifier();
            default:
                ((MutableState) this.owner).setValue(Boolean.TRUE);
                return VoidResult.INSTANCE;
        }
    }
}
