/*
 * A no-argument function that returns a new Date holding the current time on every call.
 */
package app.di.modules;

import kotlin.jvm.functions.Function0;
import java.util.Date;

public final class CurrentDateFactory implements Function0<Date> {
    @Override
    public final Date invoke() {
        return new Date();
    }
}
