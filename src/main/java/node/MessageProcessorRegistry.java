/*
 * Maps each node message class to the processor that handles it, and applies that mapping to
 * reactive streams. The static block fills one shared map when the class loads. processMessage
 * returns a ProcessMessageTransformer, which calls processFlowable, which defers a flatMap that
 * sends every message through singleMessage. A message whose exact class is registered is replaced
 * by its processor's output, and any other message passes through untouched. Instances hold no
 * state of their own, so every registry works on the same map.
 */
package node;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableTransformer;

import java.util.HashMap;

import app.meldador.ConfigMessage;
import diagnostic.DiagnosticMessage;
import event.EventMessage;
import app.gnss.GnssRawDataMessage;
import app.meldador.AxisMessage;
import app.meldador.ChannelDataSource;
import app.meldador.DigFrameReadingMessage;
import app.meldador.Inc15ReadingMessage;
import app.meldador.LaserReading;
import app.meldador.ModbusSensorFrame;
import app.meldador.NodeMessage;
import app.meldador.OutFrameReadingSipiMessage;
import app.meldador.OutHealthMessage;
import app.meldador.OutReadingVoltMessage;
import app.meldador.ReadingMessage;
import app.meldador.ReadingPayload;
import app.meldador.RecoveredDataMessage;
import app.meldador.ResponseMessage;
import app.meldador.StatusMessage;
import app.meldador.VWReadingMessage;
import app.payload.PayloadMessage;
import processor.DataProcessor;
import processor.DefaultProcessor;
import processor.HealthProcessor;
import processor.MessageProcessor;
import processor.RecoveredDataProcessor;
import processor.ResponseProcessor;
import processor.StatusProcessor;
import vibration.VibrationMessage;
import vibration.payload.VibrationPacket;

public final class MessageProcessorRegistry {

    /**
     * Keys are matched by exact class, so a subclass of a registered type finds no entry and
     * passes through unprocessed. Each put creates its own processor instance, so no two keys
     * share one.
     */
    public final static HashMap<Class<? extends NodeMessage>,
                MessageProcessor> processors = new HashMap<>();

    public static final org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(MessageProcessorRegistry.class);

    static {
        processors.put(OutHealthMessage.class, new HealthProcessor());
        processors.put(StatusMessage.class, new StatusProcessor());
        processors.put(ResponseMessage.class, new ResponseProcessor());
        processors.put(RecoveredDataMessage.class, new RecoveredDataProcessor());

        processors.put(Inc15ReadingMessage.class, new DefaultProcessor());
        processors.put(AxisMessage.class, new DefaultProcessor());
        processors.put(ReadingPayload.class, new DefaultProcessor());
        processors.put(ReadingMessage.class, new DefaultProcessor());
        processors.put(VWReadingMessage.class, new DefaultProcessor());
        processors.put(LaserReading.class, new DefaultProcessor());
        processors.put(OutReadingVoltMessage.class, new DefaultProcessor());

        processors.put(OutFrameReadingSipiMessage.class, new DataProcessor());
        processors.put(ChannelDataSource.class, new DefaultProcessor());
        processors.put(ModbusSensorFrame.class, new DataProcessor());
        processors.put(DigFrameReadingMessage.class, new DataProcessor());

        processors.put(VibrationMessage.class, new DataProcessor());
        processors.put(VibrationPacket.class, new DefaultProcessor());

        processors.put(PayloadMessage.class, new DataProcessor());

        processors.put(ConfigMessage.class, new DefaultProcessor());
        processors.put(EventMessage.class, new DefaultProcessor());
        processors.put(DiagnosticMessage.class, new DefaultProcessor());
        processors.put(GnssRawDataMessage.class, new DefaultProcessor());
    }


    /**
     * Returns null for an unregistered class without logging. For a registered class it logs both
     * simple names at info level on every lookup, e.g. "Processing message StatusMessage with
     * processor StatusProcessor".
     */
    public static MessageProcessor getProcessor(Class<? extends NodeMessage> clazz) {
        MessageProcessor processor = processors.get(clazz);
        if (processor == null) {
            return null;
        }

        String messageType = clazz.getSimpleName();
        String processorType = processor.getClass().getSimpleName();
        log.info("Processing message {} with processor {}", messageType, processorType);
        return processor;
    }

    public final FlowableTransformer<NodeMessage, NodeMessage> processMessage() {
        return new ProcessMessageTransformer();
    }

    public static Flowable<NodeMessage> processFlowable(Flowable<NodeMessage> inflow) {
        return deferFlowable(inflow);
    }

    /**
     * The step flatMapMessages applies to each message, for callers outside this class.
     */
    public static Flowable<NodeMessage> processSingle(NodeMessage node) {
        return singleMessage(node);
    }

    private static Flowable<NodeMessage> singleMessage(NodeMessage node) {
        // containsKey is checked first, so getProcessor is never reached for unknown types.
        // Flowable.just rejects null, so a processor's process must return a message.
        return Flowable.just(processors.containsKey(node.getClass()) ?
                (getProcessor(node.getClass())).process(node) : node);
    }

    private static Flowable<NodeMessage> flatMapMessages(Flowable<NodeMessage> flowableUpstream) {
        // flatMap turns each message into its own one-item Flowable, so each message in gives
        // exactly one message out.
        return flowableUpstream.flatMap(MessageProcessorRegistry::singleMessage);
    }

    private static Flowable<NodeMessage> deferFlowable(Flowable<NodeMessage> flowableUpstream) {
        // defer builds the flatMap chain anew for each subscriber, not when processFlowable is
        // called.
        return Flowable.defer(() -> flatMapMessages(flowableUpstream));
    }

}
