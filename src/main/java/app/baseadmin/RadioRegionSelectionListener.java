/*
 * Records the radio region chosen in the fragment's region menu, together with the frequency group
 * it maps to. Both are written straight into fragment fields for later use.
 */
package app.baseadmin;

import com.brivano.loadsensing.wsapp.ui.screens.baseadministrator.BaseAdministratorFragment;
import com.brivano.ls.lib.config.radios.RadioForGnss;

import app.ui.radio.OnRadioSubMenuClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class RadioRegionSelectionListener implements OnRadioSubMenuClickListener {
   public final BaseAdministratorFragment fragment;

   public RadioRegionSelectionListener(BaseAdministratorFragment f) {
      this.fragment = f;
   }

   @Override
   public final void onRadioButtonClicked(int position) {
      this.fragment.regionCurrentItem = position;
      long[] freqGroup = RadioForGnss.RadioRegionGnss.getFreqGroup(RadioForGnss.RadioRegionGnss.getRegionByPosition(position), 0);
      // A null frequency array throws here, so the fragment's frequency field is never set to
      // null.
      Intrinsics.checkNotNullExpressionValue(freqGroup, "getFreqGroup(...)");
      this.fragment.subgroupFrequencies = freqGroup;
   }

   @Override
   public final void onSubMenuItemClicked(int position, int subgroup) {
      this.fragment.regionCurrentItem = position;
      long[] freqGroup = RadioForGnss.RadioRegionGnss.getFreqGroup(RadioForGnss.RadioRegionGnss.getRegionByPosition(position), subgroup);
      Intrinsics.checkNotNullExpressionValue(freqGroup, "getFreqGroup(...)");
      this.fragment.subgroupFrequencies = freqGroup;
   }
}
