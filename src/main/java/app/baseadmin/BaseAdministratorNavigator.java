/*
 * Opens the base administrator screen by starting its activity with an explicit intent built from
 * the given context.
 */
package app.baseadmin;

import android.content.Context;
import android.content.Intent;

import com.brivano.loadsensing.wsapp.ui.screens.baseadministrator.BaseAdministratorActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BaseAdministratorNavigator {
   public BaseAdministratorNavigator(DefaultConstructorMarker marker) {
      this();
   }

   private BaseAdministratorNavigator() {
   }

   public final void start(Context context) {
      // A null context throws here, before startActivity is reached.
      Intrinsics.checkNotNullParameter(context, "context");
      context.startActivity(new Intent(context, BaseAdministratorActivity.class));
   }
}
