package vibration;

import app.meldador.NodeMessage;

/**
 * Kind of vibration message, by which MessageProcessorRegistry picks a processor.
 */
public interface VibrationMessage extends NodeMessage {
}
