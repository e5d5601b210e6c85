/*
 * Function that builds a new ScreenViewModel from a ScreenDependencies container, the captured
 * ItemsModel and load, save and error callbacks, whatever argument it is given.
 */
package app.ui.components;

import analytics.ScreenAnalytics;
import conversion.ItemConverter;
import dependencies.ScreenDependencies;
import items.ItemsModel;
import source.ItemSource;
import store.ItemStore;

import kotlin.jvm.functions.Function1;

public final class ItemInitializer implements Function1 {
   public final ScreenDependencies $deps;
   public final ItemsModel $store;
   public final Function1 $onLoad;
   public final Function1 $onSave;
   public final Function1 $onError;

   public ItemInitializer(ScreenDependencies deps, ItemsModel store, Function1 onLoad, Function1 onSave, Function1 onError) {
      this.$deps = deps;
      this.$store = store;
      this.$onLoad = onLoad;
      this.$onSave = onSave;
      this.$onError = onError;
   }

   @Override
   public final Object invoke(Object o) {
      ScreenDependencies deps = this.$deps;
      // Each call asks the dependencies for the source, store and analytics again and returns a
      // fresh ScreenViewModel.
      ItemSource itemSource = deps.itemSource();
      ItemStore itemStore = deps.itemStore();
      // The converter comes from the factory for the settings mode read at invoke time, so a mode
      // change affects the next model built.
      ItemConverter converter = deps.converterFactory().create(deps.settings().mode);
      ScreenAnalytics analytics = deps.analytics();
      ItemsModel store = this.$store;
      Function1 onSave = this.$onSave;
      Function1 onError = this.$onError;
      Function1 onLoad = this.$onLoad;
      // The constructor order differs from the field order: source, store, item store, converter,
      // analytics, then onLoad, onSave, onError.
      return new ScreenViewModel(itemSource, store, itemStore, converter, analytics, onLoad, onSave, onError);
   }
}
