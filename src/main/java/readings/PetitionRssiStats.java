package readings;

/**
 * Reception of the requests at the base in a GNSS corrections coverage test: SNR average and
 * deviation (dB), RSSI average and deviation (dBm, average without its sign), packages received
 * (the node passes 0).
 */
public final class PetitionRssiStats {

    public final double avgSnr;
    public final double stdSnr;
    public final int avgRssi;
    public final int stdRssi;
    public final int packagesReceived;

    public PetitionRssiStats(double avgSnr, double stdSnr, int avgRssi, int stdRssi, int packagesReceived) {
        this.avgSnr = avgSnr;
        this.stdSnr = stdSnr;
        this.avgRssi = avgRssi;
        this.stdRssi = stdRssi;
        this.packagesReceived = packagesReceived;
    }
}
