/*
 * Builds one app.meldador message class from raw bytes, choosing the class by an integer code
 * fixed when the factory is created. MessageDecoder registers MessageFactory(30) under
 * LaserTil90Reading.AM_TYPE. It looks factories up by the header type and then calls create with
 * the whole payload.
 */
package node;

import app.meldador.CalibrationMessage;
import app.meldador.ChannelDataSource;
import app.meldador.ConfigResponseMessage;
import app.meldador.ConfigSource;
import app.meldador.DigFrameReadingMessage;
import app.meldador.Inc15ReadingMessage;
import app.meldador.Inc360AlarmChMessage;
import app.meldador.Inc360Message;
import app.meldador.LaserReading;
import app.meldador.LaserTil90Message;
import app.meldador.LaserTil90Reading;
import app.meldador.NetworkIdMessage;
import app.meldador.NodeMessage;
import app.meldador.OutAnalogCfgMessage;
import app.meldador.VwConfigMessage;
import app.meldador.OutFrameReadingSipiMessage;
import app.meldador.OutHealthMessage;
import app.meldador.OutIncCalibrationMessage;
import app.meldador.OutLoraSessionMessage;
import app.meldador.OutReadingVoltMessage;
import app.meldador.LoraJoinMessage;
import app.meldador.LoraChannelsMessage;
import app.meldador.PicoConfigMessage;
import app.meldador.ReadingPayload;
import app.meldador.RecoveredDataMessage;
import app.meldador.SamplingRateMessage;
import app.meldador.StatusMessage;
import app.meldador.VWMagnitudeMessage;
import app.meldador.VWReadingMessage;
import app.meldador.VwThresholdMessage;

/**
 * Allows to create a new NodeMessage
 */
public final class MessageFactory implements MessageCreator {

    /**
     * This code selects the class, not the message's amType. Any value outside 0–28 and 30 still
     * yields an object through the default branch rather than failing.
     */
    public final int type;

    /**
     * No validation is done, so any int is accepted.
     */
    public MessageFactory(int type) {
        this.type = type;
    }

    /**
     * Creates a new NodeMessage object according to the factory type
     *
     * @param data a byte[] containing the data to build the message
     * @return a NodeMessage instance
     */
    @Override
    public NodeMessage create(byte[] data) {
        // Each case returns a new instance, so the cases never fall through into one another.
        switch (type) {
            // Codes 0, 11 and 22 all build an OutHealthMessage.
            case 0:
                return new OutHealthMessage(data);
            case 1:
                return new NetworkIdMessage(data);
            case 2:
                return new SamplingRateMessage(data);
            // RecoveredDataMessage takes its amType, 1, as an extra argument here.
            case 3:
                return new RecoveredDataMessage(data, 1);
            case 4:
                return new LoraJoinMessage(data);
            case 5:
                return new LoraChannelsMessage(data);
            case 6:
                return new OutAnalogCfgMessage(data);
            case 7:
                return new OutIncCalibrationMessage(data);
            case 8:
                return new Inc360Message(data);
            case 9:
                return new Inc360AlarmChMessage(data);
            case 10:
                // Code 10 builds LaserTil90Message, which is a different class from the
                // LaserTil90Reading built by code 30.
                return new LaserTil90Message(data);
            case 11:
                return new OutHealthMessage(data);
            case 12:
                return new OutReadingVoltMessage(data);
            case 13:
                return new VWReadingMessage(data);
            case 14:
                return new VWMagnitudeMessage(data);
            case 15:
                return new VwConfigMessage(data);
            case 16:
                return new StatusMessage(data);
            case 17:
                return new CalibrationMessage(data);
            case 18:
                return new OutLoraSessionMessage(data);
            case 19:
                return new ChannelDataSource(data);
            case 20:
                return new ReadingPayload(data);
            case 21:
                return new Inc15ReadingMessage(data);
            case 22:
                return new OutHealthMessage(data);
            case 23:
                return new DigFrameReadingMessage(data);
            case 24:
                return new OutFrameReadingSipiMessage(data);
            case 25:
                return new LaserReading(data);
            case 26:
                return new VwThresholdMessage(data);
            case 27:
                return new ConfigResponseMessage(data);
            case 28:
                return new PicoConfigMessage(data);
            case 30:
                // Because MessageDecoder keys MessageFactory(30) by LaserTil90Reading.AM_TYPE, a
                // packet whose header type equals that constant decodes into this class.
                return new LaserTil90Reading(data);

            // Code 29, codes above 30, and negative codes, all fall to ConfigSource.
            default:
                return new ConfigSource(data);
        }
    }
}
