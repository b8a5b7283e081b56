/*
 * Batch of channel readings stamped with one reading time and an int protocol flag, marked
 * Serializable.
 */
package com.brivano.loadsensing.wsapp.models;

import readings.ChannelReading;

import java.io.Serializable;
import java.time.ZonedDateTime;
import java.util.List;

public final class ReadingsBatch implements Serializable {

	/**
	 * The list is stored as passed, not copied. Serializing the batch works only if the list and
	 * each ChannelReading inside it are serializable too.
	 */
	public final List readings;

	public final ZonedDateTime readingTime;

	public final int lpProtocolFlag;

	public ReadingsBatch(
			List<ChannelReading> readings,
			ZonedDateTime readingTime,
			int lpProtocolFlag) {

		this.readings = readings;
		this.readingTime = readingTime;
		this.lpProtocolFlag = lpProtocolFlag;
	}

	public int getLpProtocolFlag() {
		return lpProtocolFlag;
	}

	public ZonedDateTime getReadingTime() {
		return readingTime;
	}

	public List<ChannelReading> getReadings() {
		return readings;
	}

}
