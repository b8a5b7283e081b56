/*
 * Checks ProtocolParser on raw bytes: parse turns a framed reply into a typed message, and
 * addHeaderAndFooter frames an outgoing payload. Bad or cut frames end in the library's
 * exceptions. As the frames here show, each opens with 0x10 0x02, closes with 0x10 0x03, and sends
 * any 0x10 in between twice. The parser is a singleton that keeps a partial frame between calls,
 * so setUp clears it before each test. The bytes helper, also used by other tests, lets values
 * above 127 be written as plain ints.
 */
package node;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.meldador.NetworkIdMessage;
import app.meldador.Inc360Message;
import app.meldador.OutHealthMessage;
import app.meldador.OutLoraSlotTimeMessage;
import app.meldador.SamplingRateMessage;
import app.meldador.SensorStatus;
import app.meldador.VwConfigMessage;
import app.message.SetNodeIdV2Message;

import com.brivano.ls.lib.exceptions.LsIncompleteMessage;
import com.brivano.ls.lib.exceptions.LsParsingException;
import com.brivano.ls.lib.nodes.vw.VWNode;

import org.junit.Before;
import org.junit.Test;

/** Frames from the node decode to their message classes; requests go out framed. */
public class ProtocolParserTest {

    private ProtocolParser parser;

    static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            // The cast keeps the low eight bits, so 0xAC becomes the byte -84.
            result[i] = (byte) values[i];
        }
        return result;
    }

    @Before
    public void setUp() {
        parser = ProtocolParser.getInstance();
        // Without this, a cut frame left by an earlier test would join this test's first frame.
        parser.resetMessageParsing();
    }

    @Test
    public void replyFramesDecodeToTheirMessageClassesAndValues() throws Exception {
        // header: version 4 | node id high, product code, node id low (2 bytes), sequence, amType
        SamplingRateMessage rate = (SamplingRateMessage) parser.parse(
                bytes(0x10, 0x02, 0x40, 0x20, 0x01, 0x02, 0x01, 0x82, 0x00, 0x01, 0x2C, 0x10, 0x03));
        // The body 0x00 0x01 0x2C after amType 0x82, read big-endian, is 300.
        assertEquals(300, rate.getSamplingRate());
        assertEquals(Integer.valueOf(0x20), rate.prCode);
        // The node id comes from the two bytes 0x01 0x02 after product code 0x20, and the first
        // byte's low nibble is 0.
        assertEquals(Long.valueOf(0x0102), rate.nodeId);

        // each 0x10 inside the frame arrives doubled
        NetworkIdMessage network = (NetworkIdMessage) parser.parse(bytes(0x10, 0x02, 0x40, 0x20,
                0x10, 0x10, 0x10, 0x10, 0x01, 0x8D, 0x00, 0x00, 0x00, 0x2A, 0x10, 0x03));
        // After undoubling, the id bytes are 0x10 0x10, giving 0x1010, and the body 0x00 0x00 0x00
        // 0x2A is 42.
        assertEquals(42, network.getNetworkId());
        assertEquals(Long.valueOf(0x1010), network.nodeId);

        OutLoraSlotTimeMessage slot = (OutLoraSlotTimeMessage) parser.parse(
                bytes(0x10, 0x02, 0x40, 0x20, 0x01, 0x02, 0x01, 0x90, 0x00, 0x05, 0x10, 0x03));
        // The body 0x00 0x05 after amType 0x90 gives 5.
        assertEquals(5, slot.getSlotTime());

        // a health report (amType 64): time, uptime, battery mV, temperature, serial, firmware
        OutHealthMessage health = (OutHealthMessage) parser.parse(bytes(0x10, 0x02, 0x40, 0x20,
                0x01, 0x02, 0x01, 0x40, 0x5F, 0x5E, 0x10, 0x10, 0x00, 0x00, 0x00, 0x00, 0x64,
                0x0E, 0x74, 0x19, 0x12, 0x34, 0x02, 0x0B, 0x10, 0x03));
        // The doubled 0x10 collapses, so the time bytes are 0x5F5E1000, which is 1600000000.
        assertEquals(1600000000L, health.getTimestamp());
        // The next four bytes, 0x00000064, give the uptime of 100.
        assertEquals(100L, health.getUptime());
        // 0x0E74 is 3700 mV, which the getter gives as 3.7 V.
        assertEquals(3.7, health.getBatteryVoltageInVolts(), 1e-9);
        assertEquals(25, health.getTemperatureInDegrees());
        assertEquals(0x1234, health.getNodeSerialNumber());
        // The firmware bytes 0x02 0x0B give the minor version 11 from 0x0B.
        assertEquals(11, health.getFirmwareVersion().minor);

        // a reading (Inc360, amType 76): time, version 1, only axis X, no error, 23.5 degrees,
        // X 12.3456 with std dev 0.05
        Inc360Message reading = (Inc360Message) parser.parse(bytes(0x10, 0x02, 0x40, 0x4E, 0x01,
                0x02, 0x01, 0x4C, 0x5F, 0x5E, 0x10, 0x10, 0x00, 0x48, 0x03, 0xAC, 0x3C, 0x48, 0x00,
                0x14, 0x00, 0x10, 0x03));
        assertEquals(Double.valueOf(23.5), reading.getTemperature());
        assertEquals(12.3456, reading.getAxisX(), 1e-9);
        // An axis the reading leaves out decodes to null, not to zero.
        assertEquals(null, reading.getAxisY());
        assertEquals(SensorStatus.OK, reading.getErrorCode());

        // a sensor configuration reply: VW channel 1 on, sweep C, custom sweep 300-1000 Hz, 100 ms
        VwConfigMessage vw = (VwConfigMessage) parser.parse(bytes(0x10, 0x02, 0x40, 0x50, 0x12,
                0x34, 0x01, 0x80, 0x00, 0x00, 0x00, 0x01, 0x02, 0x02, 0x02, 0x02, 0x02, 0x01, 0x2C,
                0x03, 0xE8, 0x00, 0x64, 0x10, 0x03));
        assertTrue(vw.vwConfig.getEnabledChannelsMap().get(VWNode.ChannelId.CHANNEL_1));
        assertEquals(VWNode.Sweep.SWEEP_C, vw.vwConfig.getSweepMap().get(VWNode.ChannelId.CHANNEL_1));
        // The bytes 0x012C, 0x03E8 and 0x0064 give the custom sweep's 300 Hz, 1000 Hz and 100 ms;
        // this frame's node id is 0x1234.
        assertEquals(Integer.valueOf(300), vw.vwConfig.getSweepCustomStartFreqHz());
        assertEquals(Integer.valueOf(1000), vw.vwConfig.getSweepCustomEndFreqHz());
        assertEquals(Integer.valueOf(100), vw.vwConfig.getSweepCustomDurationMs());
    }

    @Test
    public void aRequestGoesOutAsAFrameWithItsAmTypeFirst() {
        // The payload gets the 0x10 0x02 header and 0x10 0x03 footer; node id 0x1001 shows up as
        // 00 00 10 01 with its 0x10 doubled.
        byte[] frame = parser.addHeaderAndFooter(new SetNodeIdV2Message(0x1001).getPayload());
        assertArrayEquals(bytes(0x10, 0x02, 0x14, 0xBA, 0x65, 0x12, 0xFA, 0x00,
                0x00, 0x00, 0x10, 0x10, 0x01, 0x10, 0x03), frame);
    }

    @Test
    public void badFramesFailAsTheCodeHandlesThem() throws Exception {
        // not protocol version 4
        assertThrows(LsParsingException.class, () -> parser.parse(
                bytes(0x10, 0x02, 0x30, 0x20, 0x01, 0x02, 0x01, 0x82, 0x00, 0x01, 0x2C, 0x10, 0x03)));
        // an amType no message accepts
        assertThrows(LsParsingException.class, () -> parser.parse(
                bytes(0x10, 0x02, 0x40, 0x20, 0x01, 0x02, 0x01, 0xFE, 0x00, 0x10, 0x03)));
        // a frame cut before its footer is kept for the next bytes
        assertThrows(LsIncompleteMessage.class, () -> parser.parse(
                bytes(0x10, 0x02, 0x40, 0x20, 0x01, 0x02, 0x01, 0x90, 0x00)));
        // The cut frame stayed in the parser, so these three bytes complete it and the whole frame
        // parses as a slot-time message.
        assertTrue(parser.parse(bytes(0x05, 0x10, 0x03)) instanceof OutLoraSlotTimeMessage);
    }
}
