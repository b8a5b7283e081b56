/*
 * Holds the one shared NodeSyncViewModelFactory, created when this class is first loaded.
 */
package app.ui.gnss;

public final class NodeSyncFactoryHolder {
    public static final NodeSyncViewModelFactory factory = new NodeSyncViewModelFactory();

    private NodeSyncFactoryHolder() {
    }
}
