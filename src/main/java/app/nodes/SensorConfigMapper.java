/*
 * Stateless RxJava Function whose kind selects one of thirteen conversions. Some hand callbacks,
 * flowables or message lists to AbstractFakeNode. Others group messages by key and collect each
 * group into a list. The rest pull configs out of reply messages or wrap configs in
 * SensorConfigInc360 or SensorConfigInc360Alarm.
 */
package app.nodes;

import com.brivano.ls.lib.nodes.inc360.SensorConfigInc360;
import com.brivano.ls.lib.nodes.inc360alarm.Inc360AlarmConfig;
import com.brivano.ls.lib.nodes.inc360alarm.SensorConfigInc360Alarm;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.observables.GroupedObservable;

import java.util.EnumMap;
import java.util.List;

import app.meldador.AbstractMessage;
import app.meldador.ConfigMessage;
import app.meldador.FilterConfigMessage;
import app.meldador.ConfigResponseMessage;
import app.meldador.Inc360AlarmChMessage;

import firmware.BaseNodeCallback;

public final class SensorConfigMapper implements Function {
    public final int kind;

    public SensorConfigMapper(int i) {
        this.kind = i;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return AbstractFakeNode.processCallback((BaseNodeCallback) obj);
            case 1:
                return AbstractFakeNode.processFlowable((Flowable) obj);
            case 2:
                return AbstractFakeNode.processMessageList((List) obj);
            case 3:
                // Kind 3 returns the key messages can be grouped by. Kind 4 collects one group
                // into a Single holding a list of its messages.
                return ((AbstractMessage) obj).getGroupKey();
            case 4:
                return ((GroupedObservable) obj).toList();
            case 5:
                // Kind 5 reads the alarm config from an alarm channel message, and kind 6 wraps
                // such a config for the alarm sensor.
                return ((Inc360AlarmChMessage) obj).alarmConfig;
            case 6:
                return new SensorConfigInc360Alarm((Inc360AlarmConfig) obj);
            case 7:
                // Kinds 7 and 9 do the same work under different numbers, as do kinds 8 and 10.
                return ((ConfigMessage) obj).config;
            case 8:
                // The EnumMap is raw, so its key and value types are not checked here.
                return new SensorConfigInc360((EnumMap) obj);
            case 9:
                return ((ConfigMessage) obj).config;
            case 10:
                return new SensorConfigInc360((EnumMap) obj);
            case 11:
                return ((ConfigResponseMessage) obj).config;
            // Kinds 12 and above, and negative kinds, read a FilterConfigMessage.
            default:
                return ((FilterConfigMessage) obj).config;
        }
    }
}
