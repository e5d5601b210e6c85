/*
 * Handles a click in two steps. It first posts the fragment's c() result to the view model's o
 * field, the same as the state listener. It then chooses a callback on the fragment's status
 * listener j from the ui type m of the fragment's cres data r. The ui type is mapped to an index
 * through a switch table, and a null type maps to -1, which does nothing beyond the post.
 */
package app.challenge;

import android.view.View;

import com.stripe.android.stripe3ds2.views.b_2;
import com.stripe.android.stripe3ds2.views.c_2;

import kotlin.jvm.internal.Intrinsics;

public final class ChallengeSubmitClickListener implements View.OnClickListener {
    public final c_2 fragment;

    public ChallengeSubmitClickListener(c_2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        c_2 fragment = this.fragment;
        b_2 viewModel = fragment.h();
        ek.c_2 uiCustomization = fragment.c();
        viewModel.o.postValue(uiCustomization);
        fk.b_2 cresData = fragment.r;
        // r acts as a lateinit property, so reading it before it is set throws an
        // uninitialized-property exception that names cresData instead of returning null.
        if (cresData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cresData");
            throw null;
        }
        fk.g_2 uiType = cresData.m;
        int uiTypeIndex;
        if (uiType == null) {
            uiTypeIndex = -1;
        } else {
            uiTypeIndex = c_2.a_2.$SwitchMap$fk$g_2[uiType.ordinal()];
        }
        // Index 1 calls c(), indexes 2 to 4 do nothing, index 5 calls b(), and any other index
        // throws; both calls are skipped when j is null.
        if (uiTypeIndex != -1) {
            gk.a_2 statusListener = fragment.j;
            if (uiTypeIndex != 1) {
                if (uiTypeIndex != 2 && uiTypeIndex != 3 && uiTypeIndex != 4) {
                    if (uiTypeIndex != 5) {
                        throw new Tk.o_2(0);
                    }
                    if (statusListener != null) {
                        if (fragment.r == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cresData");
                            throw null;
                        }
                        statusListener.b();
                    }
                }
            } else if (statusListener != null) {
                if (fragment.r == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cresData");
                    throw null;
                }
                statusListener.c();
            }
        }
    }
}
