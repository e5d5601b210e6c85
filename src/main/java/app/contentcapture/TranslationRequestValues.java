/*
 * Stores a translation request value on a ViewTranslationRequest builder under the android:text
 * key, the same key TranslationResponses reads back.
 */
package app.contentcapture;

import android.view.translation.TranslationRequestValue;
import android.view.translation.ViewTranslationRequest;

public final class TranslationRequestValues {
    public static void addTextValue(ViewTranslationRequest.Builder builder,
                                    TranslationRequestValue translationRequestValue) {
        builder.setValue("android:text", translationRequestValue);
    }
}
