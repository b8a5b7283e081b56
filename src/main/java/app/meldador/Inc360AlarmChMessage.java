/*
 * Decodes the alarm configuration payload for message id 155 into an Inc360AlarmConfig. The
 * payload is 104 bits, laid out as a 3-bit version, one unused bit, three data-enable bits, three
 * threshold-enable bits, a 4-bit unsigned off-delay, and six 15-bit signed thresholds. alarmConfig
 * stays null until parsePayload succeeds.
 */
package app.meldador;

import com.github.jinahya.bit.io.BitInput;
import com.brivano.ls.lib.exceptions.LsRuntimeException;
import com.brivano.ls.lib.nodes.inc360alarm.Inc360AlarmConfig;

import java.io.IOException;

public class Inc360AlarmChMessage extends BaseMessage {

    public Inc360AlarmConfig alarmConfig;


    public Inc360AlarmChMessage(int seqNbr, int nodeIdTo) {
        super(155, seqNbr, nodeIdTo);
    }

    public Inc360AlarmChMessage(byte[] bytes) {
        super(bytes, 155);
    }

    /**
     * Thresholds are sent in hundredths, so 2550 becomes 25.5. A signed 15-bit value spans -16384
     * to 16383, which gives -163.84 to 163.83.
     */
    private float absThresholdChToFloat(int absThresholdCh) {
        return absThresholdCh / 100f;
    }

    public final Inc360AlarmConfig getAlarmConfig() {
        return alarmConfig;
    }

    @Override
    public final void parsePayload(BitInput in) throws IOException {
        Inc360AlarmConfig.Inc360AlarmConfigBuilder configBuilder = new Inc360AlarmConfig.Inc360AlarmConfigBuilder();
        int version = in.readInt(true, 3);
        // Only version 0 is accepted; any other value throws before any further bits are read.
        if (version != 0) {
            throw new LsRuntimeException("Message config version not supported: " + version, 0);
        }

        // Skip one unused bit
        in.readInt(true, 1);

        boolean chDataEn1 = in.readBoolean();
        boolean chDataEn2 = in.readBoolean();
        boolean chDataEn3 = in.readBoolean();

        boolean absThEn1 = in.readBoolean();
        boolean absThEn2 = in.readBoolean();
        boolean absThEn3 = in.readBoolean();

        // The off-delay is a 4-bit unsigned value, so it ranges from 0 to 15.
        int absThOffDelay = in.readInt(true, 4);
        // Thresholds arrive in channel order, each channel giving its max then its min.
        float absThMax1 = absThresholdChToFloat(in.readInt(false, 15));
        float absThMin1 = absThresholdChToFloat(in.readInt(false, 15));
        float absThMax2 = absThresholdChToFloat(in.readInt(false, 15));
        float absThMin2 = absThresholdChToFloat(in.readInt(false, 15));
        float absThMax3 = absThresholdChToFloat(in.readInt(false, 15));
        float absThMin3 = absThresholdChToFloat(in.readInt(false, 15));

        // Enable flags are passed to the builder as channel 3, 2, 1, while thresholds are passed
        // as 1, 2, 3. Any reordering must keep both orders in step with the builder's parameters.
        this.alarmConfig = configBuilder
                .withDataChEn(chDataEn3, chDataEn2, chDataEn1)
                .withAbsThresholdChEn(absThEn3, absThEn2, absThEn1)
                .withAbsThresholdOffDelay(absThOffDelay)
                .withAbsThresholdChMax(absThMax1, absThMax2, absThMax3)
                .withAbsThresholdChMin(absThMin1, absThMin2, absThMin3)
                .build();
    }

    @Override
    public final String toString() {
        return "OutInc360AlarmChMessage{" +
                "alarmConfig=" + alarmConfig +
                '}';
    }
}
