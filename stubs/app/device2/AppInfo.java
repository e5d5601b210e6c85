package app.device2;

/**
 * Stand-in: the remote-logging SDK's app information, under the name its copied initializer
 * ({@code app.device2.AppInfoInitializer}, which hands it out once initialised) gives it. No line
 * makes one or reads a member, so it has none.
 */
public final class AppInfo {
    private AppInfo() {
    }
}
