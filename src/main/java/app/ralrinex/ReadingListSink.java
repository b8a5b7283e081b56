/*
 * Callback contract that receives one reading as a list of channel readings.
 */
package app.ralrinex;

import java.util.List;

import readings.ChannelReading;

public interface ReadingListSink {
    void sendReading( List<ChannelReading> reading );
}
