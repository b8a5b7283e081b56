/*
 * Handles clicks on buttons inside the fragment's custom dialogs. An index fixed at construction
 * picks the handler, and each handler receives the stored dialog along with the clicked view.
 */
package app.baseadmin;

import android.app.Dialog;
import android.view.View;

import com.brivano.loadsensing.wsapp.ui.screens.baseadministrator.BaseAdministratorFragment;

public final class DialogViewClickListener implements View.OnClickListener {
   public final int index;
   public final BaseAdministratorFragment fragment;
   public final Dialog dialog;

   public DialogViewClickListener(BaseAdministratorFragment f, androidx.appcompat.app.AlertDialog dialog, int index) {
      this.index = index;
      this.fragment = f;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View it) {
      int index = this.index;
      Dialog dialog = this.dialog;
      BaseAdministratorFragment f = this.fragment;
      // Index 0 cancels the region choice and 1 confirms it. Any other value confirms the base
      // node selection.
      switch(index) {
      case 0:
         BaseAdministratorFragment.onRegionCancelClick(f, dialog, it);
         break;
      case 1:
         BaseAdministratorFragment.onRegionConfirmClick(f, dialog, it);
         break;
      default:
         BaseAdministratorFragment.onBaseNodeSelectConfirmClick(f, dialog, it);
      }

   }
}
