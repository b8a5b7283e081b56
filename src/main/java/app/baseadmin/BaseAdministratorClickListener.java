/*
 * Routes clicks from the base administrator screen's views to the fragment's static handlers, so
 * one listener class can serve several views. Each instance is built with a fixed index that picks
 * the handler, and the handler receives the stored fragment together with the clicked view.
 */
package app.baseadmin;

import android.view.View;

import com.brivano.loadsensing.wsapp.ui.screens.baseadministrator.BaseAdministratorFragment;

public final class BaseAdministratorClickListener implements View.OnClickListener {
   public final int index;
   public final BaseAdministratorFragment fragment;

   public BaseAdministratorClickListener(BaseAdministratorFragment f, int index) {
      this.index = index;
      this.fragment = f;
   }

   @Override
   public final void onClick(View it) {
      int index = this.index;
      BaseAdministratorFragment f = this.fragment;
      // Indexes 0 to 6 each map to one handler. Any other value, including a negative one, falls
      // through to the delete handler, so a wrong index there deletes rather than doing nothing.
      switch(index) {
      case 0:
         BaseAdministratorFragment.onRalriNexWrapperClick(f, it);
         break;
      case 1:
         BaseAdministratorFragment.onCopyRalriNexClick(f, it);
         break;
      case 2:
         BaseAdministratorFragment.onSaveClick(f, it);
         break;
      case 3:
         BaseAdministratorFragment.onBaseNodeIdDropdownClick(f, it);
         break;
      case 4:
         BaseAdministratorFragment.onRalriNexClick(f, it);
         break;
      case 5:
         BaseAdministratorFragment.onClearClick(f, it);
         break;
      case 6:
         BaseAdministratorFragment.onRegionDropdownClick(f, it);
         break;
      default:
         BaseAdministratorFragment.onDeleteBaseNodeClick(f, it);
      }

   }
}
