/*
 * Reports the device's default locale as a BCP 47 language tag on each invoke; for example,
 * English in the United States gives en-US.
 */
package app.di.modules;

import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceLocaleModule implements Function0 {

    @Override
    public final Object invoke() {
        // Read on every call, so a change to the default locale shows up on the next invocation.
        Locale deviceLocale = Locale.getDefault();

        String languageTag = deviceLocale.toLanguageTag();
        Intrinsics.checkNotNullExpressionValue(languageTag, "toLanguageTag(...)");
        return languageTag;
    }
}
