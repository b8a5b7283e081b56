package app.simulator;

import com.brivano.ls.lib.nodes.inc360alarm.Inc360AlarmConfig;

import app.meldador.Inc360AlarmChMessage;

/**
 * Custom implementation to create a fake alarm message in the simulator.
 */
public final class FakeInc360AlarmConfig extends Inc360AlarmChMessage {

    public FakeInc360AlarmConfig(int nodeId, int prCode,
                                 Inc360AlarmConfig alarmConfig) {

        super(prCode, nodeId);
        // The config is kept by reference, so later changes to it show through.
        this.alarmConfig = alarmConfig;
    }
}
