package node;

import util.UnitFormatter;

import header.MessageHeader;

import app.meldador.LaserTil90Reading;
import app.meldador.NodeMessage;

import util.DataUtils;

import java.util.HashMap;

/**
 * Decodes a message given a payload
 */
public final class MessageDecoder {

    public static final org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(MessageDecoder.class);

    // Factory to instantiate the Node Message objects
    public static final HashMap factories;

    static {
        // Evaluation runs innermost first. Each call's return value becomes the next call's key
        // argument, and the outermost return, 87, keys ExtendedMessageFactory(20). Example:
        // registerFactory(18, factories, 90, 89) stores ExtendedMessageFactory(18) under 90, then
        // registerFactory(19, factories, 89, 87) stores ExtendedMessageFactory(19) under 89.
        // Each key is the amType the built class accepts; a config reply's amType is its
        // RequestConfigMap code.
        // HashMap.put replaces, so if a key repeats, the outer, later call wins. Reordering
        // arguments moves types to different keys.
        factories = new HashMap();

        // Each helper call registers a factory under its index argument and returns the next index
        factories.put(MessageUtils.registerFactory(19, factories,
                MessageUtils.registerFactory(18, factories,
                MessageUtils.registerFactory(17, factories,
                MessageUtils.registerFactory(16, factories,
                MessageUtils.registerFactory(15, factories,
                MessageUtils.registerFactory(13, factories,
                MessageUtils.registerFactory(12, factories,
                MessageUtils.registerFactory(11, factories,
                MessageUtils.registerFactory(10, factories,
                MessageUtils.registerFactory(9, factories,
                MessageUtils.registerFactory(8, factories,
                MessageUtils.registerFactory(7, factories,
                MessageUtils.registerFactory(6, factories,
                MessageUtils.registerFactory(5, factories,
                MessageUtils.registerFactory(4, factories,
                MessageUtils.registerFactory(2, factories,
                MessageUtils.registerFactory(1, factories,
                MessageUtils.registerFactory(0, factories,
                DataUtils.putFactory(29, factories,
                DataUtils.putFactory(28, factories,
                DataUtils.putFactory(27, factories,
                DataUtils.putFactory(26, factories,
                DataUtils.putFactory(25, factories,
                DataUtils.putFactory(24, factories,
                DataUtils.putFactory(23, factories,
                DataUtils.putFactory(21, factories,
                DataUtils.putFactory(20, factories,
                DataUtils.putFactory(19, factories,
                DataUtils.putFactory(18, factories,
                DataUtils.putFactory(17, factories,
                DataUtils.putFactory(16, factories,
                DataUtils.putFactory(15, factories,
                DataUtils.putFactory(14, factories,
                DataUtils.putFactory(13, factories,
                DataUtils.putFactory(12, factories,
                DataUtils.putFactory(10, factories,
                DataUtils.putFactory(9, factories,
                DataUtils.putFactory(8, factories,
                DataUtils.putFactory(7, factories,
                DataUtils.putFactory(6, factories,
                DataUtils.putFactory(5, factories,
                DataUtils.putFactory(4, factories,
                DataUtils.putFactory(3, factories,
                DataUtils.putFactory(2, factories,
                DataUtils.putFactory(1, factories,
                MessageUtils.registerFactory(25, factories,
                MessageUtils.registerFactory(24, factories,
                MessageUtils.registerFactory(23, factories,
                MessageUtils.registerFactory(22, factories,
                MessageUtils.registerFactory(21, factories,
                MessageUtils.registerFactory(14, factories,
                MessageUtils.registerFactory(3, factories,
                DataUtils.putFactory(22, factories,
                DataUtils.putFactory(11, factories,
                DataUtils.putFactory(0, factories, 64, 70),
                79), 3), 9), 8), 75), 132),
                151), 149), 141), 130), 1), 148), 142), 143), 146), 76), 155), 153), 67), 65), 74), 128), 2), 152), 6),
                80), 71), 69), 68), 72), 73), 150), 158), 147), 145), 154), 0), 7), 144), 133), 21), 78), 82), 83), 86),
                85), 84), 159), 161), 163), 162), 90), 89), 87), new ExtendedMessageFactory(20));
        // The laser-tilt reading has no key in the table above: amType 77, a free key, is a guess.
        factories.put(LaserTil90Reading.AM_TYPE, new MessageFactory(30));
    }

    public final NodeMessage decodeMessage(byte[] payload) {
        var messageAsHex = UnitFormatter.toHex(payload);
        log.trace("Received message {}", messageAsHex);
        // getType rejects short or non-V2 data with InvalidPacketException, and an unregistered
        // type throws MessageTypeException; both are unchecked.
        return getMessageByAmType(getType(payload)).create(payload);
    }

    /**
     * Checks the message version (protocol V1 or V2)
     *
     * @param packet the payload of the message
     *
     * @return true if the message are from version V2
     */
    private boolean isProtocolV2(byte[] packet) {
        var header = new MessageHeader(packet, 0, 0, 0);
        // A version field of 4 is the only value accepted as protocol V2.
        return header.get_version() == 4;
    }

    /**
     * Extracts the type from the message header
     *
     * @param data the message payload
     *
     * @return the message type
     */
    private int getType(byte[] data) {
        // Length is tested first, so neither the version check nor the 6-byte header copy runs on
        // a shorter array.
        if (data.length < 6 || !isProtocolV2(data)) {
            throw new InvalidPacketException("This is not a protocol V2 packet", 0);
        }
        log.trace("Message is protocol 2");
        MessageHeader header = extractHeaderV2(data);
        return header.get_type();
    }

    /**
     * Extract the message header for protocol v2
     *
     * @param data the message payload
     *
     * @return the protocol header for V2 protocol
     */
    private MessageHeader extractHeaderV2(byte[] data) {
        log.trace("Extracting header...");
        var headerBytes = new byte[6];
        // Only the first 6 bytes are passed on, so the header is parsed without the body.
        System.arraycopy(data, 0, headerBytes, 0, 6);
        return new MessageHeader(headerBytes, 0, 0, 0);
    }

    /**
     * Finds a factory given a message type
     *
     * @param type the message type
     *
     * @return the message creator
     */
    public static MessageCreator getMessageByAmType(int type) {
        // The int is boxed to an Integer key; a miss throws instead of returning a null creator.
        if (!factories.containsKey(type)) {
            throw new MessageTypeException(DataUtils.concat("There is no message related to this type, type is ", type), 0);
        }
        return (MessageCreator) factories.get(type);
    }


}
