package node;

import com.brivano.loadsensing.wsapp.usb.UsbInstance;

import com.brivano.ls.lib.exceptions.LsIncompleteMessage;
import com.brivano.ls.lib.exceptions.LsParsingException;

import util.UnitFormatter;


import app.meldador.NodeMessage;

import app.message.Message;

import java.io.ByteArrayOutputStream;

public final class ProtocolParser {

    public static final org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(ProtocolParser.class);

    public final MessageDecoder decoder;

    public static volatile ProtocolParser instance;

    /**
     * State, payloadLength and payloadBuffer survive between calls, so a frame split across
     * several reads is reassembled.
     */
    public ParserState state;
    public byte[] payloadBuffer;
    public int payloadLength;
    public byte currentByte;

    /**
     * Bytes consumed by the last validate call, up to and including the footer byte; bytes after
     * the first complete frame are left to the caller.
     */
    public int processedBytes;

    private ProtocolParser() {
        decoder = new MessageDecoder();
        state = ParserState.WFH; //Waiting for Header
        payloadBuffer = new byte[1024];
    }

    /**
     * Rechecks instance under the class lock, so only the first caller to take the lock constructs
     * a parser.
     */
    private static synchronized void createInstance() {
        if (instance == null) {
            log.debug("New instance created");
            instance = new ProtocolParser();
        }
    }

    public static ProtocolParser getInstance() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    /**
     * Adds the protocol header and footer to a payload
     *
     * @param payload a byte array that represents the payload
     * @return the modified payload with the appended header and footer
     */
    public byte[] addHeaderAndFooter(byte[] payload) {
        // Create an output stream to build the final message
        var oStream = new ByteArrayOutputStream();

        // Add the two firsts 0x10 0x02 for the header
        oStream.write(0x10);
        oStream.write(0x02);

        // iterate over payload and repeat 0x10 as needed
        for (byte value : payload) {
            // Per DLE transparency rules, if we find a 0x10 repeat it 2 times
            if (value == 0x10) {
                oStream.write(0x10);
            }
            oStream.write(value);
        }

        // Finally add the two footer bytes 0x10 0x03
        oStream.write(0x10);
        oStream.write(0x03);

        // Example: payload 01 10 becomes 10 02 01 10 10 10 03; output length is payload length,
        // plus one per 0x10, plus four.
        return oStream.toByteArray();
    }

    public int getLastProcessedBytes() {
        return processedBytes;
    }

    private void appendToPayload(byte value) {
        // Caps the unescaped payload at the buffer size, 1024 bytes; the overflowing byte is
        // dropped and the next byte leaves ERROR.
        if (payloadLength >= payloadBuffer.length) {
            log.error("Parsing error, payload exceeds {} bytes", payloadBuffer.length);
            state = ParserState.ERROR;
            return;
        }
        payloadBuffer[payloadLength] = value;
        payloadLength++;
    }

    public NodeMessage parse(byte[] data) throws LsIncompleteMessage {
        try {
            // LsIncompleteMessage propagates unchanged; packet and type failures become
            // LsParsingException.
            byte[] payload = validateMessageAndRemoveHeaderFooter(data);
            return decoder.decodeMessage(payload);
        } catch (InvalidPacketException | MessageTypeException ignored) {
            throw new LsParsingException("Couldn't decode received message", 0);
        }
    }

    public void resetMessageParsing() {
        // Discards any half-read frame; the next bytes must start a new header.
        payloadLength = 0;
        currentByte = 0;
        state = ParserState.WFH;
        payloadBuffer = new byte[1024];
    }

    public synchronized void send(UsbInstance connection, Message message) {
        log.debug("Sending " + message.toString());
        // The framed bytes go out through the USB channel.
        byte[] protocolMessage = addHeaderAndFooter(message.getPayload());
        connection.send(protocolMessage);
    }


    /**
     * Finds and extracts one valid packet from the received data
     *
     * @param toParse (byte[]) data to parse
     *
     * @return array with only the bytes contained by the packet
     *
     * @throws LsIncompleteMessage if it couldn't retrieve a message from the provided packet
     */
    public synchronized byte[] validateMessageAndRemoveHeaderFooter(byte[] toParse) throws LsIncompleteMessage {
        var isMessage = false;
        // The counter restarts on each call; the parser state does not.
        processedBytes = 0;
        byte[] result = null;

        for (byte value : toParse) {
            currentByte = value;
            processedBytes++;
            switch (state) {
                // Bytes before a 0x10 are skipped while hunting for the header.
                case WFH:
                    if (currentByte == (byte) 0x10) {
                        state = ParserState.WFH2;
                    }
                    break;
                case WFH2:
                    if (currentByte == (byte) 0x02) {
                        state = ParserState.HR;
                    } else {
                        // Any second byte other than 0x02 restarts the hunt; that byte is not
                        // rechecked as a first header byte.
                        state = ParserState.WFH;
                    }
                    break;
                case HR:
                    // The first payload byte arrives in HR, so the length is reset here and the
                    // byte falls through to GP.
                    payloadLength = 0;
                    state = ParserState.GP;
                    //No break here, we want to process the data
                case GP:
                    if (currentByte == (byte) 0x10) {
                        // A 0x10 is held back until the next byte shows whether it is an escape or
                        // the footer.
                        state = ParserState.TRDP;
                    } else {
                        appendToPayload(currentByte);
                    }
                    break;
                case TRDP: //Trying to decode package
                    if (currentByte == (byte) 0x10) {
                        //This is a dupe, append to payload
                        state = ParserState.GP;
                        appendToPayload(currentByte);
                    } else if (currentByte == (byte) 0x03) {
                        //This is not a repeated 0x10, finish
                        state = ParserState.EP;
                        // Copied out so the returned array stays valid after payloadBuffer is
                        // reused.
                        var payload = new byte[payloadLength];
                        //Copying message to new array
                        System.arraycopy(payloadBuffer, 0, payload, 0, payloadLength);
                        result = payload;
                        isMessage = true;
                        // Returns to WFH at once, so EP is never seen between calls.
                        state = ParserState.WFH;
                    } else {
                        log.error("Parsing error, received non duplicated {} in payload", (byte) 0x10);
                        state = ParserState.ERROR;
                    }
                    break;
                case ERROR:
                    log.error("Error received, skipping");
                    // The byte that arrives in ERROR is consumed only to leave that state.
                    state = ParserState.WFH;
                    break;
                default:
                    break;
            }
            if (isMessage) {
                // Stops at the first complete frame; remaining bytes are not consumed.
                break;
            }
        }

        // Thrown both for data with no frame and for a frame still in progress; in the latter case
        // the partial payload is kept for the next call.
        if (result == null) {
            log.debug("Incomplete message received, couldn't decode byte message: {}",
                      UnitFormatter.toHex(toParse));
            throw new LsIncompleteMessage(toParse);

        }
        log.trace("Received final package with content {}", UnitFormatter.toHex(result));
        return result;
    }
}
