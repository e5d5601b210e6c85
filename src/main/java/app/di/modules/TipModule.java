/*
 * Static providers for the app navigator, favourite name rules, a basic formatter and the tip view
 * model, each new per call. The tip view model gets one callback, a reference bound to
 * ElnoViaCoordinatorImpl that names HomeScreen.goToSetTip and its JVM signature. Nothing is shared
 * between providers, so they may be called in any order.
 */
package app.di.modules;

import android.app.Application;
import activitytracking.ActivityContextHolder;
import app.bindings.SetTipReference;
import app.booking.callbacks.ScreenModule;
import app.configuration.ConfigurationRepository;
import app.favouritenames.FavouriteNameRules;
import app.favourites.BasicFormatter;
import app.favourites.TipAmountFormatter;
import app.favourites.TipTextFormatter;
import app.inject.InstanceFactory;
import app.navigation2.HomeScreen;
import app.navigation2.ScreenRouter;
import app.navigation6.ElnoViaCoordinatorImpl;
import app.navigator.AppNavigator;
import app.scopes.NavigatorScope;
import app.tip.TipViewModel;
import app.tipmappers.TipAmountMapper;
import app.tipmappers.TipLabelMapper;
import app.tipoptions.TipOptionsUseCase;
import app.tipsubmit.SubmitTipUseCase;
import kotlin.jvm.internal.Intrinsics;

public final class TipModule implements InstanceFactory {
   public static AppNavigator provideAppNavigator(NavigatorScope scope, ActivityContextHolder contextProvider, ScreenRouter screenRouter) {
      // A null holder throws; the navigator gets the holder and the screen router, in that order.
      Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
      return new AppNavigator(contextProvider, screenRouter);
   }

   public static FavouriteNameRules provideFavouriteNameRules(ModuleScope model) {
      // New rules per call, built from no arguments.
      return new FavouriteNameRules();
   }

   public static BasicFormatter provideBasicFormatter(FlowUtils scope) {
      // A null scope throws NullPointerException before the formatter is built.
      scope.getClass();
      return new BasicFormatter();
   }

   public static TipViewModel provideTipViewModel(ScreenModule module, Application application, TipOptionsUseCase tipOptionsUseCase, SubmitTipUseCase submitTipUseCase, TipAmountFormatter tipAmountFormatter, TipTextFormatter tipTextFormatter, TipAmountMapper tipAmountMapper, TipLabelMapper tipLabelMapper, ElnoViaCoordinatorImpl coordinator, ConfigurationRepository configurationRepository) {
      // Only the configuration repository is null-checked before construction.
      Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");
      // goToSetTip takes no arguments and returns void, matching the leading 0.
      return new TipViewModel(application, tipOptionsUseCase, submitTipUseCase, tipAmountFormatter, tipTextFormatter, tipAmountMapper, tipLabelMapper, new SetTipReference(0, coordinator, HomeScreen.class, "goToSetTip", "goToSetTip()V", 0, 2), configurationRepository);
   }
}
