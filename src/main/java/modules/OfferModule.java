package modules;

/**
 * The offer module, the receiver of the activity component's offer providers; requireProvided is
 * the check each of the component's cases makes that the application it reads is provided (the
 * served Dagger's provision check).
 */
public final class OfferModule implements Rk.d_2<Object> {
    public static <T> T requireProvided(T instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance);
    }
}
