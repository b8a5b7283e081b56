/*
 * Simulated digital node that holds a single DigSensorConfig, seeded with a generic Modbus setup,
 * and answers every request from it. sendSensorConfig replaces the config and requestSensorConfig
 * returns it as is. getFakeReading picks the Modbus or the plain digital simulator depending on
 * whether a generic Modbus part is present. sendCustomCommand builds a raw reply frame for
 * DigCustomCmdMessage, and each Completable returned completes at once.
 */
package app.nodes;

import com.brivano.ls.lib.config.SensorConfig;
import com.brivano.ls.lib.nodes.NodeType;
import com.brivano.ls.lib.nodes.dig.Dig;
import com.brivano.ls.lib.nodes.dig.DigGenericModbusConfig;
import com.brivano.ls.lib.nodes.dig.DigNode;
import com.brivano.ls.lib.nodes.dig.DigSensorConfig;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import app.meldador.AbstractOutReadingMessage;
import app.meldador.DigCustomCmdMessage;
import app.message.DigCustomCommand;

import app.simulator.DigSimulatedNode;
import app.simulator.ModbusSimulatedNode;

public final class DigitalSensorNode extends AbstractFakeNode implements Dig {
    /**
     * Set by every constructor through initDigConfig and replaced as a whole by either
     * sendSensorConfig overload. The null assignments before initDigConfig are overwritten right
     * away.
     */
    public DigSensorConfig digSensorConfig;

    public DigitalSensorNode() {
        super(62);
        this.digSensorConfig = null;
        initDigConfig();
    }

    public DigitalSensorNode(int i, long id) {
        super(62, i, id);
        this.digSensorConfig = null;
        initDigConfig();
    }

    public DigitalSensorNode(int i) {
        super(62, i, i);
        this.digSensorConfig = null;
        initDigConfig();
    }

    private void initDigConfig() {
        DigNode.TypeOfSensor typeOfSensor = DigNode.TypeOfSensor.GMM;
        // The seed baud rate, data bits, parity and stop bits are passed to the builder exactly as
        // written.
        DigGenericModbusConfig.DigGenericModbusConfigBuilder digGenericModbusConfigBuilderWithStopBits = new DigGenericModbusConfig.DigGenericModbusConfigBuilder().withModbusBaudRate(1200).withDataBits(1).withParity(4).withStopBits(10);
        Integer num = 2;
        // The sensor count is num (2). withAddress is called twice on the same builder, first with
        // 14 and then with num.
        this.digSensorConfig = new DigSensorConfig.SensorConfigDigBuilder(typeOfSensor).withGenericModbusConfig(new DigGenericModbusConfig(digGenericModbusConfigBuilderWithStopBits.withNumberOfSensors(num).withAddress(14).withAddress(num))).build();
        // The config id 5 is set on the built config rather than through the builder.
        this.digSensorConfig.setGenericModbusConfigId(5);
    }

    @Override
    public AbstractOutReadingMessage getFakeReading() {
        // The seed config has a generic Modbus part, so readings come from the Modbus simulator
        // until a config without that part is sent.
        if(digSensorConfig.getDigGenericModbusConfig() != null) {
            return new ModbusSimulatedNode(prCode, (int) nodeId, digSensorConfig);
        } else {
            return new DigSimulatedNode(prCode, (int) nodeId, digSensorConfig);
        }
    }

    @Override
    public Maybe<Boolean> showDialogAfterUpdatedFirmware() {
        return Maybe.just(false);
    }

    @Override
    public Completable sendSensorConfig(SensorConfig sensorConfig) {
        this.digSensorConfig = (DigSensorConfig) sensorConfig;
        return Completable.complete();
    }

    /**
     * Java picks this overload at compile time when the caller's static type is DigSensorConfig.
     * It stores the config without a cast and has the same effect as the other overload.
     */
    public Completable sendSensorConfig(DigSensorConfig sensorConfigDig) {
        this.digSensorConfig = sensorConfigDig;
        return Completable.complete();
    }

    @Override
    public Maybe<DigSensorConfig> requestSensorConfig() {
        return Maybe.just(this.digSensorConfig);
    }

    /**
     * Answers as a node does, with the reply frame (header version 4, type 7) decoded by
     * DigCustomCmdMessage, from the config last sent: Geoflex auto setup finds the sensors of its
     * Geoflex config, a Measurand protocol update reports the protocol asked for and the
     * segments of its SAAV config. Without that config the node answers with an error code.
     */
    @Override
    public Maybe<DigCustomCmdMessage> sendCustomCommand(DigNode.TypeOfSensor typeOfSensor, DigCustomCommand customCommand) {
        java.io.ByteArrayOutputStream frame = new java.io.ByteArrayOutputStream();
        // The first byte puts bits 16 to 19 of nodeId under 0x40, followed by prCode, the next two
        // id bytes (high byte first), 0 and 7. For example, nodeId 0x12345 with prCode 3 gives 41
        // 03 23 45 00 07.
        frame.writeBytes(new byte[] {(byte) (0x40 | (nodeId >> 16 & 0xF)), (byte) prCode, (byte) (nodeId >> 8), (byte) nodeId, 0, 7});
        // write(int) keeps only the low eight bits of the sensor type code.
        frame.write(typeOfSensor.getCode());
        // Both conditions must hold: the requested type matches, and the stored config has the
        // matching part.
        if (typeOfSensor == DigNode.TypeOfSensor.DGSI_GEOFLEX && digSensorConfig.getDigGeoFlexConfig() != null) {
            // The Geoflex payload is 0, the command code, 0, then the sensor count cut to one
            // byte, so a count of 256 is written as 0.
            frame.writeBytes(new byte[] {0, (byte) customCommand.code, 0,
                    (byte) digSensorConfig.getDigGeoFlexConfig().getNumberOfSensors()});
        } else if (typeOfSensor == DigNode.TypeOfSensor.MEASURAND_SAAV && digSensorConfig.getDigMeasurandSaavConfig() != null) {
            int segments = digSensorConfig.getDigMeasurandSaavConfig().getNumberOfSegments();
            // The SAAV payload repeats the command code and writes the segment count as two bytes,
            // high byte first. For example, 300 segments give 0x01 0x2C.
            frame.writeBytes(new byte[] {0, (byte) customCommand.code, 0, (byte) customCommand.code,
                    (byte) (segments >> 8), (byte) segments});
        } else {
            // The reply ends with a single byte 1 after the type code.
            frame.write(1);
        }
        return Maybe.just(new DigCustomCmdMessage(frame.toByteArray()));
    }

    @Override
    public String getSensorConfigName() {
        return "ConfigDig";
    }

    @Override
    public Maybe<Integer> getMinSamplingRateStandalone() {
        return Maybe.just(10);
    }

    @Override
    public Maybe<Integer> getMaxSecondsTakeReading() {
        return Maybe.just(10);
    }

    @Override
    public NodeType getNodeType() {
        return NodeType.LS_G6_DIG;
    }
}
