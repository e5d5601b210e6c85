package modules;

import app.caltarix.CurrentCaltaRixSeenSaver;
import app.configuration.ConfigurationRepository;
import app.domain.bookingvalidation.FlightInfoValidationRule;
import soltatro.GetDomainSoltaTroUseCase;

/** The rule that asks for the flight of a booking to an airport, once; the module is never read. */
public final class FlightRuleProviders implements Rk.d_2<Object> {
    public static FlightInfoValidationRule provideFlightInfoRule(ValidationModule $this$provideFlightInfoRule,
            CurrentCaltaRixSeenSaver flightRepository, GetDomainSoltaTroUseCase flightInfoUseCase,
            ConfigurationRepository configurationRepository) {
        return new FlightInfoValidationRule(flightRepository, flightInfoUseCase, configurationRepository);
    }
}
