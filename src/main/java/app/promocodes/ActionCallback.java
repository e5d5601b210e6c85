/*
 * One Function1 class acts as four different callbacks, chosen by kind at construction; target
 * must have the type that kind's branch casts it to. Each branch casts the argument, acts on
 * target and returns Unit.INSTANCE.
 */
package app.promocodes;

import app.flights.FlightData;
import app.caltarix.CaltaRixModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.ui.geometry.PackedOffset;
import app.ui.layout.Coordinates;
import app.ui.text.KeyboardScope;
import app.ui.unit.GeometryConversions;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ActionCallback implements Function1 {
    public final Object target;
    /**
     * 0 is the keyboard action, 1 the flight update, 2 the extras list; any other value takes the
     * coordinates branch.
     */
    public final int kind;
    
    public ActionCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final Object invoke(Object p1) {
        switch(kind) {
            case 0: {
                KeyboardScope scope = (KeyboardScope) p1;
                // The scope only has to be non-null; the action itself is target, run with no
                // argument.
                Intrinsics.checkNotNullParameter(scope, "$this$KeyboardActions");
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                FlightData event = (FlightData) p1;
                // The flight data is wrapped in an Update action and dispatched to the model;
                // unlike the other branches, this one has no null check.
                CaltaRixModel.Action.Update adapter = new CaltaRixModel.Action.Update(event);
                ((CaltaRixModel) target).dispatch(adapter);
                return Unit.INSTANCE;
            }
            case 2: {
                List list = (List) p1;
                Intrinsics.checkNotNullParameter(list, "selectedExtras");
                ((Function1) target).invoke(list);
                return Unit.INSTANCE;
            }
            default: {
                Coordinates coords = (Coordinates) p1;
                Intrinsics.checkNotNullParameter(coords, "coordinates");
                long pos = GeometryConversions.toOffset(coords.packedValue());
                PackedOffset point = new PackedOffset(pos);
                ((MutableState) target).setValue(point);
                return Unit.INSTANCE;
            }
        }
    }
}
