/*
 * Holds one shared bind intent for the express integrity service action, limited by setPackage to
 * the com.android.vending package.
 */
package app.media;

import android.content.Intent;

public final class IntegrityServiceIntents {

    public static final Intent bindIntent =
            new Intent("com.google.android.play.core.expressintegrityservice.BIND_EXPRESS_INTEGRITY_SERVICE")
                    .setPackage("com.android.vending");
}
