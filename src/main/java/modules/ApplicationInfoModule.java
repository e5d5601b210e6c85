package modules;

/** The app information providers' module, the receiver of their providers; it holds nothing. */
public final class ApplicationInfoModule {
}
