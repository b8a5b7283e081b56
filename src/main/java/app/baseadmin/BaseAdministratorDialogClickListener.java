/*
 * Routes dialog button presses to confirmation handlers, using an index fixed at construction to
 * pick which one runs. The owner is held as a general fragment and cast in each case, so it must
 * be the fragment type that case expects.
 */
package app.baseadmin;

import android.content.DialogInterface;

import com.brivano.loadsensing.wsapp.ui.screens.baseadministrator.BaseAdministratorFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.gnss.GnssNodeConfigurationSyncFragment;

import app.ui.base.BaseFragment;

public final class BaseAdministratorDialogClickListener implements DialogInterface.OnClickListener {
   public final int index;
   public final BaseFragment owner;

   public BaseAdministratorDialogClickListener(BaseFragment owner, int index) {
      this.index = index;
      this.owner = owner;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      int index = this.index;
      BaseFragment owner = this.owner;
      // Index 0 confirms a delete and 1 is the OK of the created-base alert. Any other value
      // continues the GNSS sync flow. If the owner does not match the case's fragment type, the
      // cast throws ClassCastException.
      switch(index) {
      case 0:
         BaseAdministratorFragment.onDeleteBaseNodeConfirmed((BaseAdministratorFragment)owner, dialog, which);
         break;
      case 1:
         BaseNodeCreatedAlertAction.onDialogClick((BaseAdministratorFragment)owner, dialog, which);
         break;
      default:
         GnssNodeConfigurationSyncFragment.bridgeNavigateToNextScreenConfirmed((GnssNodeConfigurationSyncFragment)owner, dialog, which);
      }

   }
}
