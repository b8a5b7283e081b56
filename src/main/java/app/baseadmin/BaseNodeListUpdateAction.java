/*
 * Applies a freshly loaded list of base nodes to the fragment. The last node in the list is shown
 * as the selected one, then the dropdown is rebuilt from the whole list.
 */
package app.baseadmin;

import com.brivano.loadsensing.wsapp.ui.screens.baseadministrator.BaseAdministratorFragment;

import java.util.List;

import app.basenode.BaseNode2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BaseNodeListUpdateAction extends Lambda implements Function1 {
   public final BaseAdministratorFragment fragment;

   public BaseNodeListUpdateAction(BaseAdministratorFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object it) {
      invoke((List<BaseNode2>) it);
      return Unit.INSTANCE;
   }

   public final void invoke(List<BaseNode2> it) {
      // A null list throws here. An empty list skips the selection but still refreshes the
      // dropdown. With three nodes, the node at index 2 is shown.
      Intrinsics.checkNotNull(it);
      if (!it.isEmpty()) {
         this.fragment.updateScreenWhenNodeSelected(it.get(it.size() - 1));
      }

      this.fragment.updateBaseNodeDropdown(it);
   }
}
