/*
 * Supplies a fixed version string whenever it is invoked as a Kotlin Function0.
 */
package app.di.modules;

import kotlin.jvm.functions.Function0;

public final class AppVersionModule implements Function0 {

    @Override
    public final Object invoke() {
        return "4.13.0";
    }
}
