/*
 * Callback that shows a chosen base node on the administrator screen. The node must be non-null,
 * and the generic invoke casts its argument, so a value of another type throws ClassCastException.
 */
package app.baseadmin;

import com.brivano.loadsensing.wsapp.ui.screens.baseadministrator.BaseAdministratorFragment;

import app.basenode.BaseNode2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BaseNodeSelectedAction extends Lambda implements Function1 {
   public final BaseAdministratorFragment fragment;

   public BaseNodeSelectedAction(BaseAdministratorFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object baseNode) {
      invoke((BaseNode2) baseNode);
      return Unit.INSTANCE;
   }

   public final void invoke(BaseNode2 baseNode) {
      Intrinsics.checkNotNullParameter(baseNode, "baseNode");
      this.fragment.updateScreenWhenNodeSelected(baseNode);
   }
}
