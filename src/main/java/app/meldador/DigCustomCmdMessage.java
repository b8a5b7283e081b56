/*
 * Decodes the reply to a custom command sent to a dig node. A sensor type byte and a node result
 * code come first; only when that code is zero does a command code follow, then a per-command
 * result code and data whose layout depends on the sensor type. parsePayload fills the public
 * fields, which the getters expose. Fields that a given reply does not carry keep their defaults
 * of zero or false. getCustomCommandTimeout separately gives the wait value to use for each sensor
 * type.
 */
package app.meldador;

import com.github.jinahya.bit.io.BitInput;
import com.brivano.ls.lib.exceptions.LsRuntimeException;
import com.brivano.ls.lib.nodes.dig.DigNode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;

public final class DigCustomCmdMessage extends BaseMessage {

    public int digResCode;
    public boolean successCmd;

    public int geoflexResultData;

    public int measurandResultProtocol;
    public int measurandResultSegments;

    public int commandCode;
    public int resultCode;

    public int typeOfSensorCode;

    public static final Logger LOG = LoggerFactory.getLogger(DigCustomCmdMessage.class);

    public DigCustomCmdMessage(byte[] mBytes) {
        super(mBytes, 7);
    }

    @Override
    public final void parsePayload(final BitInput mBitInput) {

        try {

            // The sensor type is read before the result code because it later decides which layout
            // the command data follows.
            typeOfSensorCode = mBitInput.readInt(true, BITS_1B); //1 byte

            digResCode = mBitInput.readInt(true, BITS_1B);  //1 byte

            //Command data only follows a successful result code
            if (digResCode == 0) {

                DigNode.TypeOfSensor typeOfSensor = DigNode.TypeOfSensor.getTypeOfSensorByCode(typeOfSensorCode);

                // An unknown type code gives null here, so nothing more is read and successCmd
                // stays at its default false.
                if (typeOfSensor != null) {

                    switch (typeOfSensor) {

                        case DGSI_GEOFLEX:
                            commandCode = mBitInput.readInt(true, BITS_1B); //1 byte
                            resultCode = mBitInput.readInt(true, BITS_1B);  //1 byte
                            // successCmd ends up true only when both the node result code and this
                            // command's own result code are zero.
                            successCmd = resultCode == 0;
                            geoflexResultData = mBitInput.readInt(true, BITS_1B);   //1 byte
                            break;
                        case MEASURAND_SAAV:
                            commandCode = mBitInput.readInt(true, BITS_1B); //1 byte
                            resultCode = mBitInput.readInt(true, BITS_1B);  //1 byte
                            successCmd = resultCode == 0;
                            // Measurand replies carry one more byte than Geoflex replies before
                            // the two-byte segment count.
                            measurandResultProtocol = mBitInput.readInt(true, BITS_1B);
                            measurandResultSegments = mBitInput.readInt(true, BITS_2B); //2 bytes
                            break;
                        case GEOSENSE_RST_ASCII:
                        case SISGEO_LEGACY:
                        case SISGEO_V3:
                        case MDT:
                        case GMM:
                        default:
                            // Known types that have no custom-command layout are rejected here.
                            // This runtime exception is not an IOException, so the catch below
                            // does not hold it and it reaches the caller.
                            throw new LsRuntimeException("Type of sensor received isn't valid", 0);
                    }
                }

            } else {
                successCmd = false;
            }

        } catch (IOException e) {
            // Read failures are logged and swallowed, so the fields read before the failure keep
            // their values and the rest stay at their defaults.
            LOG.error("An error parsing OutDigCustomCmdMessage: {}", e.getMessage(), e);
        }
    }

    public final boolean isSuccessCmd() {
        return successCmd;
    }

    public final int getDigResCode() {
        return digResCode;
    }

    public final int getGeoflexResultData() {
        return geoflexResultData;
    }

    public final int getMeasurandResultProtocol() {
        return measurandResultProtocol;
    }

    public final int getMeasurandResultSegments() {
        return measurandResultSegments;
    }

    public final int getCommandCode() {
        return commandCode;
    }

    public final int getResultCode() {
        return resultCode;
    }

    public final int getTypeOfSensorCode() {
        return typeOfSensorCode;
    }

    /**
     * Returns 40000 for Geoflex, 20000 for Measurand and 0 for the other listed types; any other
     * type throws. A null argument fails with a NullPointerException, because Java cannot switch
     * on a null enum.
     */
    public static int getCustomCommandTimeout(DigNode.TypeOfSensor typeOfSensor){
        int timeout = 0;

        switch (typeOfSensor){
            case DGSI_GEOFLEX:
                timeout = 40000;
                break;
            case MEASURAND_SAAV:
                timeout = 20000;
                break;
            case GEOSENSE_RST_ASCII:
            case SISGEO_LEGACY:
            case SISGEO_V3:
            case MDT:
            case GMM:
                timeout = 0;
                break;
            default:
                throw new LsRuntimeException("Invalid type of sensor", 0);
        }

        return timeout;
    }
}
