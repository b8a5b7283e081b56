/*
 * Checks, under Robolectric, that App chooses its node from a stored setting. For each node type
 * in a table, the test writes the type's name to the app's preference file and waits on
 * App.getAppNodeInstance. The node it gets must be of the mapped class, report that type, be the
 * same object as App.node and match App.nodeType. It must also hand back a sampling rate it was
 * sent. A second test clears the preferences and expects the call to fail with
 * LsNodeInfoUnavailable while App.node stays null.
 */
package com.brivano.loadsensing.wsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivano.ls.lib.exceptions.LsNodeInfoUnavailable;
import com.brivano.ls.lib.nodes.NodeGenerics;
import com.brivano.ls.lib.nodes.NodeType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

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

/** The setting that names a node type makes App hand out that type's simulated node. */
@RunWith(RobolectricTestRunner.class)
public class SimulatedNodeTest {

    /**
     * Opens the preference file named by App.PREFERENCE_FILE in the Robolectric application, which
     * is where both tests write or clear the node setting before asking App for a node.
     */
    private SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences(App.PREFERENCE_FILE, Context.MODE_PRIVATE);
    }

    /**
     * Runs after every test in this class, on top of the call the loop makes after each type.
     */
    @After
    public void forgetTheNode() {
        Journey.forgetTheNode();
    }

    @Test
    public void eachSimulatedTypeIsHandedOutAndAnswersFromItsState() {
        // A LinkedHashMap keeps the types in the order they are listed, so the passes always run
        // in the same sequence.
        Map<NodeType, Class<?>> simulators = new LinkedHashMap<>();
        simulators.put(NodeType.LS_G7_GNSS, GnssNodeSim.class);
        simulators.put(NodeType.LS_G6_VW, VwNodeSim.class);
        simulators.put(NodeType.LS_G6_DIG, DigitalSensorNode.class);
        simulators.put(NodeType.LS_G6_INC15, Inc15NodeSim.class);
        simulators.put(NodeType.LS_G6_LASER, LaserNodeSim.class);
        simulators.put(NodeType.LS_G6_INC360, Inc360NodeSim.class);
        simulators.put(NodeType.LS_G6_LASER_TIL90, LaserTil90NodeSim.class);
        simulators.put(NodeType.LS_G6_INC360_ALARM, Inc360AlarmNodeSim.class);
        simulators.put(NodeType.LS_G6_ANALOG4, AnalogSensorNode.class);
        simulators.put(NodeType.LS_G6_PICO, PicoNodeSim.class);
        simulators.put(NodeType.LSG7ACL_BILH_VIB, DynamicSensorNode.class);

        for (Map.Entry<NodeType, Class<?>> simulator : simulators.entrySet()) {
            // commit() writes synchronously, unlike apply(), so the new type name is stored before
            // App is asked for a node on the next line.
            preferences().edit().putString(App.PREF_SIMULATED_NODE_TYPE, simulator.getKey().name()).commit();

            NodeGenerics node = App.getAppNodeInstance().blockingGet();

            // The type's name is the failure message, so a failing pass says which type handed out
            // the wrong class.
            assertTrue(simulator.getKey().name(), simulator.getValue().isInstance(node));
            assertEquals(simulator.getKey(), node.getNodeType());
            assertSame(node, App.node);
            assertEquals(simulator.getKey(), App.nodeType);
            // Sends 600 and reads it back, so the node has to answer from a value it keeps instead
            // of a fixed reply.
            node.sendSamplingRate(600).blockingAwait();
            assertEquals(Integer.valueOf(600), node.requestSamplingRateConfig().blockingGet());
            // Forgets the node between passes as well, so each type is requested right after a
            // forget.
            forgetTheNode();
        }
    }

    @Test
    public void withoutTheSettingNoSimulatedNodeIsMade() {
        // clear() removes the node-type setting together with everything else in the file.
        preferences().edit().clear().commit();

        // test() subscribes a TestObserver, and assertError passes only if the Single ends with
        // that exception class instead of a node.
        App.getAppNodeInstance().test().assertError(LsNodeInfoUnavailable.class);
        assertEquals(null, App.node);
    }
}
