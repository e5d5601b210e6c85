/*
 * Holds an Android Context and provides an ErrorDialogHelper and a ResourceDateFormatter, each new
 * per call.
 */
package app.di.modules;

import android.content.Context;

import activitytracking.ActivityContextHolder;
import app.favourites.ResourceDateFormatter;
import app.dialogs.ErrorDialogHelper;
import app.inject.InstanceFactory;
import kotlin.jvm.internal.Intrinsics;

public final class ContextModule implements InstanceFactory {
   /** The context the integrity manager's graph (ArrayListBuilder's context form) is made of. */
   public final Context context;

   public ContextModule(Context context) {
      // Stored without a null check; the field is final, so it cannot be reassigned after
      // construction.
      this.context = context;
   }

   public static ErrorDialogHelper provideDateFormatter(ModuleScope model) {
      // A null model throws NullPointerException; otherwise a new ErrorDialogHelper is returned.
      model.getClass();
      return new ErrorDialogHelper();
   }

   public static ResourceDateFormatter provideLocaleRepository(FlowUtils scope, ActivityContextHolder contextProvider) {
      Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
      // The formatter is built from the application the holder returns, after the holder is
      // null-checked.
      return new ResourceDateFormatter(contextProvider.getApplication());
   }
}
