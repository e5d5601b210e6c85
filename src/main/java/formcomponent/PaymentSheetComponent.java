/*
 * Builds the root dependency graph for the payment sheet in one constructor, wrapping the caller's
 * arguments in holders and then creating factories and providers in dependency order. The form
 * interactor chain runs from the metadata holder through LinkStateHolder and InitialStateProvider
 * into PaymentSheetStateProvider. The preference, analytics, event-reporting and selection objects
 * share one PreferencesStore and one ConfigRepository. PaymentSheetSubcomponent reads several of
 * these fields, and PaymentSheetSubcomponentBuilderProvider uses self to bind each builder to this
 * component.
 */
package formcomponent;

import analyticsrequest.AnalyticsRequestFactory;
import analyticsrequest.StateHelper;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.stripe.android.paymentsheet.analytics.EventReporter;
import com.stripe.android.paymentsheet.analytics.EventReporterFactory;

import common.CoroutineScopeFactory;
import common.LocaleFactory;

import configstore.ConfigRepository;

import forminteractor.FormInteractor;

import injection.ArgumentHolder;
import injection.CachedProvider;
import injection.Provider;

import injectionapi.DoubleCheckProvider;

import java.util.Locale;

import kotlinx.coroutines.CoroutineScope;

import linkform.FormArgumentsFactory;

import metadata.PaymentMethodMetadata;

import selection.SelectionHolder;

import sheetargs.LinkSettings;
import sheetargs.LinkSettingsFactory;

import sheetconfig.ConfigurationFactory;
import sheetconfig.SheetArguments;

import sheetmodule.AnalyticsContext;
import sheetmodule.ConfigurationHolder;
import sheetmodule.DeviceIdStore;
import sheetmodule.EventMode;
import sheetmodule.LinkConfigurationBuilder;
import sheetmodule.LinkStateHolder;
import sheetmodule.PaymentMethodMetadataHolder;
import sheetmodule.PreferenceCache;
import sheetmodule.PreferenceDataSource;
import sheetmodule.PreferencesStore;
import sheetmodule.SecurityProvider;

import app.di.SwitchingProvider;

import threeds.ThreeDs2Settings;

public final class PaymentSheetComponent {
    public final ConfigRepository repository;
    public final Provider<Locale> localeProvider;
    public final Provider<FormInteractor> viewModelProvider;
    public final Provider<LinkSettings> linkSettingsProvider;
    public final ArgumentHolder selectedPaymentMethodCodeFactory;
    public final Provider<CoroutineScope> coroutineScopeProvider;
    public final ArgumentHolder metadataFactory;
    public final PreferenceCache preferenceCache;
    public final ArgumentHolder isEnabledFactory;
    public final PreferencesStore preferencesStore;
    public final Provider<PaymentMethodMetadataHolder> savedStateHandleProvider;
    public final SelectionHolder selectionHolder;
    public final PreferenceDataSource preferenceDataSource;
    public final AnalyticsRequestFactory analyticsRequestFactory;
    public final Provider<EventReporter> eventReporterProvider;
    public final Provider<ThreeDs2Settings> configurationProvider;
    /**
     * Points at this same instance, and builder providers read it to bind new subcomponent
     * builders to this component.
     */
    public final PaymentSheetComponent self;
    public final StateHelper stateHelper;
    public final ArgumentHolder applicationFactory;

    public PaymentSheetComponent(SheetArguments args, PaymentMethodMetadata metadata, String selectedPaymentMethodCode, Boolean isEnabled, Application application, SavedStateHandle savedStateHandle) {
        // This must run before the builder provider below is created, because that provider is
        // handed self; if self were assigned later, the provider would hold null and its get()
        // would throw NullPointerException.
        this.self = this;
        ConfigurationHolder configurationHolder = ConfigurationHolder.InstanceHolder.INSTANCE;
        this.coroutineScopeProvider = CachedProvider.of(new CoroutineScopeFactory());
        this.metadataFactory = ArgumentHolder.of(metadata);
        this.selectedPaymentMethodCodeFactory = ArgumentHolder.of(selectedPaymentMethodCode);
        this.isEnabledFactory = ArgumentHolder.of(isEnabled);
        ArgumentHolder savedStateHandleFactory = ArgumentHolder.of(savedStateHandle);
        // The metadata holder comes from a SwitchingProvider over the saved-state handle with
        // index 1, and it is the same holder that InitialStateProvider receives.
        this.savedStateHandleProvider = CachedProvider.of(new SwitchingProvider(savedStateHandleFactory, 1));
        // The link settings factory receives a provider of builders bound to this component, not
        // an already built subcomponent.
        Provider<PaymentSheetSubcomponentBuilder> builderProvider = new PaymentSheetSubcomponentBuilderProvider(this.self);
        this.linkSettingsProvider = CachedProvider.of(new LinkSettingsFactory(builderProvider));
        ArgumentHolder appFactory = ArgumentHolder.of(application);
        this.applicationFactory = appFactory;
        LinkConfigurationBuilder linkConfigurationBuilder = LinkConfigurationBuilder.InstanceHolder.INSTANCE;
        // Configuration is built from the sheet arguments, and the repository, the state helper
        // and the subcomponent all read it through this one provider.
        Provider<ThreeDs2Settings> configProvider = CachedProvider.of(new ConfigurationFactory(args, linkConfigurationBuilder));
        this.configurationProvider = configProvider;
        this.repository = new ConfigRepository(configProvider, configurationHolder);
        // appFactory2 and configProvider2 are plain aliases of the application holder and the
        // configuration provider, and the later steps use them.
        ArgumentHolder appFactory2 = appFactory;
        Provider<ThreeDs2Settings> configProvider2 = configProvider;
        FormArgumentsFactory formArguments = new FormArgumentsFactory(appFactory2, this.repository);
        Provider<PaymentMethodMetadataHolder> metadataHolderProvider = this.savedStateHandleProvider;
        // The casts to DoubleCheckProvider require CachedProvider.of to return that type;
        // otherwise construction fails with ClassCastException.
        LinkStateHolder linkStateHolder = new LinkStateHolder((DoubleCheckProvider) this.linkSettingsProvider, (DoubleCheckProvider) metadataHolderProvider, formArguments);
        // The arguments follow the constructor's order: metadata, selected code, enabled flag,
        // metadata holder, link state holder, coroutine scope.
        InitialStateProvider initialStateProvider = new InitialStateProvider(this.metadataFactory, this.selectedPaymentMethodCodeFactory, this.isEnabledFactory, (DoubleCheckProvider) metadataHolderProvider, linkStateHolder, (DoubleCheckProvider) this.coroutineScopeProvider);
        // The FormInteractor provider wraps PaymentSheetStateProvider, which pulls fresh selection
        // arguments from InitialStateProvider on each of its calls.
        this.viewModelProvider = CachedProvider.of(new PaymentSheetStateProvider(initialStateProvider));
        // A single PreferencesStore backs the data source, the preference cache and the device id
        // store created below.
        this.preferencesStore = new PreferencesStore(appFactory2);
        this.preferenceDataSource = new PreferenceDataSource(this.preferencesStore);
        AnalyticsContext analyticsContext = AnalyticsContext.InstanceHolder.INSTANCE;
        this.analyticsRequestFactory = new AnalyticsRequestFactory(appFactory2, this.preferenceDataSource, analyticsContext);
        EventMode eventMode = EventMode.InstanceHolder.INSTANCE;
        SecurityProvider securityProvider = SecurityProvider.InstanceHolder.INSTANCE;
        // The event reporter depends on the repository and the analytics request factory, so it
        // must be created after both.
        this.eventReporterProvider = CachedProvider.of(new EventReporterFactory(eventMode, this.repository, this.analyticsRequestFactory, securityProvider, configurationHolder));
        this.preferenceCache = new PreferenceCache(this.preferencesStore);
        this.stateHelper = new StateHelper(appFactory2, this.preferenceDataSource, configurationHolder, analyticsContext, this.analyticsRequestFactory, (DoubleCheckProvider) this.repository, configProvider2);
        this.localeProvider = CachedProvider.of(new LocaleFactory(args));
        DeviceIdStore deviceIdStore = new DeviceIdStore(appFactory2, this.preferencesStore);
        // The selection holder combines the shared repository with a device id store built over
        // the same preferences store.
        this.selectionHolder = new SelectionHolder(this.repository, deviceIdStore);
    }
}
