/*
 * Shows the alert that follows saving a base node and, when a new node was created, reloads the
 * node list once the user confirms. The callback receives whether the node was updated, picks the
 * matching title and message, and puts the base node id into the message. Only the created alert
 * gets an OK handler. That handler is also reached through index 1 of the dialog click listener,
 * and both paths lead to the same reload.
 */
package app.baseadmin;

import android.content.DialogInterface;

import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.ui.screens.baseadministrator.BaseAdministratorFragment;

import app.ui.helpers.UiUtils;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BaseNodeCreatedAlertAction extends Lambda implements Function1 {
   public final BaseAdministratorFragment fragment;
   public final String baseNodeId;

   public BaseNodeCreatedAlertAction(BaseAdministratorFragment fragment, String baseNodeId) {
      super(1);
      this.fragment = fragment;
      this.baseNodeId = baseNodeId;
   }

   @Override
   public final Object invoke(Object isUpdated) {
      // A null argument fails during unboxing with NullPointerException.
      invoke(((Boolean) isUpdated).booleanValue());
      return Unit.INSTANCE;
   }

   public final void invoke(boolean isUpdated) {
      String baseNodeId = this.baseNodeId;
      BaseAdministratorFragment fragment = this.fragment;
      // Only the created alert's OK reloads the base node list. The updated alert reloads nothing.
      if (isUpdated) {
         UiUtils.showInfoAlert(fragment.requireContext(), fragment.getString(R.string.updated_base),
               fragment.getString(R.string.updated_base_with_id, baseNodeId), fragment.getString(R.string.ok), null, null, null);
      } else {
         UiUtils.showInfoAlert(fragment.requireContext(), fragment.getString(R.string.new_base_created),
               fragment.getString(R.string.created_new_base_with_id, baseNodeId), fragment.getString(R.string.ok), null,
               (dialog, which) -> onDialogClick(fragment, dialog, which), null);
      }

   }

   /**
    * OK of the created alert (also BaseAdministratorDialogClickListener index 1).
    */
   public static void onDialogClick(BaseAdministratorFragment fragment, DialogInterface dialog, int which) {
      // Shared entry point for the alert's lambda and the dialog click listener, so both run the
      // same reload.
      reloadBaseNodes(fragment, dialog, which);
   }

   // Resets the base node id list to its placeholder entry and loads all base nodes again
   private static final void reloadBaseNodes(BaseAdministratorFragment fragment, DialogInterface dialog, int which) {
      // The fragment must be non-null; this check throws otherwise.
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      // The list is replaced rather than cleared, so it restarts with only the placeholder entry
      // before the nodes are fetched again.
      fragment.listBaseNodeId = CollectionsKt.arrayListOf(new String[]{"<Add new Base Node ID>"});
      BaseNodeViewModel viewModel = fragment.baseAdministratorViewModel;
      // throwUninitializedPropertyAccessException always throws, so the null assignment below
      // never takes effect and the view model is non-null by the time getAllBaseNodes runs.
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("baseAdministratorViewModel");
         viewModel = null;
      }

      viewModel.getAllBaseNodes();
   }
}
