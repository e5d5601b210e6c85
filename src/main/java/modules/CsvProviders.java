package modules;

import app.async.CsvUtils;
import app.bindings.EmptyHolder;

/** The CSV helper, one object; the owner holder it is provided on is never read. */
public final class CsvProviders implements Rk.d_2<Object> {
    public static CsvUtils provideCsvUtils(EmptyHolder $this$provideCsvUtils) {
        return CsvUtils.INSTANCE;
    }
}
