package readings;

/**
 * Reception of the node's responses in a GNSS corrections coverage test: packages received, SNR
 * average and deviation (dB), RSSI average and deviation (dBm, average without its sign).
 */
public final class ResponseRssiStats {

    public final int packagesReceived;
    public final double avgSnr;
    public final double stdSnr;
    public final int avgRssi;
    public final int stdRssi;

    public ResponseRssiStats(int packagesReceived, double avgSnr, double stdSnr, int avgRssi, int stdRssi) {
        this.packagesReceived = packagesReceived;
        this.avgSnr = avgSnr;
        this.stdSnr = stdSnr;
        this.avgRssi = avgRssi;
        this.stdRssi = stdRssi;
    }
}
