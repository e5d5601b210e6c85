/*
 * Calls the composer's B, then K with key i, then returns what h yields, in that order.
 */
package app.booking.extras;

import androidx.compose.runtime.Composer;

public final class ComposerHelper {
    public static Object rememberAt(int i, Composer composer)
    {
        composer.B();
        composer.K(i);
        return composer.h();
    }
}
