/*
 * Turns a list of dig frames into a Sisgeo V3 readings group and then into channel readings. The
 * constructor takes header codes from the first frame's subtype, gathers sensors and counts from
 * every Sisgeo V3 frame, sets the maximum channels, then derives model and unit texts, in that
 * order. getReading yields one general-error reading when no sensors were counted, otherwise a
 * chain-information reading followed by one reading per sensor.
 */
package app.meldador;

import com.brivano.ls.lib.config.CurrentConfig;
import com.brivano.ls.lib.nodes.dig.DigSensorConfig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import readings.ChannelReading;
import od.SisgeoV3SensorData;
import app.util.AppContext;
import util.UnitFormatter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.IntStream;

/**
 * Readings group built from Sisgeo V3 dig frames.
 */
public class SisgeoV3ReadingGroup extends ReadingsBase
{

    public static final Logger logger = LoggerFactory.getLogger(SisgeoV3ReadingGroup.class);

    public static final String NO_VALUE = AppContext.getResourceBundle().getString("dig_sisgeo_v3_not_applicable");
    public static final String ERROR_VALUE = AppContext.getResourceBundle().getString("dig_sisgeo_v3_error");

    public static final int DEFAULT_MAX_CHANNELS = 7;

    public static final int UNUSED_CONSTANT = 1;
    public static final String MODEL = AppContext.getResourceBundle().getString("dig_sisgeo_v3_model");
    public static final String PHYSICAL_UNIT = AppContext.getResourceBundle().getString("dig_sisgeo_v3_physical_unit");
    public static final String AUXILIARY_UNIT = AppContext.getResourceBundle().getString("dig_sisgeo_v3_auxiliary_unit");
    public static final String CHAIN_INFORMATION = AppContext.getResourceBundle().getString("dig_sisgeo_v3_chain_information");
    public static final String TEMPERATURE = AppContext.getResourceBundle().getString("dig_sisgeo_v3_temperature");
    public static final String CHANNEL_INFORMATION = AppContext.getResourceBundle().getString("dig_sisgeo_v3_channel");
    public static final String NO_READINGS_TO_DISPLAY = AppContext.getResourceBundle().getString("dig_sisgeo_v3_no_readings");
    public static final String SENSOR = AppContext.getResourceBundle().getString("dig_sisgeo_v3_sensor");

    static
    {
        // Looked up without keeping the value
        AppContext.getResourceBundle().getString("dig_sisgeo_v3_address");
    }

    public static final String EXTENSO_INCL_CHANNEL_3 =
            AppContext.getResourceBundle().getString("dig_sisgeo_v3_extenso_incl_channel_3");
    public static final String DEGREES_CELSIUS_SIGN =
            AppContext.getResourceBundle().getString("dig_sisgeo_v3_degrees_celsius_sign");

    public String model;
    public String physicalUnit;
    public String auxiliaryUnit;
    /**
     * Sum of the sensorCount fields of the added frames; it decides how many sensor readings
     * getReading builds and is not taken from the list size.
     */
    public int totalSensors;
    public ArrayList<SisgeoV3SensorData> sensorsList;

    public transient SisgeoV3Frame sisgeoV3Frame;


    /**
     * Empty constructor.
     */
    public SisgeoV3ReadingGroup()
    {

    }


    /**
     * Precondition: a non-null list must be non-empty and its first frame's subtype must be a
     * SisgeoV3Frame, since it is read and cast without a check.
     */
    public SisgeoV3ReadingGroup(List<DigFrameReadingMessage> frames)
    {
        if (frames == null)
        {
            // With null frames every field keeps its default: no frame, no sensor list and zero
            // sensors.
            return;
        }

        // Get sisgeoV3 frame object
        sisgeoV3Frame = toSisgeoV3Frame(frames.get(0).subtypeFrameMessage);

        // Get subtype data from frames
        getSubtypeData(frames);
        // Runs after getSubtypeData because it reads the addresses in sensorsList; setHeaderValues
        // needs the frame set above.
        setSisgeoV3MaxChannels();

        setHeaderValues();
    }

    public SisgeoV3ReadingGroup(int ignored)
    {

    }

    public final void setSisgeoV3MaxChannels()
    {
        // Takes the largest sensor address with negatives raised to 0, e.g. addresses 3, 5 and -1
        // give 5; a null or empty list gives 0.
        int maxChannels = sensorsList == null ? 0: IntStream.range(0, sensorsList.size())
                .map(i -> Math.max(((SisgeoV3SensorData)sensorsList.get(i)).address, 0))
                .max()
                .orElse(0);

        // Zero falls back to 7 channels; the result goes into the current config's Sisgeo settings
        // only when both the config and those settings exist.
        if (maxChannels == 0)
        {
            maxChannels = DEFAULT_MAX_CHANNELS;
        }

        //Update max channels to be used from the current config
        if (CurrentConfig.getInstance().getConfig() != null
                && ((DigSensorConfig) CurrentConfig.getInstance().getConfig()).getDigSisgeoConfig() != null)
        {
            ((DigSensorConfig) CurrentConfig.getInstance().getConfig()).getDigSisgeoConfig().setMaxChannels(maxChannels);
        }
    }


    @Override
    public final List<ChannelReading> getReading()
    {
        List<ChannelReading> groupReading = new ArrayList<>();

        // No sensors counted: a single reading labeled with the general error text looked up from
        // the frame's code.
        if (totalSensors == 0)
        {
            // Get the general error
            SisgeoV3ErrorCode errorCode = SisgeoV3ErrorCode.getGeneralErrorTypeWithCode(sisgeoV3Frame.code);

            String labelValue = errorCode.generalError;

            SisgeoV3GeneralErrorValues errorValues = new SisgeoV3GeneralErrorValues(this, errorCode);

            groupReading.add(new ChannelReading(labelValue, errorValues));

        }
        else
        {
            SisgeoV3ChainValues headerValues = new SisgeoV3ChainValues(this);

            String chainInformationLabelValue = CHAIN_INFORMATION;

            // Add chain info
            groupReading.add(new ChannelReading(chainInformationLabelValue, headerValues));

            int numSensor = 1;
            AtomicInteger currentSensorNumber = new AtomicInteger(numSensor);
            AtomicInteger atomicI = new AtomicInteger(0);
            atomicI.get();


            // Labels count from 1 while the index counts from 0, so 3 sensors give the SENSOR text
            // followed by 1, 2 and 3.
            while (atomicI.get() < totalSensors)
            {

                String sensorNum = SENSOR + " " + currentSensorNumber.getAndIncrement();

                // Sensor values share the loop counter
                SisgeoV3SensorValues sensorValues = new SisgeoV3SensorValues(this, atomicI);
                groupReading.add(new ChannelReading(sensorNum, sensorValues));

                // Every supplier gets the same AtomicInteger object, not a copy of its value; it
                // advances after each supplier is created and ends at totalSensors.
                atomicI.getAndIncrement();
            }

        }

        return groupReading;
    }

    /**
     * Formats with up to seven fraction digits, no grouping, and hides a zero fraction: 12.5 gives
     * 12.5 and 3.0 gives 3.
     */
    public static String getChannelData(double value)
    {
        // The decimal separator is always '.'
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
        // Symbols start from the default locale; only the decimal separator is fixed to a dot.
        symbols.setDecimalSeparator('.');
        String format = "#######.#######";
        DecimalFormat valueFormat = new DecimalFormat(format);
        valueFormat.setDecimalFormatSymbols(symbols);

        return valueFormat.format(value);
    }


    public static String getTemperatureData(double value)
    {
        return UnitFormatter.formatDecimalsValue(value, 1);
    }

    /**
     * Frames whose subtype is not a SisgeoV3Frame are skipped; the rest are added in list order,
     * so sensors keep frame order.
     */
    private void getSubtypeData(List<DigFrameReadingMessage> frames)
    {
        sensorsList = new ArrayList<>();

        // Add the sensors of every Sisgeo V3 frame
        frames.stream().map(frame -> frame.subtypeFrameMessage)
                .filter(SisgeoV3Frame.class::isInstance)
                .map(SisgeoV3ReadingGroup::toSisgeoV3Frame)
                .forEachOrdered(this::addFrame);

    }

    @Override
    public final int getTotalSensors()
    {
        return totalSensors;
    }

    public final String getAuxiliaryUnit()
    {
        return auxiliaryUnit;
    }

    public final String getModel()
    {
        return model;
    }

    public final String getPhysicalUnit()
    {
        return physicalUnit;
    }

    public final List<SisgeoV3SensorData> getSensorsList()
    {
        return sensorsList;
    }

    public final SisgeoV3Frame getSisgeoV3Frame()
    {
        return sisgeoV3Frame;
    }

    public final String getTemperatureDataWithUnits(double value)
    {
        // Valid temperatures print with one decimal, a space and the degrees sign; the invalid
        // value gives the error text instead.
        if (isValidTemp(value))
        {
            return UnitFormatter.printValueWithUnit(value, 1, " " + DEGREES_CELSIUS_SIGN);
        }
        return ERROR_VALUE;
    }

    public static boolean isValidTemp(double temp) {
        // Only exactly -1024.0 counts as invalid; every other value, NaN included, passes.
        return temp != -1024.0;
    }

    public static boolean isValidReading(double value) {
        return value != -1048576d;
    }

    public static boolean hasSisgeoV3ChainError(int error)
    {
        return error == 0;
    }

    /**
     * Obtain Number of decimals of a K multiplier
     * depending on the order of K
     * @param multiplier of the K
     * @return number of decimals
     */
    public static int getSisgeoV3KsinDecimals(int multiplier)
    {
        int multipicador = 6;
        // Computes 6 minus the floor of log10: 1000 gives 3, 1 gives 6, and 1,000,000 or more
        // gives 0.
        return (int) Math.max(0, multipicador - Math.floor(Math.log10(multiplier)));
    }
    private static SisgeoV3Frame toSisgeoV3Frame(DigFrame digFrame)
    {
        // Unchecked cast that throws ClassCastException for other frame types; getSubtypeData
        // filters first, the constructor does not.
        return (SisgeoV3Frame) digFrame;
    }

    private void addFrame(SisgeoV3Frame sisgeoV3Frame)
    {
        // Counts come from the frame's sensorCount field, not its list size; e.g. frames with
        // counts 4 and 3 give 7.
        totalSensors += sisgeoV3Frame.sensorCount;
        sensorsList.addAll(sisgeoV3Frame.sensors);
    }

    private void setHeaderValues()
    {
        model = SisgeoV3Model.getSisgeoV3ModelByCode(sisgeoV3Frame.modelCode);
        PhysicalUnit physicalUnitBdl = PhysicalUnit.getSisgeoV3PhysicalUnitWithDecimalsByCode(sisgeoV3Frame.unitCode);

        // Model 0x0D shows the extenso of channel 3 next to the physical unit
        if (sisgeoV3Frame.modelCode != 0x0D )
        {
            physicalUnit = physicalUnitBdl.physicalUnit;
        }
        else
        {
            String extenso = physicalUnitBdl.physicalUnit + EXTENSO_INCL_CHANNEL_3;
            physicalUnit = extenso;
        }

        // Only unit code 0x22 has an auxiliary unit, otherwise set it as N/A
        if (sisgeoV3Frame.unitCode !=  0x22 )
        {
            auxiliaryUnit = NO_VALUE;
        }
        else
        {
            auxiliaryUnit = getSisgeoV3UnitAux(sisgeoV3Frame.code);
        }
    }

    /**
     * Obtain the auxiliary unit text: "1" for 0, otherwise the value multiplied by 1000.
     * @param Aux unit
     * @return value
     */
    public static String getSisgeoV3UnitAux(int Aux)
    {
        // For example 0 gives 1 and 5 gives 5000; values beyond ±2147483 overflow int and wrap.
        return Aux == 0 ? ( "1" ) : Integer.toString(Aux* 1000);
    }

}
