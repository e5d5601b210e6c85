/*
 * Handles a tap on annotated text. When enabled, it first runs onClick, then opens the first
 * annotation's string as a URI through an ACTION_VIEW intent.
 */
package app.ui.callbacks;

import kotlin.Unit;

import androidx.compose.ui.text.AnnotatedString;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class AnnotationClickHandler implements Function1<Object, Object> {
    public final Context context;
    public final boolean enabled;
    public final Function0 onClick;

    public AnnotationClickHandler(boolean enabled, Function0 onClick, Context context) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "annotatedStringRanges");
        // When disabled, neither the click callback nor the intent runs.
        if (this.enabled) {
            this.onClick.invoke();
            // An empty range list still runs onClick but starts no activity. Only the first range
            // is used when several overlap the tapped offset.
            AnnotatedString.Range range = (AnnotatedString.Range) kotlin.collections.CollectionsKt.firstOrNull(list);
            if (range != null) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse((String) range.getItem()));
                this.context.startActivity(intent);
            }
        }
        return Unit.INSTANCE;
    }
}
