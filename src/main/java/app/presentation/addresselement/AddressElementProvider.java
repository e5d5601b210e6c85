/*
 * Provider whose get() returns a new h_2 on every call, while SingletonHolder keeps one shared
 * provider instance.
 */
package app.presentation.addresselement;

public final class AddressElementProvider implements Rk.d_2 {
    public final Object get() {
        return new com.stripe.android.paymentsheet.addresselement.h_2();
    }

    public static final class SingletonHolder {
        public static final AddressElementProvider INSTANCE = new AddressElementProvider();
    }
}
