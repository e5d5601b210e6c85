/*
 * A one-argument callback with three kinds. Kind 0 ignores its Throwable and republishes the view
 * model's selected time as date and time text. Kind 1 runs a held Function0. Any other kind calls
 * rk.d_2.a on a held r0.k with 1. Kinds other than 0 throw if their A0_2 receiver is null.
 */
package app.booking.datetimeselect;

import kotlin.Unit;

import M.A0_2;

import androidx.lifecycle.P_2;

import java.time.ZonedDateTime;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

public final class OfferDateLambda implements Function1 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object owner;

    public OfferDateLambda(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Throwable th = (Throwable) obj;
                DateTimeViewModelBase dateTimeViewModelBase = (DateTimeViewModelBase) this.owner;
                P_2<String> dateLiveData = dateTimeViewModelBase.dateText;
                ZonedDateTime zonedDateTime = dateTimeViewModelBase.selectedTime;
                String str = "";
                String dateString;
                // A null selected time, or a null result from the date formatter, gives an empty
                // date string.
                if (zonedDateTime == null || (dateString = dateTimeViewModelBase.dateFormatter.format(zonedDateTime)) == null) {
                    dateString = "";
                }
                dateLiveData.postValue(dateString);
                P_2<String> timeLiveData = dateTimeViewModelBase.timeText;
                ZonedDateTime zonedDateTime2 = dateTimeViewModelBase.selectedTime;
                // When no time is selected, the empty str is posted instead of formatted text.
                timeLiveData.postValue(zonedDateTime2 != null ? dateTimeViewModelBase.timeFormatter.format(zonedDateTime2) : str);
                return Unit.INSTANCE;
            case 1:
                // The receiver is only checked for null. The held object must be a Function0, or
                // the cast fails.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((A0_2) obj, "$this$KeyboardActions");
                ((Function0) this.owner).invoke();
                return Unit.INSTANCE;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((A0_2) obj, "$this$KeyboardActions");
                rk.d_2.a((r0.k) this.owner, 1);
                return Unit.INSTANCE;
        }
    }
}
