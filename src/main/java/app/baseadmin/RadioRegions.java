/*
 * Holds the GNSS radio region enum constants as a list in declaration order, built once when the
 * class loads.
 */
package app.baseadmin;

import com.brivano.ls.lib.config.radios.RadioForGnss;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public abstract class RadioRegions {
   public static final EnumEntries<RadioForGnss.RadioRegionGnss> radioRegionEntries = EnumEntriesKt.enumEntries(RadioForGnss.RadioRegionGnss.values());
}
