/*
 * A single Function class that stands for several two-argument calls. The target given to the
 * constructor is bound as the first argument, and apply supplies the second. The kind chosen at
 * construction picks which call is made. Kind 0 builds an Inc360 axis model, and the other kinds
 * reach download, radio coverage, VW sweep, field lookup, historic data and Pico channel helpers.
 */
package app.sensor.convert;

import com.brivano.loadsensing.wsapp.ui.screens.downloaddata.DownloadDataActivity;
import com.brivano.loadsensing.wsapp.ui.screens.radiocoveragetest.RadioCoverageTestPerformingFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.vw.VWChannelConfigurationFragment;
import com.brivano.loadsensing.wsapp.ui.screens.ralrinex.RalriNexPerformingFragment;
import com.brivano.ls.lib.nodes.inc360alarm.Inc360AlarmConfig;
import com.brivano.ls.lib.nodes.inc360alarm.Inc360AlarmNode;
import com.brivano.ls.lib.nodes.pnode.PicoConfig;
import com.brivano.ls.lib.nodes.pnode.PicoNode;
import com.brivano.ls.lib.nodes.vw.VWNode;

import app.csv.HistoricData;
import app.meldador.AbstractMessage;
import readings.ChannelReading;
import app.csv.coverage.SpreadFactor;

import java.util.Map;
import java.util.function.Function;

public final class IndexedFunction implements Function
{
    /**
     * This selects the case in apply. Values 0 to 5 each select their own call, and any other
     * value selects the Pico mapping.
     */
    public final int kind;
    /**
     * The target's type must match what kind expects, because apply casts it without checking.
     */
    public final Object target;

    public IndexedFunction(Object indexed, int i)
    {
        this.kind = i;
        this.target = indexed;
    }

    @Override
    public Object apply(Object param)
    {
        // Each case casts both the target and the parameter, so a mismatch with kind throws
        // ClassCastException when apply is called, not at construction.
        switch (this.kind)
        {
            case 0:
                var that = (Inc360AlarmConfig) this.target;
                var that1 = (Inc360AlarmNode.Axis) param;
                return Inc360AlarmConfigConverter.toAxisChannel(that, that1);
            case 1:
                var that2 = (DownloadDataActivity)this.target;
                var that3 = (String)param;
                return DownloadDataActivity.mapString(that2, that3);
            case 2:
                var that4 = (SpreadFactor) this.target;
                var that5 = (SpreadFactor)param;
                return RadioCoverageTestPerformingFragment.newLinkCheckResult(that4, that5);
            case 3:
                var that6 = (VWChannelConfigurationFragment)this.target;
                var that7 = (VWNode.Sweep)param;
                return VWChannelConfigurationFragment.getSweepLabel(that6, that7);
            case 4:
                var that8 = (String) this.target;
                var that9 = (ChannelReading)param;
                return RalriNexPerformingFragment.findFieldValue(that8, that9);
            case 5:
                var that10 = (HistoricData) this.target;
                var that11 = (AbstractMessage) param;
                return that10.getSingleDataLineFull(that11);
            // The default shares this case, so a negative kind or any kind above 6 also runs the
            // PicoNode channel entry mapping.
            case 6: default:
                var that12 = (PicoConfig) this.target;
                var that13 = (Map.Entry) param;
                return PicoNode.mapChannelEntry(that12, that13);
        }
    }
}
