/*
 * Converts between the GNSS node's SensorConfigGnss and a model map holding one
 * GnssConfigurationModel, keyed by the localized gnss_name string. Each WelriRa field maps to one
 * model field, and the five constellation flags are taken out of the config's constellation map
 * and put back one by one. Both directions read the key from App.context, so a model converts back
 * only if its key equals what getString returns at that moment. Validation only requires a
 * non-null model of the right type, and advanced settings are always rejected.
 */
package app.sensor.convert;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.models.ConfigType;
import com.brivano.loadsensing.wsapp.models.NodeConfig2;
import com.brivano.loadsensing.wsapp.models.SensorModel;
import com.brivano.ls.lib.config.SensorConfig;
import com.brivano.ls.lib.nodes.gnss.WelriRa;
import com.brivano.ls.lib.nodes.gnss.GnssNode;
import com.brivano.ls.lib.nodes.gnss.SensorConfigGnss;

import welrira.GnssConfigurationModel;

import java.util.HashMap;

/**
 * Sensor them converter class
 */
public final class WelriRaConverter  extends SensorConfigConverter
{

    /**
     * Advanced settings are always rejected for this node.
     */
    @Override
    public boolean checkAdvanced(Object advSettings) { return false;}

    @Override
    public boolean checkSensorConfiguration(SensorModel newSensor)
    {

        // Any non-null model passes, and a model that is not a GnssConfigurationModel throws
        // ClassCastException at the cast.
        return newSensor !=null &&
                ((GnssConfigurationModel)newSensor) != null;
    }

    @Override
    public NodeConfig2 convertConfigToModel(SensorConfig newConfig)
    {
        return convertConfigToModel((SensorConfigGnss) newConfig);
    }

    public NodeConfig2 convertConfigToModel(SensorConfigGnss gnssConf)
    {
        var map = new HashMap<String, Object>();

        String name = App.context.getString(R.string.gnss_name);

        // The model is always created enabled. Each constellation flag is read from the enabled
        // map by its constellation key.
        GnssConfigurationModel ch = new GnssConfigurationModel(
                name,
                true,
                ConfigType.SENSOR_CONFIG_TYPE_CHANNEL,
                gnssConf.getWelriRa().getCfgVersion(),
                gnssConf.getWelriRa().getMode(),
                gnssConf.getWelriRa().isStartBehavior(),
                gnssConf.getWelriRa().isSamplingEnabled(),
                gnssConf.getWelriRa().getConstellationsEnabled().get(GnssNode.Constellations.GPS_QZSS),
                gnssConf.getWelriRa().getConstellationsEnabled().get(GnssNode.Constellations.GLONASS),
                gnssConf.getWelriRa().getConstellationsEnabled().get(GnssNode.Constellations.GALILEO),
                gnssConf.getWelriRa().getConstellationsEnabled().get(GnssNode.Constellations.BEIDOU),
                gnssConf.getWelriRa().getConstellationsEnabled().get(GnssNode.Constellations.NAVIC),
                gnssConf.getWelriRa().getSampleOffset(),
                gnssConf.getWelriRa().getCorrectionsChScheduling(),
                gnssConf.getWelriRa().getWarmup(),
                gnssConf.getWelriRa().getSampleDuration(),
                gnssConf.getWelriRa().getSampleNowSamples(),
                gnssConf.getWelriRa().getSampleNowFirstFixTimeout(),
                gnssConf.getWelriRa().getSampleNowTimeout(),
                gnssConf.getWelriRa().isInstallationModeEnabled(),
                gnssConf.getWelriRa().getInstallationModePeriod(),
                gnssConf.getWelriRa().getInstallationModeOffset(),
                gnssConf.getWelriRa().getInstallationModeLength(),
                gnssConf.getWelriRa().getRfu()
        );

        // No advanced entry is created, so the map holds only this one model.
        map.put(name, ch);
        return new NodeConfig2(map, null);
    }

    @Override
    public SensorConfigGnss convertModelToConfig(NodeConfig2 newModel)
    {
        // The model must hold an entry under gnss_name; if it does not, the first field read below
        // throws NullPointerException.
        GnssConfigurationModel gnssModel = (GnssConfigurationModel)
                newModel.config.get(App.context.getString(R.string.gnss_name));

        // This copies back every field that convertConfigToModel read, and the five constellation
        // flags go in through putConstellation under the same keys they were read from.
        WelriRa welriRa = new WelriRa.Builder()
                .setCfgVersion( gnssModel.cfgVersion)
                .setMode( gnssModel.mode)
                .setStartBehavior( gnssModel.startBehavior)
                .setSamplingEnabled( gnssModel.samplingEnabled)
                .putConstellation(GnssNode.Constellations.GPS_QZSS, gnssModel.constellationGps)
                .putConstellation(GnssNode.Constellations.GLONASS, gnssModel.constellationGlonass)
                .putConstellation(GnssNode.Constellations.GALILEO, gnssModel.constellationGalileo)
                .putConstellation(GnssNode.Constellations.BEIDOU, gnssModel.constellationBeidou)
                .putConstellation(GnssNode.Constellations.NAVIC, gnssModel.constellationNavic)
                .setSampleOffset( gnssModel.sampleOffset)
                .setCorrectionsChScheduling( gnssModel.correctionsChScheduling)
                .setWarmup( gnssModel.warmup)
                .setSampleDuration( gnssModel.sampleDuration)
                .setSampleNowSamples( gnssModel.sampleNowSamples)
                .setSampleNowFirstFixTimeout( gnssModel.sampleNowFirstFixTimeout)
                .setSampleNowTimeout( gnssModel.sampleNowTimeout)
                .setInstallationModeEnabled( gnssModel.installationModeEnabled)
                .setInstallationModePeriod( gnssModel.installationModePeriod)
                .setInstallationModeOffset( gnssModel.installationModeOffset)
                .setInstallationModeLength( gnssModel.installationModeLength)
                .setRfu( gnssModel.rfu)
                .build();

        return new SensorConfigGnss(welriRa);
    }

    /**
     * The converter keeps no state of its own beyond the two config fields it inherits, so
     * construction sets nothing.
     */
    public WelriRaConverter() {}

    // The argument is ignored.
    public WelriRaConverter(int i) {}
}
