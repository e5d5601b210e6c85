package modules;

import app.caltarix.CurrentCaltaRixSeenSaver;
import app.domain.common.DataSource;

/** The flight form's seen flag, saved where the flight rule reads it; the module is never read. */
public final class AppInfoProviders implements Rk.d_2<Object> {
    public static CurrentCaltaRixSeenSaver provideFlightRules(ValidationModule $this$provideFlightRules,
            DataSource<Boolean> currentCaltaRixSeenRepository) {
        return new CurrentCaltaRixSeenSaver(currentCaltaRixSeenRepository);
    }
}
