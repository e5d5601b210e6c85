package modules;

/** The booking use cases' module, the receiver of their providers; it holds nothing. */
public final class BookingUseCaseModule {
}
