/*
 * Represents a Dig reading that has been rebuilt from a list of fragment frames. The frame-list
 * constructor checks that every frame is a DigFrameReadingMessage. Only when the end-of-data flag
 * is set does it take the sensor type and timestamp from the first frame and delegate assembly to
 * that frame's subtype builder. Getters for readings, sensor totals and protocol forward to the
 * assembled ReadingsBase. parsePayload reads nothing.
 */
package app.meldador;

import app.grouping.GroupKey;
import readings.ChannelReading;
import com.github.jinahya.bit.io.BitInput;
import com.brivano.ls.lib.exceptions.LsRuntimeException;
import com.brivano.ls.lib.nodes.dig.DigNode;

import java.time.ZonedDateTime;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public class OutReadingDigMessage extends AbstractOutReadingMessage {

    public ZonedDateTime time;
    public DigNode.TypeOfSensor typeOfSensor;
    public ReadingsBase subTypeMessage;
    public boolean finished;

    public OutReadingDigMessage(int messageLength, int sensorType) {
        super(68, messageLength, sensorType, 0);
    }

    public OutReadingDigMessage(byte[] messageBuffer) {
        super(messageBuffer, 68, 0);
    }

    /**
     * The node id and PR code come from the first frame and default to 0 when that element is
     * null. An empty list makes get(0) throw before any other check.
     */
    public OutReadingDigMessage(List<? extends FrameData> outReadingFramesList, boolean isEndOfData) {
        super(68,
                Optional.ofNullable(outReadingFramesList.get(0)).map(FrameData::getPrCode).orElse(0),
                Optional.ofNullable(outReadingFramesList.get(0)).map(FrameData::getNodeId).orElse(0L),
                0);

        this.finished = isEndOfData;
        // Every frame is type-checked on every call, including calls where isEndOfData is false
        // and nothing is assembled.
        final List<DigFrameReadingMessage> frames = outReadingFramesList.stream().map(OutReadingDigMessage::asOutReadingFrame).collect(Collectors.toList());

        // When this is false, typeOfSensor, time and subTypeMessage stay null. In that state
        // getTotalSensors, getReading, getLpProtocol and toString fail on the null subtype
        // message.
        if (isEndOfData) {
            this.typeOfSensor = frames.get(0).typeOfSensor;
            this.time = frames.get(0).timestamp;
            // The first frame's subtype message chooses the builder, and the builder receives
            // every frame, so all frames are assumed to share that subtype.
            this.subTypeMessage = frames.get(0).subtypeFrameMessage.getFragmentedReadingSubtypeBuilder().create(frames);
        }
    }

    public static DigFrameReadingMessage asOutReadingFrame(FrameData frame) {
        return toDigFrame(frame);
    }

    private static DigFrameReadingMessage toDigFrame(FrameData frame) {

        // Compares classes exactly, so a subclass of DigFrameReadingMessage is rejected as well.
        if (!frame.getClass().equals(DigFrameReadingMessage.class)) {
            throw new LsRuntimeException("Invalid frames in the list of frames", 0);
        }

        return (DigFrameReadingMessage) frame;
    }

    @Override
    public final Object getGroupKey() {
        // Groups messages by sensor type, using it as both parts of the key; the key is null-based
        // until an end-of-data assembly has set the type.
        return new GroupKey(typeOfSensor, typeOfSensor);
    }

    @Override
    public ZonedDateTime getTime() {
        return time;
    }

    public final ReadingsBase getOutReadingDigSubTypeMessage() {
        return subTypeMessage;
    }

    public final int getTotalSensors() {
        return subTypeMessage.getTotalSensors();
    }

    public final DigNode.TypeOfSensor getTypeOfSensor() {
        return typeOfSensor;
    }

    @Override
    public final int getLpProtocol() {
        return this.subTypeMessage.getLpProtocolFlag();
    }

    @Override
    public final List<ChannelReading> getReading() {
        return subTypeMessage.getReading();
    }

    @Override
    public final boolean isFinished() {
        return finished;
    }

    @Override
    public final String toString() {
        return "OutReadingDigMessage{" +
                "time=" + time +
                ", typeOfSensor=" + typeOfSensor +
                ", outReadingDigSubTypeMessage=" + subTypeMessage.toString() +
                ", finished=" + finished +
                '}';
    }

    /**
     * Reads nothing; content comes only from the frames handed to the frame-list constructor.
     */
    @Override
    public final void parsePayload(BitInput bitInput) {
    }

    @Override
    public List getReadingWithConfig(Object nodeConfig) {
        return Collections.emptyList();
    }
}
