package app.meldador;

/**
 * Kind of reading message, by which MessageProcessorRegistry picks a processor.
 */
public interface ReadingMessage extends NodeMessage {
}
