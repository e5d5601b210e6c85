package modules;

/** The booking domain's module, the receiver of its providers; it holds nothing. */
public final class BookingDomainModule {
}
