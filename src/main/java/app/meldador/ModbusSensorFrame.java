/*
 * Decodes one frame of a generic Modbus reading into a timestamp, frame numbering and a list of
 * GenericModbusSensor entries. parsePayload reads a fixed header, then takes the channel count and
 * each channel's sign, bit width, range-check flag and conversion from the
 * GenericModbusCfgsManager singleton under the frame's config id, so that config has to be
 * registered before parsing. A nonzero sensor total gives one entry per sensor carried in the
 * frame; a zero total gives one entry standing for a general error. Assembly of whole readings
 * from frames is handed to GmmReadingMessage through getFragmentedReadingBuilder.
 */
package app.meldador;

import com.github.jinahya.bit.io.BitInput;
import com.brivano.ls.lib.models.gmm.GenericModbusCfgsManager;
import com.brivano.ls.lib.models.gmm.GenericModbusSensor;


import java.io.IOException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * configId, totalSensors and generalErrorCode are static, so every parse overwrites them. Each
 * frame also keeps its own config id and total, which its instance getters return.
 */
public final class ModbusSensorFrame extends AbstractMessage implements FrameData {
    public ZonedDateTime time;
    public int frameNumber;
    public int numSensors;
    public static int generalErrorCode;
    public static int configId;
    public static int totalSensors;
    private int frameConfigId;
    private int frameTotalSensors;
    public boolean endOfData;
    public List<GenericModbusSensor> sensorList;
    public int[] sensorTypes;

    public ModbusSensorFrame(byte[] payload, List<Integer> sensorId) {
        super(payload,sensorId, 0);
    }

    public ModbusSensorFrame(byte[] payload) {
        super(payload, 75, 0);
    }

    /**
     * Builds a frame from an existing sensor list and end flag without parsing; time, counters and
     * sensorTypes keep their defaults.
     */
    public ModbusSensorFrame(int amAddr, int groupId, List<GenericModbusSensor> sensorList, boolean dataReceived) {
        super(75, amAddr, groupId, 0);
        this.sensorList = sensorList;
        this.endOfData = dataReceived;
    }

    public ModbusSensorFrame (int pan, long sensorId)
    {
        super(75, pan, sensorId, 0);
    }

    /**
     * Detects the sentinel raw value that stands for an overload at the given bit width: the most
     * negative value when signed, all ones when unsigned. Example with dataSize 16: the signed
     * sentinel is (-1L) << 15 = -32768 and the unsigned one is (1L << 16) - 1 = 65535.
     */
    private boolean isOutOfRange (boolean isSigned, int dataSize, long raw_value ){
        boolean outOfRange = false;
        long overload_signed = (-1L) << (dataSize - 1);
        long overload_unsigned = (1L << dataSize) - 1;
        if (isSigned) {

            if (raw_value == overload_signed)
                outOfRange =true;
        } else {
            if (raw_value == overload_unsigned)
                outOfRange =true;
        }

        return outOfRange;
    }

    /**
     * Reads the 16-bit general error block of a zero-total frame: 2 reserved bits, a 4-bit code (0
     * to 15) stored in the static generalErrorCode, then 10 reserved bits.
     */
    private void parseGeneralError(BitInput in ) throws IOException {
        in.readInt(true,2);//reserved
        generalErrorCode = in.readInt(true,4);
        in.readInt(true,10);//reserved
    }

    @Override
    public final void parsePayload (BitInput in) throws IOException {
        // New list on each parse; channels is a scratch buffer reused for every sensor and cleared
        // after each one.
        sensorList = new ArrayList<GenericModbusSensor> ();
        GenericModbusCfgsManager gmm = GenericModbusCfgsManager.getInstance();
        List<Object> channels = new ArrayList<Object>();
        // Header starts with 32 bits of unsigned epoch seconds, interpreted in UTC.
        time = ZonedDateTime.ofInstant(Instant.ofEpochSecond(in.readLong (true,32)), ZoneOffset.UTC);

        in.readInt (true, 4); //reserved
        // The lookups below read the static configId, which equals this frame's id only because it
        // is assigned right after.
        frameConfigId = in.readInt (true, 12);
        configId = frameConfigId;

        frameNumber = in.readInt(true,4);
        frameTotalSensors =  in.readInt(true,6);
        totalSensors = frameTotalSensors;

        numSensors = in.readInt(true,6);
        sensorTypes = new int[numSensors];

        // The channel count comes from the length of the config's channel table, not from the
        // payload.
        int numChannels = gmm.getGenericModbusSingleCfg(configId).getChnCfg().length;
        int sensorsPerFrame = gmm.getSensorsPerFrame(configId);
        // Number of the last sensor in this frame, assuming every earlier frame was full and
        // frames count from 1. Example: sensorsPerFrame 10, frameNumber 3, numSensors 4 gives 3*10
        // - (10-4) = 24, so a total of 24 marks end of data.
        int frameSensorNum = frameNumber * sensorsPerFrame - (sensorsPerFrame - numSensors);
        endOfData = (frameSensorNum == totalSensors);

        // A zero total means the frame carries a general error block instead of sensor records.
        if (totalSensors> 0) {
            for (int i = 0; i < numSensors; i++) {

                // Read sensor type bit
                sensorTypes[i] = in.readInt(true, 1);

                // Type bit 0 means the sensor answered and channel values follow; 1 means a bad
                // response with no channel bits, filled with one empty string per channel.
                if (sensorTypes[i] == 0 ) {
                    for(int ch = 0; ch < numChannels; ch++)
                    {
                        boolean chSigned = gmm.getGenericModbusChannelsSignature(configId).get(ch);
                        int chSize = gmm.getGenericModbusChannelsDataSize(configId).get(ch);
                        boolean chCheckR = gmm.getGenericModbusChannelsCheckRange(configId).get(ch);

                        // readLong's first argument asks for unsigned, hence the negation of
                        // chSigned; the channel's bit width sets how many bits are consumed.
                        long raw_value = in.readLong(!chSigned,chSize);
                        // Only channels flagged for range checking are compared against the
                        // sentinel, and a match is stored as null instead of a converted value.
                        if ( chCheckR && isOutOfRange(chSigned,chSize,raw_value
                        )) {
                            channels.add(null);
                        }
                        else {
                            // The conversion lookup numbers channels from 1, hence ch+1.
                            Object ch_value = gmm.applyConversionFunction(configId, ch+1, raw_value);
                            channels.add(ch_value);
                        }
                    }

                    //add sensor error info and channels info to sensorList;
                    sensorList.add(new GenericModbusSensor(i+1,true,new ArrayList<>(channels),false));
                }else{
                    for (int ch = 0; ch <numChannels ; ch++) {
                        channels.add("");
                    }
                    //bad response, empty value with type value 1
                    sensorList.add(new GenericModbusSensor(i+1,false,new ArrayList<>(channels),false));
                }
                // Each sensor received its own copy of the buffer, so clearing it here leaves
                // lists already added intact.
                channels.clear();

            }
        } else{

            parseGeneralError(in);
            // The error entry carries no channel list, and the error code is not passed to it; the
            // code is kept only in the static generalErrorCode.
            List<Object> generalError = null;
            sensorList.add(new GenericModbusSensor(0,false,generalError,true));
        }
    }

    @Override
    public final FragmentedReadingBuilder getFragmentedReadingBuilder() {
        // The GmmReadingMessage constructor, as a method reference, serves as the builder.
        return GmmReadingMessage::new;
    }

    public final int getConfigId () {return frameConfigId;}

    /**
     * Unlike getTotalNumSensors, reads the shared static, so it reports the total of whichever
     * frame was parsed last by any instance.
     */
    public static int getTotalSensors(){ return totalSensors;}

    public final int getNumberOfSensors(){return numSensors;}

    @Override
    public final int getFrameNumSensors() {return  numSensors;}

    @Override
    public final int getTotalNumSensors() {return frameTotalSensors;}

    @Override
    public final boolean isEndOfData() {return endOfData; }

    @Override
    public final List<GenericModbusSensor> getSensorList (){return sensorList;}

    @Override
    public final ZonedDateTime getTime() {
        return time;
    }

}
