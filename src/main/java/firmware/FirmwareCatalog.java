package firmware;

import com.brivano.ls.lib.nodes.NodeType;

import java.util.EnumMap;

/**
 * The latest firmware release known for each node type. The app carries no firmware images; the
 * newest version it knows for a type is the minimum version that NodeType requires.
 */
public final class FirmwareCatalog {

    private static final EnumMap<NodeType, FirmwareRelease> latestReleases = new EnumMap<>(NodeType.class);

    static {
        for (NodeType nodeType : NodeType.values()) {
            latestReleases.put(nodeType, new FirmwareRelease(nodeType, nodeType.getMinFwVersion()));
        }
    }

    private FirmwareCatalog() {
    }

    public static FirmwareRelease getNodeLatestFirmware(NodeType nodeType) {
        return latestReleases.get(nodeType);
    }
}
