package modules;

/** The delivery booking's module, the receiver of its providers; it holds nothing. */
public final class DeliveryBookingModule {
}
