/*
 * Reacts to a base node being removed by dropping the currently selected entry from the fragment's
 * selectable id list and telling the id adapter, so the dropdown updates without a full rebind.
 * The removed node itself is not read; only the fragment's current item value is used.
 */
package app.baseadmin;

import androidx.recyclerview.widget.RecyclerView;

import com.brivano.loadsensing.wsapp.ui.screens.baseadministrator.BaseAdministratorFragment;

import java.util.List;

import app.basenode.BaseNode2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BaseNodeRemovedAction extends Lambda implements Function1 {
   public final BaseAdministratorFragment fragment;

   public BaseNodeRemovedAction(BaseAdministratorFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   public final void invoke(BaseNode2 it) {
      BaseAdministratorFragment fragment = this.fragment;
      List selectableIds = fragment.listBaseNodeIdSelectable;
      // If the list field is still null, this call always throws, so the null assignment below
      // never takes effect.
      if (selectableIds == null) {
         Intrinsics.throwUninitializedPropertyAccessException("listBaseNodeIdSelectable");
         selectableIds = null;
      }

      // The same current item value drives both the removal and the adapter notice, which keeps
      // the two in step. The adapter notice is skipped when no adapter exists yet.
      selectableIds.remove(fragment.baseNodeIdCurrentItem);
      RecyclerView.Adapter<?> adapter = fragment.baseNodeIdAdapter;
      if (adapter != null) {
         adapter.notifyItemRemoved(fragment.baseNodeIdCurrentItem);
      }

   }

   @Override
   public final Object invoke(Object it) {
      invoke((BaseNode2) it);
      return Unit.INSTANCE;
   }
}
