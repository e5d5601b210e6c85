/*
 * Passes displayed text first through the wrapped TransformationMethod, if there is one, and then
 * through EmojiCompat emoji processing. Focus changes are only forwarded to the wrapped method.
 */
package app.emoji;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiTransformationMethod implements TransformationMethod {
    public final TransformationMethod delegate;

    public EmojiTransformationMethod(TransformationMethod delegate) {
        this.delegate = delegate;
    }

    @Override
    public final CharSequence getTransformation(CharSequence sourceText, View view) {
        // In a layout editor preview the text comes back exactly as given, skipping both the
        // wrapped method and emoji processing.
        if (view.isInEditMode()) {
            return sourceText;
        }
        TransformationMethod tm = this.delegate;
        if (tm != null) {
            sourceText = tm.getTransformation(sourceText, view);
        }
        // Null text, or an EmojiCompat load state other than 1, returns the wrapped method's
        // output unprocessed. Otherwise the whole range from 0 to length is processed.
        if (sourceText == null || EmojiCompat.get().getLoadState() != 1) {
            return sourceText;
        }
        EmojiCompat emojiProcessor = EmojiCompat.get();
        return emojiProcessor.process(sourceText, 0, sourceText.length());
    }

    @Override
    public final void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        TransformationMethod tm = this.delegate;
        if (tm != null) {
            tm.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }
}
