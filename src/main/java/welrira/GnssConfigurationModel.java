/*
 * Mutable value object holding one GNSS configuration for a sensor node, on top of the state kept
 * by SensorNodeModel. It can be built from every field, or duplicated through copy, which uses the
 * copy constructor. All of this class's fields are primitives or Boolean, so setting one on the
 * copy does not change the source. equals and hashCode both cover the superclass state plus all
 * twenty-one fields declared here, so two models match only when every setting matches.
 * getGnssType derives a GnssType from mode on each call.
 */
package welrira;

import androidx.annotation.NonNull;

import com.brivano.loadsensing.wsapp.models.ConfigType;
import com.brivano.loadsensing.wsapp.models.SensorNodeModel;

import java.util.Objects;

public final class GnssConfigurationModel extends SensorNodeModel{

    public int cfgVersion;

    /**
     * Read by getGnssType: 1 gives ROVER and any other value gives BASE.
     */
    public int mode;

    public boolean startBehavior;

    public boolean samplingEnabled;

    /**
     * The five constellation flags are boxed Boolean, so each may also be null. equals compares
     * them with Objects.equals, which treats two nulls as equal, and toString prints them as null.
     */
    public Boolean constellationGps;

    public Boolean constellationGlonass;

    public Boolean constellationGalileo;

    public Boolean constellationBeidou;

    public Boolean constellationNavic;

    /**
     * None of the int fields carry range checks here. The constructor and setters store whatever
     * value they are given.
     */
    public int sampleOffset;

    public int correctionsChScheduling;

    public int warmup;

    public int sampleDuration;

    public int sampleNowSamples;

    public int sampleNowFirstFixTimeout;

    public int sampleNowTimeout;

    public boolean installationModeEnabled;

    public int installationModePeriod;

    public int installationModeOffset;

    public int installationModeLength;

    /**
     * rfu is stored, copied, compared, hashed and printed like every other field.
     */
    public int rfu;

    /**
     * Arguments follow the field declaration order. Many adjacent parameters share the type int,
     * so two swapped arguments still compile and are stored in the wrong fields without any error.
     */
    public GnssConfigurationModel(String MACAddress, Boolean isChecked, ConfigType configType,
                                  int cfgVersion,
                                  int mode,
                                  boolean startBehavior,
                                  boolean samplingEnabled,
                                  Boolean constellationGps,
                                  Boolean constellationGlonass,
                                  Boolean constellationGalileo,
                                  Boolean constellationBeidou,
                                  Boolean constellationNavic,
                                  int sampleOffset,
                                  int correctionsChScheduling,
                                  int warmup,
                                  int sampleDuration,
                                  int sampleNowSamples,
                                  int sampleNowFirstFixTimeout,
                                  int sampleNowTimeout,
                                  boolean installationModeEnabled,
                                  int installationModePeriod,
                                  int installationModeOffset,
                                  int installationModeLength,
                                  int rfu) {
        // The first three arguments belong to SensorNodeModel and are handed to its constructor
        // before any field here is set.
        super(MACAddress, isChecked, configType);

        this.cfgVersion = cfgVersion;
        this.mode = mode;
        this.startBehavior = startBehavior;
        this.samplingEnabled = samplingEnabled;
        this.constellationGps = constellationGps;
        this.constellationGlonass = constellationGlonass;
        this.constellationGalileo = constellationGalileo;
        this.constellationBeidou = constellationBeidou;
        this.constellationNavic = constellationNavic;
        this.sampleOffset = sampleOffset;
        this.correctionsChScheduling = correctionsChScheduling;
        this.warmup = warmup;
        this.sampleDuration = sampleDuration;
        this.sampleNowSamples = sampleNowSamples;
        this.sampleNowFirstFixTimeout = sampleNowFirstFixTimeout;
        this.sampleNowTimeout = sampleNowTimeout;
        this.installationModeEnabled = installationModeEnabled;
        this.installationModePeriod = installationModePeriod;
        this.installationModeOffset = installationModeOffset;
        this.installationModeLength = installationModeLength;
        this.rfu = rfu;
    }

    /**
     * The declared return type is SensorNodeModel, but the object is always a
     * GnssConfigurationModel built by the copy constructor below.
     */
    @NonNull
    @Override
    public final SensorNodeModel copy() {
        return new GnssConfigurationModel(this);
    }

    /**
     * Copies field by field, with super(other) copying the shared part. A field added to this
     * class must also be added here, in the full constructor, in equals, hashCode and toString;
     * otherwise copies and comparisons leave it out without any error.
     */
    public GnssConfigurationModel(GnssConfigurationModel other) {
        super(other);

        this.cfgVersion = other.cfgVersion;
        this.mode = other.mode;
        this.startBehavior = other.startBehavior;
        this.samplingEnabled = other.samplingEnabled;
        this.constellationGps = other.constellationGps;
        this.constellationGlonass = other.constellationGlonass;
        this.constellationGalileo = other.constellationGalileo;
        this.constellationBeidou = other.constellationBeidou;
        this.constellationNavic = other.constellationNavic;
        this.sampleOffset = other.sampleOffset;
        this.correctionsChScheduling = other.correctionsChScheduling;
        this.warmup = other.warmup;
        this.sampleDuration = other.sampleDuration;
        this.sampleNowSamples = other.sampleNowSamples;
        this.sampleNowFirstFixTimeout = other.sampleNowFirstFixTimeout;
        this.sampleNowTimeout = other.sampleNowTimeout;
        this.installationModeEnabled = other.installationModeEnabled;
        this.installationModePeriod = other.installationModePeriod;
        this.installationModeOffset = other.installationModeOffset;
        this.installationModeLength = other.installationModeLength;
        this.rfu = other.rfu;
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses a class comparison rather than instanceof. Another SensorNodeModel subclass with
        // identical base fields is therefore never equal, because this check runs before
        // super.equals.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Compares the base part first; obj is already known to be of the same class.
        if (!super.equals(obj)) {
            return false;
        }
        GnssConfigurationModel that = (GnssConfigurationModel) obj;
        // Primitive fields use ==, and the Boolean flags use Objects.equals. This avoids a
        // NullPointerException on null flags and avoids comparing boxed values by reference.
        return  cfgVersion == that.cfgVersion  &&
                mode == that.mode  &&
                startBehavior == that.startBehavior  &&
                samplingEnabled == that.samplingEnabled  &&
                sampleOffset == that.sampleOffset  &&
                correctionsChScheduling == that.correctionsChScheduling  &&
                warmup == that.warmup  &&
                sampleDuration == that.sampleDuration  &&
                sampleNowSamples == that.sampleNowSamples  &&
                sampleNowFirstFixTimeout == that.sampleNowFirstFixTimeout  &&
                sampleNowTimeout == that.sampleNowTimeout  &&
                installationModeEnabled == that.installationModeEnabled  &&
                installationModePeriod == that.installationModePeriod  &&
                installationModeOffset == that.installationModeOffset  &&
                installationModeLength == that.installationModeLength  &&
                rfu == that.rfu  &&
                Objects.equals(constellationGps, that.constellationGps)  &&
                Objects.equals(constellationGlonass, that.constellationGlonass)  &&
                Objects.equals(constellationGalileo, that.constellationGalileo)  &&
                Objects.equals(constellationBeidou, that.constellationBeidou)  &&
                Objects.equals(constellationNavic, that.constellationNavic);
    }

    public final int getCfgVersion() {
        return cfgVersion;
    }

    public final Boolean getConstellationBeidou() {
        return constellationBeidou;
    }

    public final Boolean getConstellationGalileo() {
        return constellationGalileo;
    }

    public final Boolean getConstellationGlonass() {
        return constellationGlonass;
    }

    public final Boolean getConstellationGps() {
        return constellationGps;
    }

    public final Boolean getConstellationNavic() {
        return constellationNavic;
    }

    public final int getCorrectionsChScheduling() {
        return correctionsChScheduling;
    }

    public final GnssType getGnssType() {
        // Example: mode 1 gives ROVER, while mode 0, 2 or -1 all give BASE. GnssType.fromValue
        // differs: it throws for anything other than 0 or 1.
        return mode == 1 ? GnssType.ROVER : GnssType.BASE;
    }

    public final int getInstallationModeLength() {
        return installationModeLength;
    }

    public final int getInstallationModeOffset() {
        return installationModeOffset;
    }

    public final int getInstallationModePeriod() {
        return installationModePeriod;
    }

    public final int getMode() {
        return mode;
    }

    public final int getRfu() {
        return rfu;
    }

    public final int getSampleDuration() {
        return sampleDuration;
    }

    public final int getSampleNowFirstFixTimeout() {
        return sampleNowFirstFixTimeout;
    }

    public final int getSampleNowSamples() {
        return sampleNowSamples;
    }

    public final int getSampleNowTimeout() {
        return sampleNowTimeout;
    }

    public final int getSampleOffset() {
        return sampleOffset;
    }

    public final int getWarmup() {
        return warmup;
    }

    @Override
    public final int hashCode() {
        // Hashes super.hashCode together with the same fields that equals reads, so equal models
        // get equal hash codes. Null flags are accepted and hash as 0. Every value is boxed into a
        // new array on each call.
        return Objects.hash(super.hashCode(), cfgVersion, mode, startBehavior, samplingEnabled, constellationGps, constellationGlonass, constellationGalileo, constellationBeidou, constellationNavic, sampleOffset, correctionsChScheduling, warmup, sampleDuration, sampleNowSamples, sampleNowFirstFixTimeout, sampleNowTimeout, installationModeEnabled, installationModePeriod, installationModeOffset, installationModeLength, rfu);
    }

    /**
     * The primitive boolean fields use is-style getters, while the Boolean flags use get-style
     * getters.
     */
    public final boolean isInstallationModeEnabled() {
        return installationModeEnabled;
    }

    public final boolean isSamplingEnabled() {
        return samplingEnabled;
    }

    public final boolean isStartBehavior() {
        return startBehavior;
    }

    /**
     * Setters apply no validation. Changing any field after the model has been placed in a HashSet
     * or used as a HashMap key changes its hashCode, so that collection will no longer find it.
     */
    public final void setCfgVersion(int cfgVersion) {
        this.cfgVersion = cfgVersion;
    }

    public final void setConstellationBeidou(Boolean constellationBeidou) {
        this.constellationBeidou = constellationBeidou;
    }

    public final void setConstellationGalileo(Boolean constellationGalileo) {
        this.constellationGalileo = constellationGalileo;
    }

    public final void setConstellationGlonass(Boolean constellationGlonass) {
        this.constellationGlonass = constellationGlonass;
    }

    public final void setConstellationGps(Boolean constellationGps) {
        this.constellationGps = constellationGps;
    }

    public final void setConstellationNavic(Boolean constellationNavic) {
        this.constellationNavic = constellationNavic;
    }

    public final void setCorrectionsChScheduling(int correctionsChScheduling) {
        this.correctionsChScheduling = correctionsChScheduling;
    }

    public final void setInstallationModeEnabled(boolean installationModeEnabled) {
        this.installationModeEnabled = installationModeEnabled;
    }

    public final void setInstallationModeLength(int installationModeLength) {
        this.installationModeLength = installationModeLength;
    }

    public final void setInstallationModeOffset(int installationModeOffset) {
        this.installationModeOffset = installationModeOffset;
    }

    public final void setInstallationModePeriod(int installationModePeriod) {
        this.installationModePeriod = installationModePeriod;
    }

    /**
     * getGnssType is computed from mode on every call, so a new mode takes effect immediately.
     */
    public final void setMode(int mode) {
        this.mode = mode;
    }

    public final void setRfu(int rfu) {
        this.rfu = rfu;
    }

    public final void setSampleDuration(int sampleDuration) {
        this.sampleDuration = sampleDuration;
    }

    public final void setSampleNowFirstFixTimeout(int sampleNowFirstFixTimeout) {
        this.sampleNowFirstFixTimeout = sampleNowFirstFixTimeout;
    }

    public final void setSampleNowSamples(int sampleNowSamples) {
        this.sampleNowSamples = sampleNowSamples;
    }

    public final void setSampleNowTimeout(int sampleNowTimeout) {
        this.sampleNowTimeout = sampleNowTimeout;
    }

    public final void setSampleOffset(int sampleOffset) {
        this.sampleOffset = sampleOffset;
    }

    public final void setSamplingEnabled(boolean samplingEnabled) {
        this.samplingEnabled = samplingEnabled;
    }

    public final void setStartBehavior(boolean startBehavior) {
        this.startBehavior = startBehavior;
    }

    public final void setWarmup(int warmup) {
        this.warmup = warmup;
    }

    @NonNull
    @Override
    public final String toString() {
        // Lists only the fields declared in this class; the SensorNodeModel part is not printed.
        return "GnssConfigurationModel{" +
                "cfgVersion=" + cfgVersion +
                ", mode=" + mode +
                ", startBehavior=" + startBehavior +
                ", samplingEnabled=" + samplingEnabled +
                ", constellationGps=" + constellationGps +
                ", constellationGlonass=" + constellationGlonass +
                ", constellationGalileo=" + constellationGalileo +
                ", constellationBeidou=" + constellationBeidou +
                ", constellationNavic=" + constellationNavic +
                ", sampleOffset=" + sampleOffset +
                ", correctionsChScheduling=" + correctionsChScheduling +
                ", warmup=" + warmup +
                ", sampleDuration=" + sampleDuration +
                ", sampleNowSamples=" + sampleNowSamples +
                ", sampleNowFirstFixTimeout=" + sampleNowFirstFixTimeout +
                ", sampleNowTimeout=" + sampleNowTimeout +
                ", installationModeEnabled=" + installationModeEnabled +
                ", installationModePeriod=" + installationModePeriod +
                ", installationModeOffset=" + installationModeOffset +
                ", installationModeLength=" + installationModeLength +
                ", rfu=" + rfu +
                '}';
    }
}
