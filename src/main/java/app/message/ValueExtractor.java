/*
 * A Function whose single extraction is chosen by the integer selector given at construction.
 * apply casts the input to the type that selector expects and returns a field, a cast, a stream or
 * a conversion result as an Object. An input of the wrong type throws ClassCastException.
 */
package app.message;

import com.brivano.ls.lib.nodes.pnode.PicoConfig;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import app.meldador.BaseMessage;
import app.meldador.DigFrame;
import app.meldador.DigFrameReadingMessage;
import app.meldador.DigGeoflexReadings;
import app.meldador.DigSisgeoLegacyReadings;
import app.meldador.FrameData;
import app.meldador.GmmReadingMessage;
import app.meldador.LaserReading;
import app.meldador.MdtSensorReadings;
import app.meldador.ModbusSensorFrame;
import app.meldador.OutFrameReadingSipiMessage;
import app.meldador.OutReadingDigMessage;
import app.meldador.OutSipiReadingMessage;
import app.meldador.SisgeoV3Model;
import app.meldador.SisgeoV3ReadingGroup;
import app.sample.LpAxisSample;
import app.source.SourceRef;

/**
 * Extracts a value from a base object.
 */
@SuppressWarnings("rawtypes")
public final class ValueExtractor implements Function {

	/**
	 * This field is final, so each instance always performs the same extraction.
	 */
	public final int selector;

	public ValueExtractor(int selector) {

		this.selector = selector;
	}

	@SuppressWarnings({ "unchecked" })
	@Override
	public final Object apply(Object input) {

		// Primitive results are boxed, so int fields come back as Integer and long fields as Long.
		switch (selector) {
			case 0:
				PicoConfig.PicoChannelConfig picoChannelConfig = (PicoConfig.PicoChannelConfig) input;
				return picoChannelConfig.getSensorWarmupMs();

			// Selectors 1, 3, 9, 13, 18 and 20 all return the subtype frame of a
			// DigFrameReadingMessage.
			case 1:
				DigFrameReadingMessage digFrame1 = (DigFrameReadingMessage) input;
				return digFrame1.subtypeFrameMessage;

			// Selectors 2, 10, 19 and 21 narrow a DigFrame to a specific readings type and fail if
			// the frame is of another type.
			case 2:
				DigFrame digFrame2 = (DigFrame) input;
				return (DigGeoflexReadings) digFrame2;

			case 3:
				DigFrameReadingMessage digFrame3 = (DigFrameReadingMessage) input;
				return digFrame3.subtypeFrameMessage;

			// Selectors 4 and 11 stream a List, and selector 14 streams an LpAxisSample array.
			case 4:
				List list1 = (List) input;
				return list1.stream();

			// Selectors 5, 15, 24 and 28 return the prCode of a FrameData as an int, which
			// requires the input to also be a BaseMessage.
			case 5:
				FrameData parent1 = (FrameData) input;
				return ((BaseMessage) parent1).prCode.intValue();

			// Selectors 6, 16 and 25, like the default branch, return the nodeId as a long.
			case 6:
				final FrameData parent2 = (FrameData) input;
				return ((BaseMessage) parent2).nodeId.longValue();

			// Selectors 7, 17 and 26 pass the frame to a static conversion method on a message
			// class.
			case 7:
				final FrameData frameData = (FrameData) input;
				return GmmReadingMessage.toModbusFrame(frameData);


			case 8:
				ModbusSensorFrame modbusSensorFrame = (ModbusSensorFrame) input;
				return modbusSensorFrame.sensorList;

			case 9:
				DigFrameReadingMessage digFrame4 = (DigFrameReadingMessage) input;
				return digFrame4.subtypeFrameMessage;

			case 10:
				DigFrame digFrame5 = (DigFrame) input;
				return (MdtSensorReadings) digFrame5;

			case 11:
				List list2 = (List) input;
				return list2.stream();

			case 12:
				SourceRef src = (SourceRef) input;
				return src.value;

			case 13:
				DigFrameReadingMessage digFrame6 = (DigFrameReadingMessage) input;
				return digFrame6.subtypeFrameMessage;

			case 14:
				LpAxisSample[] array1 = (LpAxisSample[]) input;
				return Arrays.stream(array1);

			case 15:
				FrameData parent3 = (FrameData) input;
				return ((BaseMessage) parent3).prCode.intValue();

			case 16:
				final FrameData parent4 = (FrameData) input;
				return ((BaseMessage) parent4).nodeId.longValue();

			case 17:
				final FrameData frameData2 = (FrameData) input;
				return OutReadingDigMessage.asOutReadingFrame(frameData2);

			case 18:
				DigFrameReadingMessage digFrame7 = (DigFrameReadingMessage) input;
				return digFrame7.subtypeFrameMessage;

			case 19:
				DigFrame digFrame8 = (DigFrame) input;
				return (DigSisgeoLegacyReadings) digFrame8;

			case 20:
				DigFrameReadingMessage digFrame9 = (DigFrameReadingMessage) input;
				return digFrame9.subtypeFrameMessage;

			case 21:
				DigFrame digFrame10 = (DigFrame) input;
				return (SisgeoV3ReadingGroup) digFrame10;

			case 22:
				SisgeoV3Model model1 = (SisgeoV3Model) input;
				return model1.value;

			case 23:
				Boolean b1 = (Boolean) input;
				return LaserReading.of(b1);

			case 24:
				FrameData parent6 = (FrameData) input;
				return ((BaseMessage) parent6).prCode.intValue();

			case 25:
				final FrameData parent5 = (FrameData) input;
				return ((BaseMessage) parent5).nodeId.longValue();

			case 26:
				final FrameData frameData3 = (FrameData) input;
				return OutSipiReadingMessage.castFrame(frameData3);

			case 27:
				final OutFrameReadingSipiMessage msg = (OutFrameReadingSipiMessage) input;
				return msg.sensorList;

			case 28:
				FrameData parent28 = (FrameData) input;
				return ((BaseMessage) parent28).prCode.intValue();

			// Any selector not listed, including negative values and values from 29 up, returns
			// the nodeId. For example, new ValueExtractor(40).apply(frame) gives a Long.
			default: {
				final FrameData parent7 = (FrameData) input;
				return ((BaseMessage) parent7).nodeId.longValue();
			}
		}
	}
}
