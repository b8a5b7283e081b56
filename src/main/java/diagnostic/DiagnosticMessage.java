package diagnostic;

import app.meldador.NodeMessage;

/**
 * Kind of diagnostic message, by which MessageProcessorRegistry picks a processor.
 */
public interface DiagnosticMessage extends NodeMessage {
}
