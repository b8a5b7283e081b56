/*
 * Holds one int per DigNode.TypeOfSensor constant, indexed by ordinal, giving each of eight named
 * sensor types a fixed case number from 1 to 8. A switch can look up the entry at the constant's
 * ordinal and branch on that number instead of on the ordinal itself, so its cases keep working if
 * the enum's constant order changes.
 */
package app.csv;

import com.brivano.ls.lib.nodes.dig.DigNode;

/**
 * Ordinal lookup table used by switches over {@link DigNode.TypeOfSensor}.
 */
public abstract class DigTypeSwitchMap
{
        /**
         * Sized from values().length, so any constant not set below keeps 0, which matches no case
         * number.
         */
        public static final int[] $SwitchMap$com$brivano$ls$lib$nodes$dig$DigNode$TypeOfSensor = new int[DigNode.TypeOfSensor.values().length];

        static
        {
                // Each entry sits in its own try so that a constant missing from the loaded enum
                // raises NoSuchFieldError only for that line and the rest of the table still
                // fills.
                try
                {
                        $SwitchMap$com$brivano$ls$lib$nodes$dig$DigNode$TypeOfSensor[DigNode.TypeOfSensor.GEOSENSE_RST_ASCII.ordinal()] = 1;
                }
                catch (NoSuchFieldError e) {}
                try
                {
                        $SwitchMap$com$brivano$ls$lib$nodes$dig$DigNode$TypeOfSensor[DigNode.TypeOfSensor.SISGEO_LEGACY.ordinal()] = 2;
                }
                catch (NoSuchFieldError e) {}
                try
                {
                        $SwitchMap$com$brivano$ls$lib$nodes$dig$DigNode$TypeOfSensor[DigNode.TypeOfSensor.MDT.ordinal()] = 3;
                }
                catch (NoSuchFieldError e) {}
                try
                {
                        $SwitchMap$com$brivano$ls$lib$nodes$dig$DigNode$TypeOfSensor[DigNode.TypeOfSensor.SISGEO_V3.ordinal()] = 4;
                }
                catch (NoSuchFieldError e) {}
                try
                {
                        $SwitchMap$com$brivano$ls$lib$nodes$dig$DigNode$TypeOfSensor[DigNode.TypeOfSensor.DGSI_GEOFLEX.ordinal()] = 5;
                }
                catch (NoSuchFieldError e) {}
                try
                {
                        $SwitchMap$com$brivano$ls$lib$nodes$dig$DigNode$TypeOfSensor[DigNode.TypeOfSensor.GMM.ordinal()] = 6;
                }
                catch (NoSuchFieldError e) {}
                try
                {
                        $SwitchMap$com$brivano$ls$lib$nodes$dig$DigNode$TypeOfSensor[DigNode.TypeOfSensor.MEASURAND_SAAV.ordinal()] = 7;
                }
                catch (NoSuchFieldError e) {}
                try
                {
                        $SwitchMap$com$brivano$ls$lib$nodes$dig$DigNode$TypeOfSensor[DigNode.TypeOfSensor.YIELDPOINT.ordinal()] = 8;
                }
                catch (NoSuchFieldError e) {}
        }
}
