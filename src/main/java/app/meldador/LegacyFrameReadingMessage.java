/*
 * Decodes one frame of legacy Dig readings from a bit stream into a list of per-sensor
 * temperature, reading and optional gauge values. Parsing either happens in the bit-input
 * constructor or through a later call to parsePayload. The scalar fields are working variables for
 * the sensor being parsed, so after parsing they hold the values of the last sensor in the frame.
 * getSensorList is the intended result.
 */
package app.meldador;

import app.reading.SensorReading;
import com.github.jinahya.bit.io.BitInput;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class LegacyFrameReadingMessage implements DigFrame {

    public boolean isEndOfData;
    public int frameNumSensors;
    public boolean hasGaugeValue;
    public Double temperature;
    public Double reading;
    public Double gaugeReading;
    public ArrayList<SensorReading> sensorList;

    /**
     * Parses immediately, so the object is fully populated once construction returns unless an
     * IOException was logged.
     */
    public LegacyFrameReadingMessage(final BitInput payload) {
        parsePayload(payload);
    }

    /**
     * Leaves every field at its default, including a null sensor list, until parsePayload is
     * called.
     */
    public LegacyFrameReadingMessage() {
    }

    @Override
    public final SensorGroupFactory getFragmentedReadingSubtypeBuilder() {
        return new SubtypeReadingBuilder(2);
    }

    @Override
    public final int getFrameNumSensors() {
        return this.frameNumSensors;
    }

    @Override
    public final boolean getIsEndOfData() {
        return this.isEndOfData;
    }

    @Override
    public final List<SensorReading> getSensorList() {
        return this.sensorList;
    }

    @Override
    public final int getTotalNumSensors() {
        return 0;
    }

    /**
     * Reads a 1-bit end-of-data flag, an unsigned 3-bit sensor count (0 to 7), and 4 skipped bits.
     * It then reads one block per sensor: a gauge flag, an 11-bit temperature, a 20-bit reading
     * and, only when flagged, a 20-bit gauge reading. If an IOException occurs, it is logged and
     * not rethrown; the list then keeps only the sensors parsed before the failure, so its size
     * can be smaller than frameNumSensors.
     */
    public final void parsePayload(final BitInput bitInput) {

        // A fresh list on each call means that parsing again replaces earlier sensors instead of
        // appending to them.
        this.sensorList = new ArrayList<>();

        try {
            this.isEndOfData = bitInput.readBoolean();
            this.frameNumSensors = bitInput.readInt(true, 3);
            bitInput.readInt(true, 4);

            for (int i = 0; i < this.frameNumSensors; i++) {
                this.hasGaugeValue = bitInput.readBoolean();

                // Values that fail the validity checks are stored as null
                this.temperature = (double) bitInput.readInt(false, 11);

                if (DigSisgeoLegacyReadings.isValidTemp(this.temperature)) {
                    this.temperature /= 10d;
                } else {
                    this.temperature = null;
                }

                // Scaled by 10000 after validation, so a raw value of 12345 becomes 1.2345.
                this.reading = (double) bitInput.readInt(false, 20);

                if (DigSisgeoLegacyReadings.isValidReading(this.reading)) {
                    this.reading /= 10000d;
                } else {
                    this.reading = null;
                }

                // Resetting the value for every sensor stops a sensor without a gauge value from
                // inheriting the gauge reading of the previous sensor.
                this.gaugeReading = null;
                if (this.hasGaugeValue) {

                    this.gaugeReading = (double) bitInput.readInt(false, 20);

                    if (DigSisgeoLegacyReadings.isValidReading(this.gaugeReading)) {
                        this.gaugeReading = this.gaugeReading / 10000d;
                    } else {
                        this.gaugeReading = null;
                    }
                }

                this.sensorList.add(new SensorReading(this.temperature, this.reading, this.gaugeReading, this.hasGaugeValue));
            }
        } catch (final IOException e) {
            DigSisgeoLegacyReadings.LOGGER.error("An error parsing OutFrameReadingDigSisgeoLegacyMessage: {}", e.getMessage(), e);
        }
    }
}
