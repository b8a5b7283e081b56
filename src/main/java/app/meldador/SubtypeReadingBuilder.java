package app.meldador;

import app.gnss.GnssRawDataMessage;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.List;

/**
 * The builders of the multi-frame readings, by kind: 1 DIG reading, 5 SIPI reading, 2 legacy
 * Sisgeo group, 3 Sisgeo V3 group, 4 Yieldpoint group; 8 keeps the messages that can become GNSS historic rows.
 */
public class SubtypeReadingBuilder implements FragmentedReadingBuilder, SensorGroupFactory, Predicate<Object> {

    public final int kind;

    public SubtypeReadingBuilder(int kind) {
        this.kind = kind;
    }

    @Override
    public NodeReadingMessage create(List<? extends FrameData> frames, boolean finished) {
        switch (kind) {
            case 5:
                return new OutSipiReadingMessage(frames, finished);
            case 1:
            default:
                return new OutReadingDigMessage(frames, finished);
        }
    }

    @Override
    public ReadingsBase create(List<DigFrameReadingMessage> frames) {
        switch (kind) {
            case 3:
                return new SisgeoV3ReadingGroup(frames);
            case 4:
                return new DigYieldpointMessage(frames);
            case 2:
            default:
                return new DigSisgeoLegacyReadings(frames);
        }
    }

    /**
     * Status and raw-data messages never become historic rows, as in GnssNode.
     */
    @Override
    public boolean test(Object message) {
        return !(message instanceof StatusMessage) && !(message instanceof GnssRawDataMessage);
    }
}
