/*
 * A stateless Function0 that returns the value of AppInfo's lazyInstance, cast to AppInfo.
 */
package app.lazy;

import app.appinfo.AppInfo;
import kotlin.jvm.functions.Function0;

public final class LazyAppInfoProvider implements Function0 {
    /**
     * A single shared instance is enough because the class holds no state.
     */
    public static final LazyAppInfoProvider INSTANCE = new LazyAppInfoProvider();

    public LazyAppInfoProvider() {
    }

    @Override
    public final Object invoke() {
        AppInfoHolder holder = AppInfoHolder.INSTANCE;
        return (AppInfo) AppInfo.lazyInstance.getValue();
    }
}
