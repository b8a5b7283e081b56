package com.brivano.loadsensing.wsapp;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.hardware.usb.UsbManager;

import com.brivano.ls.lib.exceptions.LsNodeInfoUnavailable;
import com.brivano.ls.lib.nodes.NodeGenerics;
import com.brivano.ls.lib.nodes.NodeType;

import app.di.AppComponent2;
import app.di.AppComponentBuilder;
import app.di.AppModule;
import app.nodes.AnalogSensorNode;
import app.nodes.DigitalSensorNode;
import app.nodes.DynamicSensorNode;
import app.nodes.GnssNodeSim;
import app.nodes.Inc15NodeSim;
import app.nodes.Inc360AlarmNodeSim;
import app.nodes.Inc360NodeSim;
import app.nodes.LaserNodeSim;
import app.nodes.LaserTil90NodeSim;
import app.nodes.PicoNodeSim;
import app.nodes.VwNodeSim;
import app.wiring.AppNodeSupplier;
import app.wiring.UsbDetachReceiver;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Supplier;

import logging.ChunkingLogTree;

import registry.NodeRegistry;

import timber.log.Timber;

/**
 * The application: builds the injection component, plants the log tree, listens for the USB node
 * being unplugged and holds the node the screens talk to.
 */
public class App extends Application {

    public static App instance;

    public static Context context;

    public static Context applicationContext;

    /**
     * The node last handed out by getAppNodeInstance(); null until a node was ready.
     */
    public static NodeGenerics node;

    /**
     * The id under which the app looks the node up in the registry; null until a node is known.
     */
    public static Long nodeId;

    public static NodeType nodeType;

    public static NodeType currentNodeType;

    /**
     * The node's address written into exported sensor configs; it is the node id.
     */
    public static long nodeAddress;

    /**
     * Set once a node was ready. A null session (e.g. after the process was restarted) sends the
     * main screen back to the welcome screen.
     */
    public static NodeRegistry session;

    /**
     * The app's preference file (AppModule.provideSharedPreference) and the setting in it that
     * names the NodeType to simulate instead of a node on USB.
     */
    public static final String PREFERENCE_FILE = "com.brivano.loadsensing.PREFERENCE_FILE_KEY";

    public static final String PREF_SIMULATED_NODE_TYPE = "PREF_SIMULATED_NODE_TYPE";

    public AppComponent2 appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = this;
        applicationContext = getApplicationContext();
        Timber.plant(new ChunkingLogTree());
        appComponent = (AppComponent2) new AppComponentBuilder(0).appModule(new AppModule(this)).build();
        registerReceiver(new UsbDetachReceiver(this), new IntentFilter(UsbManager.ACTION_USB_DEVICE_DETACHED));
    }

    public AppComponent2 getAppComponent() {
        return appComponent;
    }

    /**
     * The current node, fetched when subscribed. Without a node in the registry under nodeId the
     * Single fails with LsNodeInfoUnavailable.
     */
    public static Single<NodeGenerics> getAppNodeInstance() {
        Supplier<NodeGenerics> nodeSupplier = new AppNodeSupplier();
        return Single.fromSupplier(nodeSupplier)
                .onErrorResumeNext(App::mapNodeError)
                .doOnSuccess(App::onNodeReady)
                .doOnError(App::logNodeError);
    }

    /**
     * The node under nodeId in the registry. When none is there and the setting
     * PREF_SIMULATED_NODE_TYPE names a node type that the simulator has, a simulated node of that
     * type stands in for the USB node; otherwise this throws LsNodeInfoUnavailable.
     */
    public static NodeGenerics getNode() throws LsNodeInfoUnavailable {
        NodeRegistry registry = NodeRegistry.getInstance(null);
        if (nodeId == null || !registry.hasNodeInstance(nodeId)) {
            NodeGenerics simulated = createSimulatedNode();
            if (simulated == null) {
                throw new LsNodeInfoUnavailable("No node instance for node id " + nodeId);
            }
            registry.addNodeInstance(simulated);
            nodeId = simulated.getNodeId();
        }
        return registry.getNodeInstance(nodeId);
    }

    /**
     * The simulated node of the type that the setting names, or null without a setting or for a
     * type that has no simulator.
     */
    private static NodeGenerics createSimulatedNode() {
        String typeName = context.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE)
                .getString(PREF_SIMULATED_NODE_TYPE, null);
        if (typeName == null) {
            return null;
        }
        switch (NodeType.valueOf(typeName)) {
            case LS_G7_GNSS: return new GnssNodeSim();
            case LS_G6_VW: return new VwNodeSim();
            case LS_G6_DIG: return new DigitalSensorNode();
            case LS_G6_INC15: return new Inc15NodeSim();
            case LS_G6_LASER: return new LaserNodeSim();
            case LS_G6_INC360: return new Inc360NodeSim();
            case LS_G6_LASER_TIL90: return new LaserTil90NodeSim();
            case LS_G6_INC360_ALARM: return new Inc360AlarmNodeSim();
            case LS_G6_ANALOG4: return new AnalogSensorNode();
            case LS_G6_PICO: return new PicoNodeSim();
            case LSG7ACL_BILH_VIB: return new DynamicSensorNode();
            default: return null;
        }
    }

    public static void onNodeReady(NodeGenerics readyNode) {
        node = readyNode;
        nodeId = readyNode.getNodeId();
        nodeAddress = readyNode.getNodeId();
        nodeType = readyNode.getNodeType();
        currentNodeType = nodeType;
        session = NodeRegistry.getInstance(null);
    }

    public static void logNodeError(Throwable throwable) {
        Timber.e(throwable);
    }

    /**
     * Passes the error on unchanged to the subscriber.
     */
    public static SingleSource<NodeGenerics> mapNodeError(Throwable throwable) {
        return Single.error(throwable);
    }

    /**
     * After the node's id was changed the app looks the node up under the new id. A node object
     * that changed its own id (the simulated nodes) is registered again under it.
     */
    public static void setAppNodeId(long newNodeId) {
        nodeId = newNodeId;
        nodeAddress = newNodeId;
        if (node != null && node.getNodeId() == newNodeId) {
            NodeRegistry.getInstance(null).addNodeInstance(node);
        }
    }
}
