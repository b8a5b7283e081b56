/*
 * Gathers many small RxJava mapping steps for several node types into one Function, and the branch
 * index given at construction chooses the conversion. A branch unwraps a field from a reply
 * message, wraps a payload in a sensor config class, or calls a static helper on a node class.
 * Other branches do generic steps: taking a message's group key or its class, or collecting a
 * GroupedObservable into a list. The instance keeps no state besides the index.
 */
package com.brivano.ls.lib.nodes.dynamic;

import com.brivano.ls.lib.exceptions.LsException;
import com.brivano.ls.lib.nodes.analog.SensorConfigAnalog;
import com.brivano.ls.lib.nodes.gnss.GnssNode;
import com.brivano.ls.lib.nodes.gnss.SensorBasePositionConfig;
import com.brivano.ls.lib.nodes.gnss.SensorConfigGnss;
import com.brivano.ls.lib.nodes.gnss.SensorCorrChConfig;
import com.brivano.ls.lib.nodes.gnss.SensorCorrKeysConfig;
import com.brivano.ls.lib.nodes.inc360.SensorConfigInc360;
import com.brivano.ls.lib.nodes.inc360alarm.Inc360AlarmConfig;
import com.brivano.ls.lib.nodes.inc360alarm.SensorConfigInc360Alarm;
import com.brivano.ls.lib.nodes.lasertil90.LaserTil90Node;
import com.brivano.ls.lib.nodes.pnode.PicoConfig;
import com.brivano.ls.lib.nodes.pnode.PicoNode;
import com.brivano.ls.lib.nodes.pnode.SensorConfigPico;
import com.brivano.ls.lib.nodes.vw.VWNode;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.observables.GroupedObservable;

import java.util.EnumMap;

import firmware.BaseNodeCallback;

import app.nodes.AbstractFakeNode;
import app.protocol.OutGnssCoverageResponseMessage;
import app.simulator.SamplingRateInfo;
import app.meldador.ConfigMessage;
import app.meldador.FilterConfigMessage;
import app.meldador.Inc360AlarmChMessage;
import app.meldador.LaserTil90Message;
import app.meldador.AbstractMessage;
import app.meldador.NodeMessage;
import app.meldador.OutAnalogCfgMessage;
import app.meldador.PicoConfigMessage;
import app.meldador.VwThresholdMessage;
import app.meldador.ConfigResponseMessage;

import gnss.payload.GnssBasePositionPayload;
import gnss.payload.WelriRaPayload;
import gnss.payload.GnssCorrChPayload;
import gnss.payload.GnssCorrKeysPayload;

public final class DynamicResultMapper implements Function {
    public final int branch;

    public DynamicResultMapper(int i) {
        this.branch = i;
    }

    @Override
    public final Object apply(Object object) throws LsException {
        // The input must have the type the chosen branch casts to, or apply throws
        // ClassCastException.
        switch (this.branch) {
            case 0:
                return ((ConfigResponseMessage) object).config;
            case 1:
                return new SensorConfigDynamic((DynamicConfig) object);
            case 2:
                return GnssNode.coverageTestResult((OutGnssCoverageResponseMessage) object);
            case 3:
                return new SensorCorrChConfig((GnssCorrChPayload) object);
            // Branch 4 yields a message's group key; branch 5 and every index above 28 turn a
            // GroupedObservable into a Single holding all its items as a list.
            case 4:
                return ((AbstractMessage) object).getGroupKey();
            case 5:
                return ((GroupedObservable) object).toList();
            case 6:
                return new SensorBasePositionConfig((GnssBasePositionPayload) object);
            case 7:
                return new SensorConfigGnss((WelriRaPayload) object);
            case 8:
                return new SensorCorrKeysConfig((GnssCorrKeysPayload) object);
            // Branches 9 and 19 do the same unwrap, and branches 10 and 20 do the same
            // SensorConfigInc360 wrap.
            case 9:
                return ((ConfigMessage) object).config;
            case 10:
                return new SensorConfigInc360((EnumMap) object);
            case 11:
                return ((Inc360AlarmChMessage) object).alarmConfig;
            case 12:
                return new SensorConfigInc360Alarm((Inc360AlarmConfig) object);
            case 13:
                return LaserTil90Node.fromConfigMessage((LaserTil90Message) object);
            case 14:
                return new SensorConfigPico((PicoConfigMessage) object);
            case 15:
                return ((SensorConfigPico) object).getPicoConfig();
            case 16:
                return PicoNode.fromPicoConfig((PicoConfig) object);
            case 17:
                return PicoNode.mapIntegerReply((Integer) object);
            case 18:
                return PicoNode.mapIntegerValue((Integer) object);
            case 19:
                return ((ConfigMessage) object).config;
            case 20:
                return new SensorConfigInc360((EnumMap) object);
            case 21:
                return VWNode.fromNodeMessage((NodeMessage) object);
            case 22:
                return ((VwThresholdMessage) object).magnitudeThreshold;
            case 23:
                return ((FilterConfigMessage) object).config;
            case 24:
                return new SensorConfigAnalog((OutAnalogCfgMessage) object);
            // Keeps only the low 32 bits of the Long, so 4294967297L becomes 1 and values from
            // 2147483648 to 4294967295 come out negative; a null input throws
            // NullPointerException.
            case 25:
                return Integer.valueOf(((Long) object).intValue());
            case 26:
                return AbstractFakeNode.versionSupportsLoraConfigV1((BaseNodeCallback) object);
            case 27:
                return ((SamplingRateInfo) object).samplingRate2;
            // Returns the runtime class of the message itself, so each subclass gives a distinct
            // result.
            case 28:
                return ((AbstractMessage) object).getClass();
            default:
                return ((GroupedObservable) object).toList();
        }
    }
}
