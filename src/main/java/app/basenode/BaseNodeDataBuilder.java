/*
 * Collects base node fields through chained setters and turns them into a new BaseNode2 when build
 * is called. Fields that are never set stay null, except frequencies, which starts as an empty
 * array.
 */
package app.basenode;

import kotlin.jvm.internal.Intrinsics;

public final class BaseNodeDataBuilder {
    
    /**
     * The insertion adapter binds each null field as NULL, so a field left unset is stored as NULL
     * rather than as zero or an empty string.
     */
    public String baseNodeId = null;
    public Double latitude = null;
    public Double longitude = null;
    public Double altitude = null;
    public Integer accuracy = null;
    public Integer sampleOffset = null;
    public Integer scheduling = null;
    public String region;
    public String correctionsPassword = null;
    /**
     * Starts empty rather than null, and setFrequencies also refuses null.
     */
    public long[] frequencies = new long[0];
    // Set by the GNSS configuration screen; base_node_data has no column for them, so build()
    // leaves them out.
    public Integer warmup = null;
    public String profile = null;

	/**
	 * Each setter stores its argument and returns this so calls chain, for example new
	 * BaseNodeDataBuilder().setLatitude(1.5).setLongitude(2.0).build().
	 */
	public final BaseNodeDataBuilder setBaseNodeId(String baseNodeId){
	    this.baseNodeId = baseNodeId;
	    return this;
	}
	
	public final BaseNodeDataBuilder setLatitude(Double latitude){
	    this.latitude = latitude;
	    return this;
	}
	
	public final BaseNodeDataBuilder setLongitude(Double longitude){
	    this.longitude = longitude;
	    return this;
	}
	
	public final BaseNodeDataBuilder setAltitude(Double altitude){
	    this.altitude = altitude;
	    return this;
	}
	
	public final BaseNodeDataBuilder setAccuracy(Integer accuracy){
	    this.accuracy = accuracy;
	    return this;
	}
	
	public final BaseNodeDataBuilder setSampleOffset(Integer sampleOffset){
	    this.sampleOffset = sampleOffset;
	    return this;
	}
	
	public final BaseNodeDataBuilder setScheduling(Integer scheduling){
	    this.scheduling = scheduling;
	    return this;
	}
  
	public final BaseNodeDataBuilder setRegion(String region){
	    this.region = region;
	    return this;
	}
  
	public final BaseNodeDataBuilder setCorrectionsPassword(String correctionsPassword){
	    this.correctionsPassword = correctionsPassword;
	    return this;
	}
	
	public final BaseNodeDataBuilder setFrequencies(long[] frequencies) {
		// A null array throws here through the Kotlin null check instead of reaching the converter
		// at insert time.
		Intrinsics.checkNotNullParameter(frequencies, "frequencies");
	    this.frequencies = frequencies;
	    return this;
	}
	
	/**
	 * Id is always 0, which the insertion adapter's nullif(?, 0) turns into NULL. Calling build
	 * twice gives two separate objects with the same values.
	 */
	public final BaseNode2 build(){
	    return new BaseNode2(0, baseNodeId, latitude, longitude, altitude, accuracy, sampleOffset, scheduling, region, correctionsPassword, frequencies);
	}
	 
}
