/*
 * Runs the real node classes against LoopbackUsb. connect registers ApiSingleton's USB instance
 * with MessageQueueHandler and opens the loopback device. Each test gets or creates the node for
 * NODE_ID in NodeRegistry and sets LoopbackUsb.replies to script the node's answers. It then
 * checks the Rx result of a request and the frames recorded in LoopbackUsb.written. The frame
 * helper builds replies through the same addHeaderAndFooter used for requests. The registry, the
 * USB instance and the loopback fields are shared singletons, so disconnect closes the device and
 * removes the node after each test.
 */
package node;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.hardware.usb.UsbManager;

import com.brivano.loadsensing.wsapp.usb.UsbInstance;
import com.brivano.ls.lib.exceptions.LsCmdFailed;
import com.brivano.ls.lib.exceptions.LsReplyTimeout;
import com.brivano.ls.lib.nodes.NodeGenerics;
import com.brivano.ls.lib.nodes.NodeType;
import com.brivano.ls.lib.nodes.analog.AnalogNode;
import com.brivano.ls.lib.nodes.dig.DigNode;
import com.brivano.ls.lib.config.radios.RadioRegionsConfigs;
import com.brivano.ls.lib.nodes.dynamic.DynamicNode;
import com.brivano.ls.lib.nodes.gnss.GnssBasePositionConfig;
import com.brivano.ls.lib.nodes.gnss.GnssNode;
import com.brivano.ls.lib.nodes.gnss.SensorBasePositionConfig;
import com.brivano.ls.lib.nodes.inc15.Inc15Node;
import com.brivano.ls.lib.nodes.inc360.Inc360Node;
import com.brivano.ls.lib.nodes.inc360alarm.Inc360AlarmNode;
import com.brivano.ls.lib.nodes.laser.LaserNode;
import com.brivano.ls.lib.nodes.lasertil90.LaserTil90Node;
import com.brivano.ls.lib.nodes.pnode.PicoNode;
import com.brivano.ls.lib.nodes.til90.Til90Node;
import com.brivano.ls.lib.nodes.vw.VWConfig;
import com.brivano.ls.lib.nodes.vw.VWNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.IntStream;

import api.ApiSingleton;
import outgoing.GnssBasePositionMessage;
import registry.NodeRegistry;

/** Nodes on a USB loopback, through the USB channel, the request queue and the real node classes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class,
        shadows = {LoopbackUsb.Manager.class, LoopbackUsb.Connection.class})
public class UsbNodeTest {

    // frame packs this id into 20 bits: high nibble 0, then the bytes 0x02 and 0x03.
    private static final int NODE_ID = 0x0203;

    private UsbInstance usb;

    /** A node frame: version 4, product code, node id, sequence 1, amType, then the body. */
    static byte[] frame(int prCode, int amType, int... body) {
        // Six header bytes come before the body.
        int[] payload = new int[6 + body.length];
        // 0x40 puts version 4 in the high nibble; the low nibble takes bits 16 to 19 of the id,
        // here 0, so the byte is 0x40.
        payload[0] = 0x40 | ((NODE_ID >> 16) & 0x0F);
        payload[1] = prCode;
        payload[2] = (NODE_ID >> 8) & 0xFF;
        payload[3] = NODE_ID & 0xFF;
        // Every frame built here carries sequence number 1.
        payload[4] = 1;
        payload[5] = amType;
        System.arraycopy(body, 0, payload, 6, body.length);
        // Framing adds the header and footer and doubles any 0x10, so a body may hold 0x10 freely.
        return ProtocolParser.getInstance().addHeaderAndFooter(ProtocolParserTest.bytes(payload));
    }

    @Before
    public void connect() {
        // Clears what an earlier test left in the loopback before connecting.
        LoopbackUsb.reset();
        usb = ApiSingleton.getInstance();
        // Points the request queue at this USB instance, so node requests go out through the
        // loopback.
        MessageQueueHandler.setNodeConnection(usb);
        UsbManager usbManager = (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
        // A true result shows the device was opened and its interface claimed through the shadows.
        assertTrue(usb.connectDevice(usbManager, LoopbackUsb.device()));
    }

    @After
    public void disconnect() {
        usb.disconnectDevice();
        // Removing the node makes the next test create its own from the start.
        NodeRegistry.getInstance(null).removeNodeInstance(NODE_ID);
    }

    @Test
    public void eachFamilyIsCreatedFromItsFirstFrameAndAnswersItsRequest() throws Exception {
        // A LinkedHashMap keeps insertion order, so the families are tried in the order listed.
        Map<NodeType, Class<?>> families = new LinkedHashMap<>();
        families.put(NodeType.LS_G7_GNSS, GnssNode.class);
        families.put(NodeType.LS_G6_VW, VWNode.class);
        families.put(NodeType.LS_G6_DIG, DigNode.class);
        families.put(NodeType.LS_G6_INC15, Inc15Node.class);
        families.put(NodeType.LS_G6_LASER, LaserNode.class);
        families.put(NodeType.LS_G6_INC360, Inc360Node.class);
        families.put(NodeType.LS_G6_LASER_TIL90, LaserTil90Node.class);
        families.put(NodeType.LS_G6_INC360_ALARM, Inc360AlarmNode.class);
        families.put(NodeType.LS_G6_ANALOG4, AnalogNode.class);
        families.put(NodeType.LS_G6_PICO, PicoNode.class);
        families.put(NodeType.LSG7ACL_BILH_VIB, DynamicNode.class);
        families.put(NodeType.LS_G7_TIL90, Til90Node.class);

        NodeRegistry registry = NodeRegistry.getInstance(null);
        for (Map.Entry<NodeType, Class<?>> family : families.entrySet()) {
            // Only the first product code of each type is tried.
            int prCode = family.getKey().getPrCodes().get(0);
            // the node announces itself with its sampling rate
            LoopbackUsb.toApp.add(frame(prCode, 0x82, 0x00, 0x00, 0x3C));
            // Polls up to 50 times at 20 ms, about one second, for the registry to create the node
            // from the announcement; if none appears, the assert below fails.
            for (int i = 0; i < 50 && !registry.hasNodeInstance(NODE_ID); i++) {
                Thread.sleep(20);
            }
            NodeGenerics node = registry.getNodeInstance(NODE_ID);
            // The type's name is the failure message, so a wrong class shows which family broke.
            assertTrue(family.getKey().name(), family.getValue().isInstance(node));

            // Any request now gets 0x012C = 300, not the announced 0x3C = 60, so the value can
            // only come from this reply.
            LoopbackUsb.replies = request -> frame(prCode, 0x82, 0x00, 0x01, 0x2C);
            assertEquals(Integer.valueOf(300), node.requestSamplingRateConfig().blockingGet());

            // Removing the node and clearing the replies lets the next announcement create a fresh
            // node of the next type.
            registry.removeNodeInstance(NODE_ID);
            LoopbackUsb.replies = request -> null;
        }
        // Each family wrote at least its one request.
        assertTrue(LoopbackUsb.written.size() >= families.size());
    }

    @Test
    public void disposingTheUnansweredRequestSendsTheOneQueuedBehindIt() throws Exception {
        int prCode = NodeType.LS_G6_LASER.getPrCodes().get(0);
        // Created directly in the registry, with no announcement frame.
        NodeGenerics node = NodeRegistry.getInstance(null).addNodeInstance(NODE_ID, prCode);
        // No reply is set yet, so this request stays unanswered; its handlers ignore the outcome.
        io.reactivex.rxjava3.disposables.Disposable first = node.requestSamplingRateConfig().subscribe(rate -> { }, error -> { });
        // Waits up to about a second until the first request has been written.
        for (int i = 0; i < 50 && LoopbackUsb.written.isEmpty(); i++) {
            Thread.sleep(20);
        }
        // Made while the first still waits, so it queues behind it.
        io.reactivex.rxjava3.observers.TestObserver<Integer> second = node.requestSamplingRateConfig().test();
        LoopbackUsb.replies = request -> frame(prCode, 0x82, 0x00, 0x01, 0x2C);
        // The test expects disposing the first to release the queue, so the second is written and
        // answered by the reply set just above.
        first.dispose();
        // The 10-second bound keeps a stuck queue from hanging the test.
        second.awaitDone(10, java.util.concurrent.TimeUnit.SECONDS).assertValue(300);
    }

    @Test
    public void aFailingResultCodeFailsTheCommandAndOkConfirmsIt() {
        int prCode = NodeType.LS_G6_LASER.getPrCodes().get(0);
        NodeGenerics node = NodeRegistry.getInstance(null).addNodeInstance(NODE_ID, prCode);

        // the node's current rate is read first (request config, amType 3), then the new one is sent
        LoopbackUsb.replies = request -> request[2] == 0x03
                ? frame(prCode, 0x82, 0x00, 0x01, 0x2C) : frame(prCode, 0x00, 0x00, 0x02);
        // The ack frame, amType 0x00, has body 0x00 0x02 here and fails the command with
        // LsCmdFailed; with body 0x00 0x00 below, the same call completes.
        node.sendSamplingRate(600).test().awaitDone(10, java.util.concurrent.TimeUnit.SECONDS)
                .assertError(LsCmdFailed.class);

        LoopbackUsb.replies = request -> request[2] == 0x03
                ? frame(prCode, 0x82, 0x00, 0x01, 0x2C) : frame(prCode, 0x00, 0x00, 0x00);
        node.sendSamplingRate(600).test().awaitDone(10, java.util.concurrent.TimeUnit.SECONDS)
                .assertComplete();

        // a data recovery the node refuses ends in that failure, not in a finished download
        LoopbackUsb.replies = request -> frame(prCode, 0x00, 0x00, 0x02);
        java.time.ZonedDateTime now = java.time.ZonedDateTime.now();
        node.requestDataRecovery(now.minusDays(1), now, false).test()
                .awaitDone(10, java.util.concurrent.TimeUnit.SECONDS).assertError(LsCmdFailed.class);
    }

    @Test
    public void aRequestWithNoReplyTimesOut() {
        NodeGenerics node = NodeRegistry.getInstance(null).addNodeInstance(NODE_ID, NodeType.LS_G6_LASER.getPrCodes().get(0));

        // No reply is set, so the request can only end in a timeout; this wait is longer than in
        // the other tests to leave room for it.
        node.requestSamplingRateConfig().test().awaitDone(60, java.util.concurrent.TimeUnit.SECONDS)
                .assertError(LsReplyTimeout.class);
    }

    @Test
    public void theVwNodeSendsItsMagnitudeThresholdAfterItsChannelsAndReadsItBackWithThem() {
        int prCode = NodeType.LS_G6_VW.getPrCodes().get(0);
        // The registry builds a VWNode for the VW product code, so the cast holds.
        VWNode node = (VWNode) NodeRegistry.getInstance(null).addNodeInstance(NODE_ID, prCode);
        EnumMap<VWNode.ChannelId, Boolean> enabled = new EnumMap<>(VWNode.ChannelId.class);
        EnumMap<VWNode.ChannelId, VWNode.Sweep> sweeps = new EnumMap<>(VWNode.ChannelId.class);
        enabled.put(VWNode.ChannelId.CHANNEL_1, true);
        sweeps.put(VWNode.ChannelId.CHANNEL_1, VWNode.Sweep.SWEEP_CUSTOM);

        // Every write is acknowledged with the body 0x00 0x00.
        LoopbackUsb.replies = request -> frame(prCode, 0x00, 0x00, 0x00);
        // 250.75f is the threshold value the asserts below look for.
        node.sendSensorConfig(new VWConfig(5, enabled, sweeps, 300, 1000, 100, 250.75f)).test()
                .awaitDone(10, java.util.concurrent.TimeUnit.SECONDS).assertComplete();
        int sent = LoopbackUsb.written.size();
        // The second-to-last write has amType 0x80, so the threshold frame went out after the
        // channel config.
        assertEquals(0x80, LoopbackUsb.written.get(sent - 2)[2] & 0xFF);
        // amType 150, then the float's bits: 250.75 is 0x437AC000
        assertArrayEquals(ProtocolParser.getInstance().addHeaderAndFooter(ProtocolParserTest.bytes(0x96, 0x43, 0x7A, 0xC0, 0x00)),
                LoopbackUsb.written.get(sent - 1));

        // the node answers a request for its channel config (128) and for its threshold (150)
        LoopbackUsb.replies = request -> request[3] == (byte) 0x80
                ? frame(prCode, 0x80, 0, 0, 0, 0x01, 4, 2, 2, 2, 2, 0x01, 0x2C, 0x03, 0xE8, 0x00, 0x64)
                : frame(prCode, 0x96, 0x43, 0x7A, 0xC0, 0x00);
        // The replies are chosen by the request's fourth byte, the one after the amType: 0x80 gets
        // the channel config frame, anything else the threshold; the result holds values from
        // both.
        VWConfig read = node.requestSensorConfig().blockingGet();
        assertEquals(VWNode.Sweep.SWEEP_CUSTOM, read.getSweepMap().get(VWNode.ChannelId.CHANNEL_1));
        // A delta of 0 requires the float's bits to come back exactly.
        assertEquals(250.75f, read.getMagnitudeThreshold(), 0f);
    }

    @Test
    public void theGnssNodeSendsARadioConfigWithItsRx2FrequencyAndReadsItsBasePositionBack() {
        int prCode = NodeType.LS_G7_GNSS.getPrCodes().get(0);
        GnssNode node = (GnssNode) NodeRegistry.getInstance(null).addNodeInstance(NODE_ID, prCode);

        // firmware 2.79 (node info, amType 3) has no LoRa V1 config: the radio config (0x84) is sent
        LoopbackUsb.replies = request -> request[2] == 0x11
                ? frame(prCode, 0x03, 0, 0, 0, 1, 2, 79) : frame(prCode, 0x00, 0x00, 0x00);
        node.sendRadioGeneralConfig(node.getDefaultRadioConfig(RadioRegionsConfigs.RadioRegion.values()[0])).test()
                .awaitDone(10, java.util.concurrent.TimeUnit.SECONDS).assertComplete();
        // The radio config is the last write.
        byte[] radio = LoopbackUsb.written.get(LoopbackUsb.written.size() - 1);
        // The third byte, right after the 0x10 0x02 header, is the amType.
        assertEquals(0x84, radio[2] & 0xFF);
        // the RX2 frequency 1020000000 (0x3CCBF700), then the 16-bit slot timing and the footer
        assertArrayEquals(ProtocolParserTest.bytes(0x3C, 0xCB, 0xF7, 0x00),
                Arrays.copyOfRange(radio, radio.length - 8, radio.length - 4));

        // the base position goes out (161) and comes back as the node's answer to a request for it
        GnssBasePositionConfig sent = new GnssBasePositionConfig.Builder().setCfgVersion(1).setBaseNodeId(1234)
                .setLatitude(41_387_000_000L).setLongitude(2_168_000_000L).setAltitude(120).setAccuracy(5)
                .setInvalidationDate(1_800_000_000L).build();
        // A payload built separately from the same config is both the expected send and the source
        // of the faked reply.
        byte[] payload = new GnssBasePositionMessage(sent).getPayload();
        LoopbackUsb.replies = request -> frame(prCode, 0x00, 0x00, 0x00);
        node.sendBasePositionConfig(new SensorBasePositionConfig(sent)).test()
                .awaitDone(10, java.util.concurrent.TimeUnit.SECONDS).assertComplete();
        assertArrayEquals(ProtocolParser.getInstance().addHeaderAndFooter(payload),
                LoopbackUsb.written.get(LoopbackUsb.written.size() - 1));
        // payload[0] is the amType, so the bytes from index 1 form the body under amType 0xA1 =
        // 161; & 0xFF turns signed bytes back into 0 to 255.
        LoopbackUsb.replies = request -> frame(prCode, 0xA1,
                IntStream.range(1, payload.length).map(i -> payload[i] & 0xFF).toArray());
        // Getting back the fields that were sent shows the reply decodes to the same config.
        GnssBasePositionConfig read = node.requestBasePositionConfig().blockingGet().getGnssBasePositionConfig();
        assertEquals(1234, read.getBaseNodeId());
        assertEquals(41_387_000_000L, read.getLatitude());
        assertEquals(1_800_000_000L, read.getInvalidationDate());
    }

    @Test
    public void theGnssNodeTakesASampleAndDecodesItsStatus() {
        int prCode = NodeType.LS_G7_GNSS.getPrCodes().get(0);
        GnssNode node = (GnssNode) NodeRegistry.getInstance(null).addNodeInstance(NODE_ID, prCode);
        // The puts fill 4+4+8+8+4+8+4+4+4 = 48 of the 84 bytes, big-endian by default, and the
        // rest stay zero.
        java.nio.ByteBuffer status = java.nio.ByteBuffer.allocate(84).putInt(1_800_000_000).putInt(1)
                .putDouble(45.1).putDouble(7.6).putInt(12).putDouble(250).putInt(3).putInt(10).putInt(40);

        // the GNSS config (159) is read first for the wait, then the sample request gets the status (2)
        LoopbackUsb.replies = request -> request[2] == 0x03
                ? frame(prCode, 0x9F, new int[12])
                : frame(prCode, 0x02, IntStream.range(0, 84).map(i -> status.get(i) & 0xFF).toArray());
        // status.get(i) reads by index, so the buffer's position after the puts does not matter;
        // the config reply's body is 12 zero bytes.
        app.meldador.StatusMessage reading = (app.meldador.StatusMessage) node.requestNodeReading().blockingGet();
        // 45.1 is the first double put, after the two ints; it is matched exactly.
        assertEquals(45.1, reading.getAggregatedDecimalLatitude(), 0);
        // 40 is the last int put.
        assertEquals(40, reading.getGpsL1CNoMax());
    }
}
