package event;

import app.meldador.NodeMessage;

/**
 * Kind of event message, by which MessageProcessorRegistry picks a processor.
 */
public interface EventMessage extends NodeMessage {
}
