package modules;

import app.configuration.ConfigurationRepository;
import promo.ShouldShowPromoCodeUseCase;

/** Whether the promo code entry shows, from the configuration; the module is never read. */
public final class PromoCodeProviders implements Rk.d_2<Object> {
    public static ShouldShowPromoCodeUseCase provideShouldShowPromoCodeUseCase(PromoCodeModule $this$provideShouldShowPromoCodeUseCase,
            ConfigurationRepository configurationRepository) {
        return new ShouldShowPromoCodeUseCase(configurationRepository);
    }
}
