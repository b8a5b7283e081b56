/*
 * Dagger factory whose create returns the shared instance from NodeSyncFactoryHolder, while get
 * and newInstance build a new NodeConfigSyncViewModel on every call.
 */
package app.ui.gnss;

import dagger.internal.Factory;

public final class NodeSyncViewModelFactory implements Factory {
    public final NodeConfigSyncViewModel get() {
        return newInstance();
    }

    public static NodeSyncViewModelFactory create() {
        return NodeSyncFactoryHolder.factory;
    }

    public static NodeConfigSyncViewModel newInstance() {
        return new NodeConfigSyncViewModel();
    }
}
