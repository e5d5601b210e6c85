/*
 * Holds the per-sheet object graph built on top of a PaymentSheetComponent for one set of
 * PaymentSheetArgs. The constructor chains providers: an interactor factory feeds the form view
 * model factory, and that factory, together with the selection state factory, feeds the form view
 * model state factory. That state and the selection state then feed the link signup factory, which
 * is wrapped in a PaymentSheetViewModelHolder. Preferences, analytics, the repository and the
 * selection holder come from the parent's final fields, so every subcomponent of one parent shares
 * those instances.
 */
package formcomponent;

import analyticsrequest.AnalyticsRequestFactory;
import analyticsrequest.StateHelper;

import configstore.ConfigRepository;

import formstate.FormViewModelState;
import formstate.FormViewModelStateFactory;

import formviewmodel.FormViewModel;
import formviewmodel.FormViewModelFactory;

import injection.ArgumentHolder;
import injection.CachedProvider;
import injection.Provider;

import injectionapi.DoubleCheckProvider;

import interactor.SheetInteractor;

import java.util.Locale;

import linksignup.LinkSignupViewModelFactory;

import selection.SelectionHolder;

import selectionstate.SelectionState;
import selectionstate.SelectionStateFactory;

import sheetargs.PaymentSheetArgs;

import sheetmodule.ConfigurationHolder;
import sheetmodule.PreferenceCache;
import sheetmodule.PreferenceDataSource;
import sheetmodule.SecurityProvider;

import sheetviewmodel.InteractorFactory;
import sheetviewmodel.PaymentSheetViewModel;
import sheetviewmodel.PaymentSheetViewModelComponent;
import sheetviewmodel.PaymentSheetViewModelHolder;

import threeds.ThreeDs2Settings;

public final class PaymentSheetSubcomponent extends PaymentSheetViewModelComponent {
    public final Provider<SheetInteractor> interactorProvider;
    public final Provider<FormViewModel> viewModelProvider;
    public final Provider<SelectionState> selectionFactory;
    public final PaymentSheetArgs args;
    public final ArgumentHolder argsFactory;
    public final Provider<FormViewModelState> fieldValueProvider;
    public final ArgumentHolder viewModelHolder;

    public PaymentSheetSubcomponent(PaymentSheetComponent paymentSheetComponent, PaymentSheetArgs paymentSheetArgs) {
        // Created first because the form view model state factory and the link signup factory
        // below both take it.
        this.argsFactory = ArgumentHolder.of(paymentSheetArgs);
        Provider<ThreeDs2Settings> configurationProvider = paymentSheetComponent.configurationProvider;
        ConfigurationHolder configurationHolder = ConfigurationHolder.InstanceHolder.INSTANCE;
        this.interactorProvider = CachedProvider.of(new InteractorFactory(configurationProvider, configurationHolder));
        PreferenceDataSource preferenceDataSource = paymentSheetComponent.preferenceDataSource;
        PreferenceCache preferenceCache = paymentSheetComponent.preferenceCache;
        StateHelper stateHelper = paymentSheetComponent.stateHelper;
        Provider<Locale> localeProvider = paymentSheetComponent.localeProvider;
        // The parent's one SelectionHolder is passed here and below under three local names, and
        // all of them refer to the same object.
        SelectionHolder waitForDeviceIdUseCase = paymentSheetComponent.selectionHolder;
        this.viewModelProvider = CachedProvider.of(new FormViewModelFactory(preferenceDataSource, preferenceCache, stateHelper, this.interactorProvider, configurationHolder, localeProvider, waitForDeviceIdUseCase));
        ConfigRepository configStore = paymentSheetComponent.repository;
        AnalyticsRequestFactory tracker = paymentSheetComponent.analyticsRequestFactory;
        SelectionHolder deviceIdUpdater = paymentSheetComponent.selectionHolder;
        // Despite the local names, threeDs2ServiceFactory and securityProvider2 both hold the
        // parent's configuration provider.
        Provider<ThreeDs2Settings> threeDs2ServiceFactory = paymentSheetComponent.configurationProvider;
        SecurityProvider securityProvider = SecurityProvider.InstanceHolder.INSTANCE;
        this.selectionFactory = CachedProvider.of(new SelectionStateFactory((DoubleCheckProvider) configStore, tracker, (DoubleCheckProvider) deviceIdUpdater, configurationHolder, threeDs2ServiceFactory, securityProvider));
        SelectionHolder waitForDeviceIdUseCase2 = paymentSheetComponent.selectionHolder;
        this.fieldValueProvider = CachedProvider.of(new FormViewModelStateFactory(this.argsFactory, this.viewModelProvider, this.selectionFactory, waitForDeviceIdUseCase2));
        Provider<ThreeDs2Settings> securityProvider2 = paymentSheetComponent.configurationProvider;
        LinkSignupViewModelFactory linkSignupViewModelFactory = new LinkSignupViewModelFactory(this.argsFactory, this.fieldValueProvider, this.selectionFactory, securityProvider2);
        // The holder is created once at construction, and getViewModel reads the object held here.
        this.viewModelHolder = ArgumentHolder.of(new PaymentSheetViewModelHolder(linkSignupViewModelFactory));
        this.args = paymentSheetArgs;
    }

    @Override
    public final PaymentSheetArgs getArgs() {
        // Returns the raw arguments; the same object is also wrapped in argsFactory.
        return this.args;
    }

    @Override
    public final PaymentSheetViewModel getViewModel() {
        return (PaymentSheetViewModel) this.viewModelHolder.instance;
    }

    @Override
    public final FormViewModelState getFormViewModel() {
        // Delegates to the form view model state provider created in the constructor.
        return this.fieldValueProvider.get();
    }
}
