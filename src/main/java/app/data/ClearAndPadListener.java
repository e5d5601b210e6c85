/*
 * Combines two unrelated jobs in one type. As a task body it clears the whole channel store and
 * reports true; as an insets listener it sets a view's bottom padding from the window insets.
 */
package app.data;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.graphics.Insets;
import kotlin.jvm.internal.Intrinsics;
import db.ChannelDb;
import db.DbSession;

public final class ClearAndPadListener implements BaseDataSource.TaskBody, OnApplyWindowInsetsListener {
    @Override
    public Object execute(DbSession dbSession) {
        ((ChannelDb) dbSession).clear();
        return Boolean.TRUE;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        Intrinsics.checkNotNullParameter(view, "v");
        Insets insets = windowInsetsCompat.getInsets(7);
        Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
        // Only the bottom padding is replaced; left, top and right keep their current values.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), insets.bottom);
        return windowInsetsCompat;
    }
}
