/*
 * Checked exception that BaseNode.verifyFirmwareVersion returns, with code 0, when a node's
 * firmware compares below its type's minimum. It carries that version and the version of the
 * node's latest catalog release for the caller to show.
 */
package com.brivano.ls.lib.exceptions;

import com.brivano.ls.lib.nodes.NodeGenerics;
import firmware.BaseNodeCallback;

/**
 * The node's firmware is below its type's minimum; carries the current and the latest version.
 */
public class LsUnsupportedFirmwareVersion extends LsException {

    private final BaseNodeCallback currentFirmwareVersion;
    private final BaseNodeCallback latestFirmwareVersion;

    public LsUnsupportedFirmwareVersion(NodeGenerics<?> node, BaseNodeCallback currentFirmwareVersion) {
        super("Unsupported firmware version " + currentFirmwareVersion, 0);
        this.currentFirmwareVersion = currentFirmwareVersion;
        // Read from the node once, at construction.
        this.latestFirmwareVersion = node.getLatestFirmware().version;
    }

    public final BaseNodeCallback getCurrentFirmwareVersion() {
        return currentFirmwareVersion;
    }

    public final BaseNodeCallback getLatestFirmwareVersion() {
        return latestFirmwareVersion;
    }
}
