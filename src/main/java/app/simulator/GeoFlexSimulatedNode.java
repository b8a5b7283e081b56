/*
 * Builds a fake GeoFlex reading with one entry per configured sensor, each holding a random
 * initial value and up to three random axis values whose presence follows the axis-enable map.
 */
package app.simulator;

import com.brivano.ls.lib.nodes.dig.DigGeoFlexConfig;
import com.brivano.ls.lib.nodes.dig.DigSensorConfig;

import java.util.ArrayList;
import java.util.Map;
import java.util.Random;

import app.meldador.DigGeoflexReadings;
import app.nodes.AbstractFakeNode;
import app.geoflex.GeoflexSensorReading;

public final class GeoFlexSimulatedNode extends DigGeoflexReadings {

    public GeoFlexSimulatedNode(DigSensorConfig config) {
        super();
        final ArrayList<GeoflexSensorReading> sensorsList;
        totalSensors = config.getDigGeoFlexConfig().getNumberOfSensors();
        sensorsList = new ArrayList<>();
        final Map<DigGeoFlexConfig.AxisId, Boolean> axisMap = config.getDigGeoFlexConfig().getAxisEnableMap();
        for (int i = 0; i < totalSensors; i++) {
            final Random random = AbstractFakeNode.random;
            //between ±1000
            Integer initValueSign = null;
            final int initValue = random.nextInt(2000) - 1000;

            // AXIS_X fills the third reading argument, AXIS_Y the fourth and AXIS_Z the fifth,
            // each with a value in -100..99; a disabled axis leaves its argument null, and a null
            // map entry throws NullPointerException when unboxed.
            if (axisMap.get(DigGeoFlexConfig.AxisId.AXIS_X)) {
                initValueSign = random.nextInt(200) - 100;
            }
            Integer axisValueSignX = null;
            if (axisMap.get(DigGeoFlexConfig.AxisId.AXIS_Y)) {
                axisValueSignX = random.nextInt(200) - 100;
            }
            Integer axisValueSignY = null;
            if (axisMap.get(DigGeoFlexConfig.AxisId.AXIS_Z)) {
                axisValueSignY = random.nextInt(200) - 100;
            }

            sensorsList.add(new GeoflexSensorReading(false, initValue, initValueSign, axisValueSignX, axisValueSignY));
        }
        this.sensorsList = sensorsList;
    }
}
