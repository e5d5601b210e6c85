package modules;

import app.async.ExecutorUtils;
import app.bindings.EmptyHolder;
import app.di.modules.FleetModule;

/**
 * The executor helper the offer's view model takes (ActivityComponentImpl's case 18 names it the CSV
 * helper), as FleetModule provides it; the owner holder it is provided on is never read.
 */
public final class CsvProviders implements Rk.d_2<Object> {
    public static ExecutorUtils provideCsvUtils(EmptyHolder $this$provideCsvUtils) {
        return FleetModule.provideExecutorUtils($this$provideCsvUtils);
    }
}
