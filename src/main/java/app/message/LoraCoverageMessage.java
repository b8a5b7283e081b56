package app.message;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import protocol.LoraCoverageData;

/**
 * Uplink coverage-test message whose token is the creation time in whole seconds, so it can be
 * used to tell tests apart.
 */
public final class LoraCoverageMessage extends ProtoMessage {
    private final Logger logger = LoggerFactory.getLogger(LoraCoverageMessage.class);


    /**
     * Class constructor. The token is the current time in seconds.
     */
    public LoraCoverageMessage() {
        super(new LoraCoverageData());

        // The token is stored before logging, so the log line shows the value read back from the
        // body.
        setToken(getCurrentTimestamp());
        logger.info("Created a new lora coverage message with token {}", getTestIdentifier());
    }

    private long getCurrentTimestamp() {
        // Integer division drops milliseconds, for example 5999 ms gives 5.
        return (int) (new Date().getTime() / 1000);
    }

    /**
     * Sets the token for the lora coverage message.
     * @param token The token to set.
     */
    private void setToken(final long token) {
        ((LoraCoverageData) body).set_token(token);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final byte [] getPayload() {
        return body.payload;
    }

    public final long getTestIdentifier(){
        return ((LoraCoverageData) body).get_token();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String toString() {
        return body.toString();
    }
}
