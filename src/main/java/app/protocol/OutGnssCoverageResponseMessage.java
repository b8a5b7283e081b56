package app.protocol;

import com.github.jinahya.bit.io.BitInput;

import java.io.IOException;

/**
 * Sent as a response from the node.
 * Holds the node's response data along with stats from the node used in the command.
 */
public final class OutGnssCoverageResponseMessage
        extends OutProductSpecificCommandsCoreMessage {
    public static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(OutGnssCoverageResponseMessage.class);

    /**
     * Constructs an OutGnssCoverageResponseMessage with a provided byte array.
     *
     * @param bytes The raw message bytes.
     */
    public OutGnssCoverageResponseMessage(byte[] bytes) {
        super(bytes);
    }

    public int commandCode;
    //4 bytes
    public long timestamp;

    //3 bits
    public ErrorCode error;
    //1 byte
    public int responseChannelsMask;//gotten channels

    //1 byte
    public int responseSize;
    //9 bits, signed
    public double avgSNRResponses;//snr
    //1 byte
    public double stdevSNRResponses;//snr
    //1 byte
    public int avgRSSIResponses;//RSSI value
    //1 byte
    public int stdevRSSIResponses;//RSSI value

    //0.5 byte
    public int numberPetitionsSent;//packets sent

    //0.5 byte
    public int seqNumberFirstPetition;

    //0.5 byte
    public int numberPetitionsReceived;//packets received

    //9 bits, signed
    public double avgSNRPetitions;//snr
    //1 byte
    public double stdevSNRPetitions;//snr
    //1 byte
    public int avgRSSIPetitions;//RSSI value
    //1 byte
    public int stdevRSSIPetitions;//RSSI value

    public OutGnssCoverageResponseMessage(byte[] bytes, int unused) {
        super(bytes);
    }

    /**
     * Parses the common core fields first and then the GNSS coverage response fields.
     *
     * @param bitInput The BitInput object containing the payload data as a bit stream.
     */
    @Override
    public void parsePayload(BitInput bitInput) {
        // The core's 16 bits come first, so this class's reads start after them.
        super.parsePayload(bitInput);
        // Fields are read strictly in wire order; core plus this payload is 16 + 144 = 160 bits,
        // 20 bytes.
        try {
            // readInt(true, n) reads n bits as unsigned.
            commandCode = bitInput.readInt(true, 8);
            // 32 unsigned bits are read into a long so values above 2147483647 stay positive.
            timestamp = bitInput.readLong(true, 32);

            // 7 padding bits
            bitInput.readInt(true, 7);
            // Three bits give 0 to 7; 7 has no entry and becomes UNKNOWN_ERROR.
            error = ErrorCode.fromCode(bitInput.readInt(true, 3));

            responseChannelsMask = bitInput.readInt(true, 8);

            responseSize = bitInput.readInt(true, 8);

            // Signed 9 bits give -256 to 255 in tenths; the getter turns raw -123 into -12.3.
            avgSNRResponses = bitInput.readInt(false, 9);
            // Unsigned 8 bits give 0 to 255, which the getter turns into 0.0 to 25.5.
            stdevSNRResponses = bitInput.readInt(true, 8);

            avgRSSIResponses = bitInput.readInt(true, 8);
            stdevRSSIResponses = bitInput.readInt(true, 8);

            // These three 4-bit fields each hold 0 to 15.
            numberPetitionsSent = bitInput.readInt(true, 4);
            seqNumberFirstPetition = bitInput.readInt(true, 4);
            numberPetitionsReceived = bitInput.readInt(true, 4);

            avgSNRPetitions = bitInput.readInt(false, 9);
            stdevSNRPetitions = bitInput.readInt(true, 8);

            avgRSSIPetitions = bitInput.readInt(true, 8);
            stdevRSSIPetitions = bitInput.readInt(true, 8);
        } catch (IOException e) {
            // The error is logged, not rethrown; fields not yet read keep 0, and error stays
            // null.
            LOG.error("Error parsing OutGnssCoverageResponseMessage: {}", e.getMessage(), e);
        }
    }

    public int getCommandCode() {
        return commandCode;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public ErrorCode getErrorCode() {
        return error;
    }

    public int getResponseChannelsMask() {
        return responseChannelsMask;
    }

    public int getResponseSize() {
        return responseSize;
    }

    public double getAvgSNRResponses() {
        // The field holds raw tenths; only the getters scale by 10.
        return avgSNRResponses / 10;
    }

    public double getStdevSNRResponses() {
        return stdevSNRResponses / 10;
    }

    public int getAvgRSSIResponses() {
        return avgRSSIResponses;
    }

    public int getStdevRSSIResponses() {
        return stdevRSSIResponses;
    }

    public int getNumberPetitionsSent() {
        return numberPetitionsSent;
    }

    public int getSeqNumberFirstPetition() {
        return seqNumberFirstPetition;
    }

    public int getNumberPetitionsReceived() {
        return numberPetitionsReceived;
    }

    public double getAvgSNRPetitions() {
        return avgSNRPetitions / 10;
    }

    public double getStdevSNRPetitions() {
        return stdevSNRPetitions / 10;
    }

    public int getAvgRSSIPetitions() {
        return avgRSSIPetitions;
    }

    public int getStdevRSSIPetitions() {
        return stdevRSSIPetitions;
    }

    public int getPacketsReceived() {
        // Counts set bits in the mask, e.g. 0b00001011 gives 3.
        return Integer.bitCount(responseChannelsMask);
    }

    @Override
    public String toString() {
        // Prints the raw tenths of the SNR fields, not the values the getters return.
        return "OutGnssCoverageResponseMessage{" +
                "nodeType=" + nodeType +
                ", msgVersion=" + msgVersion +
                ", innerVersion=" + innerVersion +
                ", commandCode=" + commandCode +
                ", timestamp=" + timestamp +
                ", errorCode=" + error +
                ", responseChannelsMask=" + responseChannelsMask +
                ", responseSize=" + responseSize +
                ", avgSNRResponses=" + avgSNRResponses +
                ", stdevSNRResponses=" + stdevSNRResponses +
                ", avgRSSIResponses=" + avgRSSIResponses +
                ", stdevRSSIResponses=" + stdevRSSIResponses +
                ", numberPetitionsSent=" + numberPetitionsSent +
                ", seqNumberFirstPetition=" + seqNumberFirstPetition +
                ", numberPetitionsReceived=" + numberPetitionsReceived +
                ", avgSNRPetitions=" + avgSNRPetitions +
                ", stdevSNRPetitions=" + stdevSNRPetitions +
                ", avgRSSIPetitions=" + avgRSSIPetitions +
                ", stdevRSSIPetitions=" + stdevRSSIPetitions +
                '}';
    }
}
