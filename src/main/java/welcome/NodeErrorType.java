package welcome;

/**
 * Why the welcome screen could not go on to the main screen with the node.
 */
public enum NodeErrorType {
    /** Flashing the node's firmware failed. */
    FLASH_FW,
    /** The node could not be read: its firmware may need a recovery flash. */
    FIX_FW,
    /** The node's product code is not one the app supports. */
    UNKNOWN_NODE,
    /** The node's firmware is older than the app supports. */
    UNSUPPORTED_FW_VERSION,
    /** The node did not answer in time. */
    TIMEOUT
}
