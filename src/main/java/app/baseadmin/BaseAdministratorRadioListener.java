/*
 * Forwards radio button clicks, with the clicked position, to one of two fragments chosen by the
 * index fixed at construction.
 */
package app.baseadmin;

import com.brivano.loadsensing.wsapp.ui.screens.baseadministrator.BaseAdministratorFragment;
import com.brivano.loadsensing.wsapp.ui.screens.setlastconfig.SetLastConfigFragment;

import app.sensorlist.OnRadioButtonClickListener;
import app.sensorlist.OnRadioOptionClickListener;
import app.ui.base.BaseFragment;

public final class BaseAdministratorRadioListener implements OnRadioButtonClickListener, OnRadioOptionClickListener {
   public final int index;
   public final BaseFragment owner;

   public BaseAdministratorRadioListener(BaseFragment owner, int index) {
      this.index = index;
      this.owner = owner;
   }

   @Override
   public final void onRadioButtonClicked(int it) {
      int index = this.index;
      BaseFragment owner = this.owner;
      // Index 0 stores the position as the base administrator fragment's selected base node id.
      // Any other index passes it to the last-configuration fragment. The owner must match that
      // case's fragment type or the cast throws.
      switch(index) {
      case 0:
         BaseAdministratorFragment.setBaseNodeIdCurrentItem((BaseAdministratorFragment)owner, it);
         break;
      default:
         ((SetLastConfigFragment)owner).onRadioButtonClicked(it);
      }

   }
}
