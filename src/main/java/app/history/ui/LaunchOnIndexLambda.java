/*
 * A Function1 receives a page index and hands a PageScrollEffect, built for the captured
 * PagerState and that index, to Gm.h_2.b with the captured scope.
 */
package app.history.ui;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LaunchOnIndexLambda implements Function1 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final PagerState pagerState;

    public LaunchOnIndexLambda(PagerState pagerState, kotlinx.coroutines.CoroutineScope scope) {
        this.scope = scope;
        this.pagerState = pagerState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The Integer is unboxed, so a null index throws before any effect is built.
        int iIntValue = (Integer) obj;
        PageScrollEffect pageScrollEffect = new PageScrollEffect(this.pagerState, iIntValue, null);
        Gm.h_2.b(this.scope, null, null, pageScrollEffect, 3);
        return Unit.INSTANCE;
    }
}
