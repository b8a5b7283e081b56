/*
 * Decodes the correction-keys message into a GnssCorrKeysConfig: a version nibble and a reserved
 * nibble, then two 16-bit key hashes, each kept as a number and as an upper-case hex string.
 */
package gnss.payload;

import app.meldador.BaseMessage;

import com.github.jinahya.bit.io.BitInput;
import com.brivano.ls.lib.nodes.gnss.GnssCorrKeysConfig;

import java.io.IOException;

/**
 * Corr Keys configuration payload of the GNSS Node.
 */
public final class GnssCorrKeysPayload extends BaseMessage {

    public GnssCorrKeysConfig gnssCorrKeysConfig;


    public GnssCorrKeysPayload(byte[] payloadBytes) {
        super(payloadBytes, 0xA2);
    }


    /**
     * @return configuration of this node
     */
    public GnssCorrKeysConfig getGnssCorrKeysConfig() {
        return gnssCorrKeysConfig;
    }

    @Override
    public void parsePayload(BitInput bitInput) throws IOException {
        final int msgVersion = bitInput.readInt(true, 4);
        final int reserved = bitInput.readInt(true, 4);
        // A 16-bit signed read, so hashes of 0x8000 and above come out as negative shorts.
        final short cryptKeyHash = bitInput.readShort(false, 16);
        final short signKeyHash = bitInput.readShort(false, 16);

        // %02X prints a negative short as its 16-bit two's complement, e.g. -2 becomes FFFE; small
        // values are padded to two digits only, e.g. 5 becomes 05.
        this.gnssCorrKeysConfig =
                new GnssCorrKeysConfig.Builder()
                        .setMsgVersion(msgVersion)
                        .setReserved(reserved)
                        .setCryptKeyHash(cryptKeyHash)
                        .setSignKeyHash(signKeyHash)
                        .setCryptKeyHashString(String.format("%02X", cryptKeyHash))
                        .setSignKeyHashString(String.format("%02X", signKeyHash))
                        .build();
    }
}
