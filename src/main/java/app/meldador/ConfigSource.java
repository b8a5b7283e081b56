/*
 * Decodes a DIG node's sensor configuration into a DigSensorConfig held in value. parsePayload
 * reads the sensor type byte and skips one byte. It then reads only the fields that type carries,
 * in wire order, and passes them to the matching builder method. Each branch consumes its own
 * number of bits, so every read must stay in place, including the discarded ones, or all later
 * fields shift.
 */
package app.meldador;

import com.brivano.ls.lib.exceptions.LsParsingException;
import com.brivano.ls.lib.nodes.dig.DigGenericModbusConfig;
import com.brivano.ls.lib.nodes.dig.DigGeoFlexConfig;
import com.brivano.ls.lib.nodes.dig.DigMdtConfig;
import com.brivano.ls.lib.nodes.dig.DigMeasurandConfig;
import com.brivano.ls.lib.nodes.dig.DigNode;
import com.brivano.ls.lib.nodes.dig.DigRstGeosenseConfig;
import com.brivano.ls.lib.nodes.dig.DigSensorConfig;
import com.brivano.ls.lib.nodes.dig.DigSisgeoConfig;
import com.brivano.ls.lib.nodes.dig.DigYieldpointConfig;
import com.github.jinahya.bit.io.BitInput;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

/**
 * Sensor configuration of a DIG node, the reply to a DIG_CONFIG request (145). It is laid out as
 * the config messages the app sends: the sensor type byte, 8 unused bits, then the fields of that
 * type's config.
 */
public class ConfigSource extends BaseMessage {

    /**
     * Null until parsePayload has run; afterwards it holds the config built for the decoded sensor
     * type.
     */
    public DigSensorConfig value;

    public ConfigSource(byte[] bytes) {
        super(bytes, 145);
    }

    @Override
    public void parsePayload(BitInput in) throws IOException {
        // The type code is a full unsigned byte, so codes 0 to 255 reach the lookup; a code the
        // lookup does not match comes back as the null tested below.
        DigNode.TypeOfSensor typeOfSensor = DigNode.TypeOfSensor.getTypeOfSensorByCode(in.readInt(true, BITS_1B));
        if (typeOfSensor == null) {
            throw new LsParsingException("Invalid type of sensor", 0);
        }
        // Reading this byte still matters, because it moves the reader to the third byte, where
        // the type-specific fields start.
        in.readInt(true, BITS_1B); // not used
        DigSensorConfig.SensorConfigDigBuilder builder = new DigSensorConfig.SensorConfigDigBuilder(typeOfSensor);
        switch (typeOfSensor) {
            case SISGEO_V3:
            case SISGEO_LEGACY: {
                in.readInt(true, 2);
                // Six bits allow 0 to 63 channels, and each channel adds one address byte after
                // the two delay bytes, so 3 channels make this block 1 + 2 + 3 = 6 bytes.
                int channels = in.readInt(true, 6);
                int addressDelay = in.readInt(true, BITS_1B);
                int warmingDelay = in.readInt(true, BITS_1B);
                List<Integer> addresses = new ArrayList<>();
                for (int i = 0; i < channels; i++) {
                    addresses.add(in.readInt(true, BITS_1B));
                }
                builder.withSisgeoConfig(new DigSisgeoConfig(typeOfSensor, addresses, addressDelay, warmingDelay));
                break;
            }
            case GEOSENSE_RST_ASCII: {
                // The delay flag and the protocol code take one bit each, so only protocol codes 0
                // and 1 can arrive.
                boolean rstDelayEnabled = in.readInt(true, 1) == 1;
                int protocolCode = in.readInt(true, 1);
                int channels = in.readInt(true, 6);
                List<Integer> addresses = new ArrayList<>();
                for (int i = 0; i < channels; i++) {
                    in.readInt(true, 1); // channel bit
                    // Each channel takes 28 bits, one discarded bit and a 27-bit address, so
                    // entries no longer fall on byte boundaries; for example, 2 channels use 56
                    // bits.
                    addresses.add(in.readInt(true, 27));
                }
                // Starting from the first constant means a code with no match still yields a
                // protocol; if several constants share the code, the loop keeps the last one.
                DigRstGeosenseConfig.StringProtocol protocol = DigRstGeosenseConfig.StringProtocol.values()[0];
                for (DigRstGeosenseConfig.StringProtocol p : DigRstGeosenseConfig.StringProtocol.values()) {
                    if (p.getCode() == protocolCode) {
                        protocol = p;
                    }
                }
                builder.withRstGeosenseConfig(new DigRstGeosenseConfig(protocol, addresses, rstDelayEnabled));
                break;
            }
            case DGSI_GEOFLEX: {
                in.readInt(true, 2);
                int sensors = in.readInt(true, 6);
                int modelCode = in.readInt(true, 3);
                in.readInt(true, 2);
                EnumMap<DigGeoFlexConfig.AxisId, Boolean> axes = new EnumMap<>(DigGeoFlexConfig.AxisId.class);
                // The 2 + 6 + 3 + 2 bits above plus these 3 axis bits make 16, so the 16-bit wait
                // time and the addresses start on a byte boundary.
                axes.put(DigGeoFlexConfig.AxisId.AXIS_X, in.readBoolean());
                axes.put(DigGeoFlexConfig.AxisId.AXIS_Y, in.readBoolean());
                axes.put(DigGeoFlexConfig.AxisId.AXIS_Z, in.readBoolean());
                int dataWaitTime = in.readInt(true, BITS_2B);
                List<Integer> addresses = new ArrayList<>();
                for (int i = 0; i < sensors; i++) {
                    // Two 12-bit addresses fill exactly 3 bytes; an odd sensor count leaves the
                    // payload ending in the middle of a byte.
                    addresses.add(in.readInt(true, 12));
                }
                // The model stays null when nothing matches the 3-bit code, and that null is
                // passed into the config; with several matches, the last one wins.
                DigGeoFlexConfig.GeoflexModel model = null;
                for (DigGeoFlexConfig.GeoflexModel m : DigGeoFlexConfig.GeoflexModel.values()) {
                    if (DigGeoFlexConfig.GeoflexModel.matchesValue(modelCode, m)) {
                        model = m;
                    }
                }
                builder.withGeoFlexConfig(new DigGeoFlexConfig(model, addresses, axes, dataWaitTime));
                break;
            }
            case MDT:
                // Seven skipped bits put the single flag in the lowest bit of the same byte.
                in.readInt(true, 7);
                builder.withMdtConfig(new DigMdtConfig(in.readBoolean()));
                break;
            case MEASURAND_SAAV: {
                // This block is two bytes in all: 4 skipped bits, a 4-bit protocol, 1 skipped bit
                // and a 7-bit value that becomes the config's second argument.
                in.readInt(true, 4);
                int protocol = in.readInt(true, 4);
                in.readInt(true, 1);
                builder.withMeasurandSaavConfig(new DigMeasurandConfig(protocol, in.readInt(true, 7)));
                break;
            }
            case GMM: {
                // A 24-bit baud rate comes first, up to 16777215, then data bits, parity and stop
                // bits as one byte each; all are passed on as read, with no range check here.
                DigGenericModbusConfig.DigGenericModbusConfigBuilder modbus = new DigGenericModbusConfig.DigGenericModbusConfigBuilder()
                        .withModbusBaudRate(in.readInt(true, 24))
                        .withDataBits(in.readInt(true, BITS_1B))
                        .withParity(in.readInt(true, BITS_1B))
                        .withStopBits(in.readInt(true, BITS_1B));
                // The count is a full byte, so 0 to 255 sensors, each with one address byte; a
                // count of 0 reads no addresses.
                int sensors = in.readInt(true, BITS_1B);
                modbus.withNumberOfSensors(sensors);
                for (int i = 0; i < sensors; i++) {
                    modbus.withAddress(in.readInt(true, BITS_1B));
                }
                builder.withGenericModbusConfig(new DigGenericModbusConfig(modbus));
                break;
            }
            case YIELDPOINT:
            // Yieldpoint and any type without its own case read no further bits and get a
            // Yieldpoint config made with no arguments.
            default:
                builder.withYieldpointConfig(new DigYieldpointConfig());
                break;
        }
        // Every branch, including the default, calls exactly one with-method before this point, so
        // the built config carries data for its type.
        value = builder.build();
    }

    @Override
    public String toString() {
        // Appends only value and the closing brace to the base class text.
        return super.toString() + ", value=" + value + "}";
    }
}
