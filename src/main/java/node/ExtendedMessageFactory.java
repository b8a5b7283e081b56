/*
 * Builds one NodeMessage subclass from raw bytes, choosing the class by an integer code fixed when
 * the factory is created. MessageDecoder puts instances into its factories map and looks one up by
 * the header type. It then calls create with the whole payload, so each instance always yields the
 * same class.
 */
package node;

import app.protocol.OutGnssCoverageResponseMessage;

import errors.ErrorPayload;

import gnss.payload.GnssBasePositionPayload;
import gnss.payload.WelriRaPayload;
import gnss.payload.GnssCorrChPayload;
import gnss.payload.GnssCorrKeysPayload;

import inclinometer.Inc15DataPayload;

import ls200.Ls200Payload;

import lsm200.Lsm200Payload;

import app.meldador.ConfigMessage;
import app.meldador.DigCustomCmdMessage;
import app.meldador.LinkCheckMessage;
import app.meldador.LoraChannelGroup0Message;
import app.meldador.MiscLoraCertMessage;
import app.meldador.NodeMessage;
import app.meldador.ModbusSensorFrame;
import app.meldador.NodeInfoMessage;
import app.meldador.OutDigGmmInstructionsConfigMessage;
import app.meldador.OutDigSupplyThresholdCfgMessage;
import app.meldador.OutLoraSlotTimeMessage;
import app.meldador.LoraRegionMessage;
import app.meldador.ResponseMessage;

import app.gnss.GnssRawDataMessage;

import temperature.TCTempPayload;

import thermocouple.TCPayloadMessage;

import vibration.payload.VibrationPacket;

/**
 * Allows to create a new NodeMessage
 */
public final class ExtendedMessageFactory implements MessageCreator {

    /**
     * This code selects the class and is not the map key. For example, MessageDecoder stores
     * ExtendedMessageFactory(24) under key 151, and that factory builds
     * OutDigGmmInstructionsConfigMessage.
     */
    public final int type;

    /**
     * No range check is made. An out-of-range code still builds an object through the default
     * branch.
     */
    public ExtendedMessageFactory(int type) {
        this.type = type;
    }

    /**
     * Creates a new NodeMessage object according to the factory type
     *
     * @param data a byte[] containing the data to build the message
     *
     * @return a NodeMessage instance
     */

    @Override
    public NodeMessage create(byte[] data) {
        // Each branch returns a new instance and passes data unchanged to its constructor. How the
        // bytes are read is left entirely to that class.
        switch (type) {
            case 0:
                return new ConfigMessage(data);
            case 1:
                return new ResponseMessage(data);
            case 2:
                return new DigCustomCmdMessage(data);
            // Codes 3 and 14 both build NodeInfoMessage.
            case 3:
                return new NodeInfoMessage(data);
            case 4:
                return new OutLoraSlotTimeMessage(data);
            case 5:
                return new LoraChannelGroup0Message(data);
            case 6:
                return new MiscLoraCertMessage(data);
            case 7:
                return new Ls200Payload(data);
            case 8:
                return new Lsm200Payload(data);
            case 9:
                return new VibrationPacket(data);
            case 10:
                return new Inc15DataPayload(data);
            case 11:
                return new TCPayloadMessage(data);
            case 12:
                return new TCTempPayload(data);
            case 13:
                return new WelriRaPayload(data);
            case 14:
                return new NodeInfoMessage(data);
            case 15:
                return new GnssBasePositionPayload(data);
            case 16:
                return new GnssCorrChPayload(data);
            case 17:
                return new GnssCorrKeysPayload(data);
            case 18:
                return new ErrorPayload(data);
            case 19:
                return new OutGnssCoverageResponseMessage(data);
            case 20:
                return new GnssRawDataMessage(data);
            case 21:
                return new LinkCheckMessage(data);
            case 22:
                return new ModbusSensorFrame(data);
            case 23:
                return new LoraRegionMessage(data);
            case 24:
                return new OutDigGmmInstructionsConfigMessage(data);
            // Codes 25 and above and negative codes fall here; MessageDecoder registers code 25,
            // so that type yields OutDigSupplyThresholdCfgMessage.
            default:
                return new OutDigSupplyThresholdCfgMessage(data);
        }
    }

}
