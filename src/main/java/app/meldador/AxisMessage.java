package app.meldador;

/**
 * Kind of axis reading message, by which MessageProcessorRegistry picks a processor.
 */
public interface AxisMessage extends NodeMessage {
}
