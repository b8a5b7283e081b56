package node;

/**
 * Protocol parser states
 */
public enum ParserState {
    /**
     * Held in a parser field, so a frame split across reads resumes in its state.
     */
    WFH, // Waiting For Header (first header byte)
    WFH2, // Waiting For Header (second header byte)
    HR, // Header received
    GP, // Getting Payload
    TRDP, // Trying to Decode Payload
    A10P, // Appending 0x10 to payload
    EP, // End of payload detected
    ERROR, // The parser entered a error state
}
