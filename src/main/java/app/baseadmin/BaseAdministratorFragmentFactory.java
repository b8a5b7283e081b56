/*
 * Creates base administrator fragments and gives access to the radio region list. That list lives
 * in a static field of the fragment class and is therefore shared by every fragment instance. The
 * public constructor only delegates to the private one.
 */
package app.baseadmin;

import com.brivano.loadsensing.wsapp.models.OptionItem;
import com.brivano.loadsensing.wsapp.ui.screens.baseadministrator.BaseAdministratorFragment;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BaseAdministratorFragmentFactory {
   public BaseAdministratorFragmentFactory(DefaultConstructorMarker marker) {
      this();
   }

   private BaseAdministratorFragmentFactory() {
   }

   public final BaseAdministratorFragment newInstance() {
      return new BaseAdministratorFragment();
   }

   public final List<OptionItem> getLIST_RADIO_REGIONS() {
      return BaseAdministratorFragment.LIST_RADIO_REGIONS;
   }

   public final void setLIST_RADIO_REGIONS(List<OptionItem> regions) {
      // A null list is rejected with an exception before the shared field is touched.
      Intrinsics.checkNotNullParameter(regions, "<set-?>");
      BaseAdministratorFragment.LIST_RADIO_REGIONS = regions;
   }
}
