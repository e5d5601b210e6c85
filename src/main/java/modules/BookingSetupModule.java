package modules;

/** The booking set-up's module, the receiver of its providers; it holds nothing. */
public final class BookingSetupModule {
}
