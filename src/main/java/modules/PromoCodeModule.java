package modules;

/** The promo code module, the receiver of PromoCodeProviders; it holds nothing. */
public final class PromoCodeModule {
}
