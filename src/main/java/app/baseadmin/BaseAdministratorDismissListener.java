/*
 * Dismiss listener whose index chooses between reading the radio region list of the base
 * administrator fragment and the request code of the GNSS configuration fragment. It holds no
 * owner, so it can reach only static members.
 */
package app.baseadmin;

import android.content.DialogInterface;

import com.brivano.loadsensing.wsapp.models.OptionItem;
import com.brivano.loadsensing.wsapp.ui.screens.baseadministrator.BaseAdministratorFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.gnss.GnssConfigurationFragment;

import java.util.List;

public final class BaseAdministratorDismissListener implements DialogInterface.OnDismissListener {
   public final int index;

   public BaseAdministratorDismissListener(int index) {
      this.index = index;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      // Dismissing only reads static state of the owning fragments
      switch(this.index) {
      case 0: {
         List<OptionItem> regions = BaseAdministratorFragment.LIST_RADIO_REGIONS;
         break;
      }
      case 1: {
         int requestCode = GnssConfigurationFragment.REQUEST_CODE;
         break;
      }
      // Any index other than 0 and 1 reads the same value as case 1.
      default: {
         int requestCode = GnssConfigurationFragment.REQUEST_CODE;
      }
      }

   }
}
