/*
 * Defers one of two composables chosen by classId. For 0 it casts first to a String label and
 * calls MessageSendPolicy.labelText with the flags, the Composer and the modifier held in second.
 * For any other id it casts first to a ChallengeFragmentBase and calls
 * HistoryPageScreen.HistoryPage with the callback held in second.
 */
package app.ui.lambdas2;

import Fb.O0_2;

import app.history.ui.HistoryPageScreen;
import historylist.page.ChallengeFragmentBase;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

// One class for two composable callbacks; classId picks the body.
public final class SimpleContentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Only 0 is matched explicitly; any other value renders the history page.
     */
    public final int classId;
    public final Object first;
    public final int changedFlags;
    /**
     * Cast to Modifier in case 0 and to kotlin.jvm.functions.Function0 otherwise.
     */
    public final Object second;

    public SimpleContentLambda(Object first, int changedFlags,int id, Object second) {
        this.classId = id;
        this.first = first;
        this.changedFlags = changedFlags;
        this.second = second;
    }

    @Override
    public Object invoke(Object composerArg,  Object changedArg) {
        Object obj;
        switch (classId) {
            case 0:
                Composer c = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Bit 0 is forced on, so stored flags of 0 become 1 before O0_2.d.
                int flags = O0_2.d(this.changedFlags | 1);
                String label = (String) first;
                // labelText takes the flags and the Composer first and the label last, which
                // differs from the argument order of the other calls in this package.
                MessageSendPolicy.labelText(
                        flags,
                        c,
                        (Modifier) second,
                        label
                );
                obj = kotlin.Unit.INSTANCE;
                break;
            default:
                Composer historyComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                obj =O0_2.d(this.changedFlags | 1);
                HistoryPageScreen.HistoryPage(
                        (ChallengeFragmentBase) first,
                        (kotlin.jvm.functions.Function0) second
                );
                obj = kotlin.Unit.INSTANCE;
                break;
        }
        return obj;
    }
}
