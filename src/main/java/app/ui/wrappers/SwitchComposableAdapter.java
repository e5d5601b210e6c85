/*
 * Two-way composable replay chosen by kind: kind 0 shows a Caption from a String and a Modifier,
 * and every other kind shows ChallengeHost from a FlightTrackerState and an EventReporter.
 */
package app.ui.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import challenge.ChallengeHost;
import com.stripe.android.paymentsheet.analytics.EventReporter;
import app.di.modules.ComposeUtils;
import core.Done;
import kotlin.jvm.functions.Function2;
import tracker.FlightTrackerState;

public final class SwitchComposableAdapter implements Function2 {

    public final int kind;
    public final Object first;
    public final Object second;
    public final int changed;

    /**
     * Arguments arrive as (first, mask, kind, second); the int in the middle is the mask and the
     * one after it is the kind.
     */
    public SwitchComposableAdapter(Object obj, int i, int i2, Object obj2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        if (i == 0) {
            // Caption takes the flags and Composer before the Modifier, stored here as second, and
            // the String, stored as first.
            Caption.show(ComposeUtils.updateFlags(changed | 1), (Composer) obj, (Modifier) second, (String) first);
            return Done.INSTANCE;
        }
        ChallengeHost.show((FlightTrackerState) first, (EventReporter) second, (Composer) obj, ComposeUtils.updateFlags(changed | 1));
        return Done.INSTANCE;
    }
}
