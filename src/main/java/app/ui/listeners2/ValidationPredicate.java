/*
 * Predicate shared by many stream filters, each instance fixed to one check by the kind passed in:
 * some kinds delegate to static validators in other classes, some test for non-null, and the rest
 * read a Boolean from the value or from a map entry. A value of the wrong type for the kind throws
 * ClassCastException from test.
 */
package app.ui.listeners2;

import app.jalnotia.JalnoTiaViewModel;
import app.meldador.ChannelDataSource;
import app.meldador.DigFrame;
import app.meldador.OutReadingDigGeoflexMessage;
import app.meldador.OutReadingVoltMessage;
import app.meldador.VWReadingMessage;
import readings.ChannelReading;
import app.readings.IntegerValidator;

import com.brivano.loadsensing.wsapp.models.SamplingRate;
import com.brivano.loadsensing.wsapp.ui.fragments.SamplingRateFragment;
import com.brivano.loadsensing.wsapp.ui.screens.ralrinex.RalriNexPerformingFragment;
import com.brivano.ls.lib.nodes.dig.DigNode;
import com.brivano.ls.lib.nodes.laser.LaserBaseNode;

import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

public final class ValidationPredicate implements Predicate {
    /**
     * Checks exist for 0 to 19 plus a default for every other value; several kinds share one
     * check, e.g. 4 and 5 both test frequency validity, and 6 and 8 to 12 all test for a non-null
     * DigFrame.
     */
    public final int kind;

    public ValidationPredicate(int i) {
        this.kind = i;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return SamplingRateFragment.isSamplingRateAvailable((SamplingRate) obj);
            case 1:
                return JalnoTiaViewModel.isTimeEnabled((LaserBaseNode.PointingModeTimes) obj);
            case 2:
                return RalriNexPerformingFragment.hasMatchingType((ChannelReading) obj);
            case 3:
                // True for any non-null String, the empty string included.
                return Objects.nonNull((String) obj);
            case 4:
                return VWReadingMessage.isFreqValid((Double) obj);
            case 5:
                return VWReadingMessage.isFreqValid((Double) obj);
            case 6:
                return Objects.nonNull((DigFrame) obj);
            case 7:
                return OutReadingDigGeoflexMessage.isFlagSet((Boolean) obj);
            case 8:
                return Objects.nonNull((DigFrame) obj);
            case 9:
                return Objects.nonNull((DigFrame) obj);
            case 10:
                return Objects.nonNull((DigFrame) obj);
            case 11:
                return Objects.nonNull((DigFrame) obj);
            case 12:
                return Objects.nonNull((DigFrame) obj);
            case 13:
                // Returning the Boolean unboxes it, so a null payload throws NullPointerException;
                // the same holds for kinds 14, 18 and the default.
                Boolean bool2 = (Boolean) obj;
                // Reads the static field so its class gets initialised
                String str2 = ChannelDataSource.label;
                return bool2;
            case 14:
                Boolean bool3 = (Boolean) obj;
                String str3 = OutReadingVoltMessage.outReadingCommonLabel;
                return bool3;
            case 15:
                return IntegerValidator.isValid((Integer) obj);
            case 16:
                // Keeps entries whose value is TRUE; a null value throws on unboxing, and the key
                // is never looked at.
                return (Boolean) ((Map.Entry) obj).getValue();
            case 17:
                return (Boolean) ((Map.Entry) obj).getValue();
            case 18:
                Boolean bool4 = (Boolean) obj;
                float f = DigNode.MIN_POWER_SUPPLY_VALUE;
                return bool4;
            case 19:
                return (Boolean) ((Map.Entry) obj).getValue();
            default:
                return ((Boolean) obj).booleanValue();
        }
    }
}
