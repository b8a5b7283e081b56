package firmware;

import com.brivano.ls.lib.nodes.NodeType;

/**
 * A firmware release for one node type.
 */
public class FirmwareRelease {

    public final NodeType nodeType;
    public final BaseNodeCallback version;

    public FirmwareRelease(NodeType nodeType, BaseNodeCallback version) {
        this.nodeType = nodeType;
        this.version = version;
    }

    @Override
    public final String toString() {
        return nodeType + " " + version;
    }
}
