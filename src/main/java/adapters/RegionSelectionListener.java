package adapters;

import com.brivano.ls.lib.config.radios.RadioRegionsConfigs;

/**
 * Told the radio region picked in the region list.
 */
public interface RegionSelectionListener {
    void onRadioRegionButtonClicked(RadioRegionsConfigs.RadioRegion region);
}
