package com.brivano.loadsensing.wsapp.models;

import com.brivano.ls.lib.config.radios.RadioRegionsConfigs;

/**
 * A radio region as a list row: its name, its explanation (the band), the region, and whether it
 * can be picked.
 */
public class RegionItem {
    public final String title;
    public final String subtitle;
    public final RadioRegionsConfigs.RadioRegion region;
    public final boolean enabled;

    public RegionItem(String title, String subtitle, RadioRegionsConfigs.RadioRegion region, boolean enabled) {
        this.title = title;
        this.subtitle = subtitle;
        this.region = region;
        this.enabled = enabled;
    }
}
