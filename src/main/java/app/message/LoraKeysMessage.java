package app.message;

import app.body.MessageBody;
import protocol.LoraKeysData;
import util.UnitFormatter;

public final class LoraKeysMessage extends ProtoMessage {


    private LoraKeysMessage() {
        super(new LoraKeysData());
    }

    /**
     * Class constructor. Keys are calculated from the embedded id.
     *
     * @param digitNetId net id code used in gateway.
     * @param embededId  id of the device.
     */
    public LoraKeysMessage(int digitNetId, String embededId) {
        // The private constructor creates the body, so it must run before any keys are set.
        this();
        generateKeysEmbedded(digitNetId, embededId);
    }


    /**
     * Class constructor. Keys are calculated from the cloud id.
     *
     * @param digitNetId net id code used in gateway.
     * @param cloudId    id of the device given by the cloud.
     * @param embededId  id of the device.
     */
    public LoraKeysMessage(int digitNetId, String cloudId, long embededId) {
        this();
        generateKeysCloud(digitNetId, cloudId, embededId);
    }

    public LoraKeysMessage(String cloudId, int embededId) {
        this();
        generateKeysCloudV2(cloudId, embededId);
    }


    /**
     * Adapt and set the keys to the message.
     *
     * @param netKey          array with the network keys.
     * @param appKey          array with the application keys
     * @param netId           net id code used in gateway.
     */
    private void setKeys(short[] netKey, short[] appKey, int netId) {
        // The CRC is computed over the payload from index 1 with dataLength - 2 as its length, so
        // it is set last, after the keys and net id are stored.
        final MessageBody body = this.body;
        ((LoraKeysData) body).set_netKey(netKey);
        ((LoraKeysData) body).set_appKey(appKey);
        ((LoraKeysData) body).set_netId(netId);
        ((LoraKeysData) body).set_crc(UnitFormatter.createCrc(body.payload, 1, ((LoraKeysData) body).dataLength - 2));
    }


    /**
     * Generate and set the keys to the message for the cloud provided id.
     *
     * @param digitNetId net id code used in gateway.
     * @param cloudId    id of the device given by the cloud.
     * @param embededId  id of the device.
     */
    public final void generateKeysCloud(final int digitNetId, final String cloudId, final long embededId) {

        // Key = SHA-1 of the decimal embedded id followed by the lowercase hex SHA-1 of the cloud
        // id. For example, id 42 gives sha1("42" + hex). Both keys are the same.
        final byte [] digitalKey = UnitFormatter.sha1(embededId + UnitFormatter.toHex(UnitFormatter.sha1(cloudId)).toLowerCase());
        final short [] key = UnitFormatter.adaptKey(digitalKey);
        setKeys(key, key, digitNetId);
    }

    public final void generateKeysCloudV2(final String cloudId, final int embededId) {

        // Same derivation with an int id, and net id is always 0.
        final byte [] digitalKey = UnitFormatter.sha1(embededId + UnitFormatter.toHex(UnitFormatter.sha1(cloudId)).toLowerCase());
        final short [] key = UnitFormatter.adaptKey(digitalKey);
        setKeys(key, key, 0);
    }


    /**
     * Generate and set the keys to the message for the embedded device id.
     *
     * @param digitNetId net id code used in gateway.
     * @param embededId  id of the device.
     */
    public final void generateKeysEmbedded(final int digitNetId, final String embededId) {
        //Load the keys to send
        final byte [] netKey = UnitFormatter.createSignKey(String.valueOf(digitNetId), embededId);
        // Net and app keys come from separate functions on the same inputs, unlike the cloud
        // variants that reuse one key.
        final byte [] apKey = UnitFormatter.createCryptKey(String.valueOf(digitNetId), embededId);
        final short [] nK = UnitFormatter.adaptKey(netKey);
        final short [] aK = UnitFormatter.adaptKey(apKey);
        setKeys(nK, aK, digitNetId);
    }

    /**
     * Get the application key.
     *
     * @return application key in a string.
     */
    public final String getAppKey() {
        return UnitFormatter.shortArrayToHexString(((LoraKeysData) body).get_appKey());
    }

    /**
     * Get the CRC.
     *
     * @return crc number.
     */
    public final int getCrc() {
        return ((LoraKeysData) body).get_crc();
    }

    /**
     * Get the network key.
     *
     * @return network key in a string.
     */
    public final String getNetKey() {
        return UnitFormatter.shortArrayToHexString(((LoraKeysData) body).get_netKey());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final byte[] getPayload() {
        return body.payload;
    }

    /**
     * Shows the information of the message.
     *
     * @return string with all contents of the message.
     */
    @Override
    public final String toString() {
        return body.toString();
    }
}
