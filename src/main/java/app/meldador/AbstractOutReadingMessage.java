/*
 * Base for reading messages that forward every constructor to AbstractMessage and supply fixed
 * defaults: LP protocol 0, an empty config-based reading and a finished state of true. Subclasses
 * must provide getReading and may override the defaults, as the SIPI reading message does for
 * isFinished.
 */
package app.meldador;

import readings.ChannelReading;

import java.util.Collections;
import java.util.List;

public abstract class AbstractOutReadingMessage extends AbstractMessage implements NodeReadingMessage {

    public AbstractOutReadingMessage(int protocolRef, int destNwkId, long destNodeId) {
        super(protocolRef, destNwkId, destNodeId);
    }

    public AbstractOutReadingMessage(byte[] data, List<Integer> supportedPayloadProtocols) {
        super(data, supportedPayloadProtocols);
    }

    public AbstractOutReadingMessage(byte[] data, int supportedPayloadProtocol) {
        super(data, supportedPayloadProtocol);
    }

    /**
     * Message read from bytes; the message version is not used here.
     */
    public AbstractOutReadingMessage(byte[] data, int supportedPayloadProtocol, int msgVersion) {
        super(data, supportedPayloadProtocol);
    }

    /**
     * msgVersion is accepted but dropped, as in the bytes constructor above.
     */
    public AbstractOutReadingMessage(int protocolRef, int destNwkId, long destNodeId, int msgVersion) {
        super(protocolRef, destNwkId, destNodeId);
    }

    @Override
    public int getLpProtocol() {
        return 0;
    }

    @Override
    public abstract List<ChannelReading> getReading();

    @Override
    public <T> List getReadingWithConfig(T config) {
        return Collections.emptyList();
    }

    @Override
    public boolean isFinished() {
        return true;
    }

}
