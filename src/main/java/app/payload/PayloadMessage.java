package app.payload;

import app.meldador.NodeMessage;

/**
 * Kind of payload message, by which MessageProcessorRegistry picks a processor.
 */
public interface PayloadMessage extends NodeMessage {
}
