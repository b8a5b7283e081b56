/*
 * Links one USB connection to the rest of the program. Bytes arriving on it are parsed into node
 * messages, each sending node is recorded in NodeRegistry, the messages are processed, and the
 * result is shared as the hot receivedMessages stream. Outgoing messages wait in messageQueue, and
 * only the head is sent; a matching reply, an error or a cancellation moves the queue on to the
 * next message. The send methods subscribe to receivedMessages first and queue their message from
 * doOnSubscribe, so the listener is in place before the message goes out. A single shared instance
 * is created through setNodeConnection and read through getInstance.
 */
package node;

import com.brivano.ls.lib.exceptions.LsIncompleteMessage;
import com.brivano.ls.lib.exceptions.LsNodeConnectionUnavailable;
import com.brivano.ls.lib.exceptions.LsParsingException;
import com.brivano.ls.lib.exceptions.LsReplyTimeout;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.core.FlowableTransformer;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;

import java.util.Arrays;
import java.util.LinkedList;

import com.brivano.loadsensing.wsapp.usb.UsbInstance;
import app.meldador.NodeMessage;
import app.message.Message;
import org.reactivestreams.Subscription;
import registry.NodeRegistry;

/**
 * Provides methods to send and receive messages from the network nodes through the given connection.
 * It is responsible for:
 * - Parsing received bytes into node message objects and running them through the message processors.
 * - Sending messages through the byte message handler, one at a time, in queue order.
 */
public final class MessageQueueHandler {

    /**
     * Holds the handler created by the first setNodeConnection call. resetInstance sets it back to
     * null, so a later setNodeConnection builds a new one.
     */
    public static MessageQueueHandler instance;
    public static final org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(MessageQueueHandler.class);
    public final UsbInstance connection;

    public ProtocolParser byteMessageHandler;
    /*
     * Root observable that any subscriber can use to receive processed messages.
     */
    public Flowable<NodeMessage> receivedMessages;
    /**
     * Holds no state of its own; the processing it supplies comes from MessageProcessorRegistry's
     * static map.
     */
    public MessageProcessorRegistry messageProcessorFactory;

    /**
     * The head is the message currently being sent or awaiting its reply. Every access to the list
     * is made under a lock on the list itself.
     */
    public final LinkedList<Message> messageQueue = new LinkedList<Message>();
    public MessageReceiver messageReceiver;


    /**
     * While an instance exists, later calls are ignored, even when they pass a different
     * connection.
     */
    public static void setNodeConnection(UsbInstance connection) {
        if (instance == null) {
            instance = MessageQueueHandler.createInstance(connection);
        }
    }

    private static synchronized MessageQueueHandler createInstance(UsbInstance connection) {
        MessageQueueHandler newInstance = new MessageQueueHandler(connection, null, null);
        return newInstance;
    }

    /**
     * Returns <b>the</b> instance of this class if it has been created with
     * <link>setNodeConnection</link>, otherwise throws an exception.
     *
     * @return this class instance if instance is not null
     * @throws LsNodeConnectionUnavailable if instance hasn't being created
     */
    public static MessageQueueHandler getInstance() {
        if (instance == null) {
            throw new LsNodeConnectionUnavailable("Instance must be first created with a NodeConnection", 0);
        }
        return instance;
    }

    public static void resetInstance() {
        instance = null;
    }

    /**
     * Both setters must run before setupDefaultSubscription, which reads connection and
     * messageProcessorFactory to build the stream. The null arguments passed by createInstance
     * select the shared parser and a new registry.
     */
    public MessageQueueHandler(UsbInstance connection, ProtocolParser byteMessageHandler, MessageProcessorRegistry messageProcessorFactory) {
        this.connection = connection;
        setByteMessageHandler(byteMessageHandler);
        setMessageProcessorFactory(messageProcessorFactory);

        setupDefaultSubscription();
    }


    private void setMessageProcessorFactory(MessageProcessorRegistry messageProcessorFactory) {
        if (messageProcessorFactory == null) {
            messageProcessorFactory = new MessageProcessorRegistry();
        }
        else {
            log.warn("Overwriting node factory with {}", messageProcessorFactory);
        }
        this.messageProcessorFactory = messageProcessorFactory;
    }

    /**
     * Builds the shared stream of processed node messages and attaches a default subscription that logs them.
     */
    public final void setupDefaultSubscription() {
        // publish with autoConnect(0) connects at once and shares one upstream. The receiver is
        // therefore registered on the connection here, and each later subscriber sees only
        // messages that arrive after it subscribes.
        receivedMessages = getReceivedMessagesEmitter(connection)
                .doOnNext(MessageQueueHandler::ensureNodeInstance)
                .compose(messageProcessorFactory.processMessage())
                .publish()
                .autoConnect(0);

        // log outside of the autoconnect pipeline
        receivedMessages.subscribe(
                MessageQueueHandler::logReceivedMessage,
                MessageQueueHandler::logSubscriptionError);
    }

    void parseAndEmit(FlowableEmitter<NodeMessage> emitter, byte[] byteData) {
        log.trace("Received binary node message");
        boolean foundFullMessage;
        // One buffer may hold several messages back to back. Each pass parses one message and, if
        // bytes remain, loops on the rest. For a 30-byte buffer whose first message uses 12 bytes,
        // processedBytes is 12, so the next pass parses the remaining 18.
        do {
            NodeMessage message = null;
            try {
                message = processReceivedMessage(byteData);
                emitter.onNext(message);

                foundFullMessage = true;
                // Relies on parse having set processedBytes to the number of bytes the message
                // just parsed used.
                int handledBytes = byteMessageHandler.processedBytes;
                if (handledBytes != byteData.length) {

                    // copy into new data array the data not yet processed
                    byte[] newData = Arrays.copyOfRange(byteData, handledBytes, byteData.length);
                    byteData = newData;

                    foundFullMessage = false;
                }
            } catch (LsIncompleteMessage lsnie) {
                log.trace("Incomplete message received, not emitting an event until valid.", lsnie);
                foundFullMessage = true;
            } catch (LsParsingException e) {
                log.error("Error parsing received message, not emitting it", e);
                foundFullMessage = true;
            }

        } while (!foundFullMessage);
    }

    private NodeMessage processReceivedMessage(byte[] byteData) throws LsIncompleteMessage {
        NodeMessage message = byteMessageHandler.parse(byteData);
        Long nodeId = message.getNodeId();
        String className = message.getClass().getSimpleName();

        log.info("Received message from node {} of type {}", nodeId, className);
        log.debug("Content:\n{}", message);
        return message;
    }

    /**
     * Sets the handler used to parse received bytes and to send messages.
     * When null, the shared handler instance is used.
     *
     * @param messageHandler the new message handler
     */
    public final void setByteMessageHandler(ProtocolParser messageHandler) {
        if (messageHandler == null) {
            this.byteMessageHandler = ProtocolParser.getInstance();
        }
        else {
            log.warn("Overwriting node factory with {}", messageHandler);
            this.byteMessageHandler = messageHandler;
        }
    }

    /**
     * Returns the active node connection being used/observed by this class
     *
     * @return the current node connection being used
     */
    public final UsbInstance getNodeConnection() {
        return connection;
    }

    /**
     * Replaces the root observable
     *
     * @param newObservable the new observable
     */
    public final void setReceivedMessagesObserver(Flowable<NodeMessage> newObservable) {
        // Only calls made after the swap use the new stream; the default logging subscription
        // stays on the old one.
        this.receivedMessages = newObservable;
    }

    /**
     * The message is sent at once only when the queue was empty. Otherwise it waits until
     * completeSend or removeMsgFromQueue makes it the head. The send happens outside the lock, so
     * the pause in sendMsg does not hold up other queue access.
     */
    private void enqueueMsg(Message msg) {

        boolean wasEmpty = false;
        synchronized (messageQueue) {
            wasEmpty = messageQueue.isEmpty();
            messageQueue.add(msg);
        }
        if (wasEmpty) {
            sendMsg(msg);
        }
    }

    /**
     * Drops the head and sends the new head, if there is one. On an empty queue it does nothing.
     */
    private void completeSend() {
        Message peek = null;
        synchronized (messageQueue) {
            if (!messageQueue.isEmpty()) {
                messageQueue.remove();
                peek = messageQueue.peek();
            }
        }

        if (peek != null) {
            sendMsg(peek);
        }
    }

    /**
     * Synchronized on the handler, so concurrent sends run one after another. If the pause is
     * interrupted, the interruption is logged and this message is not sent.
     */
    private synchronized void sendMsg(Message msg) {
        try {
            // short pause before each send
            Thread.sleep(50);

            byteMessageHandler.send(connection, msg);

        } catch (InterruptedException e) {
            log.error(e.getMessage());
        }
    }

    private synchronized FlowableTransformer<NodeMessage, NodeMessage> waitReply(final ReplyValidator checker, final long timeoutMillis) {
        return waitReply(checker, timeoutMillis, null);
    }

    private synchronized FlowableTransformer<NodeMessage, NodeMessage> waitReply(final ReplyValidator checker, final long timeoutMillis, final Message msg) {
        // defer builds the chain per subscriber. The timeout covers the first reply and each gap
        // between replies, and when it runs out the stream ends with LsReplyTimeout. Each reply
        // that gets through calls completeSend, which removes the current head and sends the next
        // message.
        return (Flowable<NodeMessage> upstream) -> Flowable.defer(() -> upstream
                .filter(new ExpectedMessageFilter(checker, 0))
                .map(new ResponseChecker(checker, 0))
                .map(new ResponseChecker(checker, 1))
                .filter(new ExpectedMessageFilter(checker, 1))
                .doOnError(MessageQueueHandler::logFilterError)
                .timeout(timeoutMillis, ReplyTimeout.getTimeoutUnit(),
                        Flowable.error(new LsReplyTimeout("Node didn't reply with any of " + checker.getValidReplyTypes() + " before timeout", 0)))
                .doOnNext(this::handleExpectedResponse)
                .doOnError(t -> handleReplyError(t, msg)));
    }

    private static void logFilterError(Throwable e) {
        log.error("Error filtering message response", e);
    }

    private void handleReplyError(Throwable t) {
        completeSend();
    }

    /**
     * With no message, an error just advances the queue. With a message, that message is removed
     * wherever it sits, and the next message is sent only if it was the head.
     */
    private void handleReplyError(Throwable t, Message msg) {
        if (msg == null) {
            handleReplyError(t);
        } else {
            removeMsgFromQueue(msg);
        }
    }

    private void handleExpectedResponse(NodeMessage receivedMsg) {
        log.debug("Successfully received expected response.");
        completeSend();
    }

    private static void logSubscriptionError(Throwable t) {
        logSubscriptionErrorMessage(t);
    }

    private static void logSubscriptionErrorMessage(Throwable t) {
        String errorMessage = t.getMessage();
        log.error("General subscription error - {}", errorMessage);
    }

    private void removeOnCancel(Message msg) {
        removeMsgFromQueue(msg);
    }

    private void enqueueOnSend(Message msg, Subscription subscription) {
        enqueueMsg(msg);
    }

    /**
     * Registers an unknown node id with its prCode the first time a message from that node is
     * seen. This runs before processing, on the message as parsed.
     */
    private static void ensureNodeInstance(NodeMessage receivedMsg) {
        if (!(NodeRegistry.getInstance(null).hasNodeInstance(receivedMsg.getNodeId()))) {
            NodeRegistry.getInstance(null).addNodeInstance(receivedMsg.getNodeId(), receivedMsg.getPrCode());
        }
    }

    private static void logReceivedMessage(NodeMessage lastNodeMessage) {
        logMessageType(lastNodeMessage);
    }

    private static void logMessageType(NodeMessage nodeMessage) {
        String type = nodeMessage.getClass().getSimpleName();
        log.info("General subscription - received {}", type);
    }

    private static ObservableSource<Object> delayObservable(long delayMillis, Observable<Object> o) {
        return o.delay(delayMillis, ReplyTimeout.getTimeoutUnit());
    }

    /**
     * repeatWhen resubscribes to the source each time it completes, after delayMillis. The log
     * line runs once per subscription, not once per repeat.
     */
    private static <T> ObservableSource<T> repeatWithLog(Observable<T> o, long delayMillis) {
        return o.repeatWhen(completed -> delayObservable(delayMillis, completed))
                .doOnSubscribe((v) -> log.info("Periodically sending each {}ms", delayMillis));
    }

    private static <T> ObservableSource<T> deferPeriodically(long delayMillis, Observable<T> o) {

        return deferWithSupplier(delayMillis, o);
    }

    private static <T> ObservableSource<T> deferWithSupplier(long delayMillis, Observable<T> o) {
        return Observable.defer(() -> repeatWithLog(o, delayMillis));
    }


    /**
     * With periodMillis 5000, a source that completes is subscribed again 5 seconds later, and so
     * on until the subscriber disposes.
     */
    public static <T> ObservableTransformer<T, T> toPeriodicRequester(long periodMillis) {
        return (Observable<T> obs) -> deferPeriodically(periodMillis, obs);
    }


    /**
     * Subscribing queues msg, which is sent at once if the queue was empty. Cancelling removes msg
     * from the queue; when firstElement cancels after the first reply, completeSend has already
     * dropped the head, so the removal changes nothing unless msg is still queued.
     */
    public final synchronized Flowable<NodeMessage> sendAndGetMultipleResponses(final Message msg,
                                                                                final ReplyValidator replyChecker,
                                                                                final long timeoutMillis) {
        return receivedMessages
                .doOnSubscribe(subscription -> enqueueOnSend(msg, subscription))
                .compose(waitReply(replyChecker, timeoutMillis, msg))
                .doOnCancel(() -> removeOnCancel(msg));
    }

    /**
     * Uses SHORT, so the reply must arrive within 1000 ms.
     */
    public final Maybe<NodeMessage> sendAndGet(final Message msg, final ReplyValidator checker) {
        return sendAndGet(msg, checker, ReplyTimeout.SHORT.getValue());
    }

    public final synchronized Maybe<NodeMessage> sendAndGet(final Message msg,
                                                            final ReplyValidator checker,
                                                            final long timeoutMillis) {
        // firstElement keeps only the first valid reply and then cancels the rest of the chain.
        return sendAndGetMultipleResponses(msg, checker, timeoutMillis).firstElement();
    }


    /**
     * Listens without sending anything. Because no message is passed to waitReply, a timeout or
     * other error still advances the queue through completeSend.
     */
    public final synchronized Flowable<NodeMessage> getMultipleResponses(final ReplyValidator checker,
                                                                         final long timeoutMillis) {
        return receivedMessages.compose(waitReply(checker, timeoutMillis));
    }


    public final synchronized Maybe<NodeMessage> getResponse(final ReplyValidator checker,
                                                             final long timeoutMillis) {
        return getMultipleResponses(checker, timeoutMillis).firstElement();
    }

    /**
     * The head is matched by identity, and removing it sends the next message. A message further
     * back is removed by equals, and nothing is sent.
     */
    public final void removeMsgFromQueue(Message msg) {
        Message next = null;
        synchronized (messageQueue) {
            if (messageQueue.peek() == msg) {
                messageQueue.remove();
                next = messageQueue.peek();
            } else {
                messageQueue.remove(msg);
            }
        }
        if (next != null) {
            sendMsg(next);
        }
    }

    public final Flowable<NodeMessage> getReceivedMessagesObserver() {
        return receivedMessages;
    }

    public final Flowable<NodeMessage> getReceivedMessagesEmitter(UsbInstance connection) {


        // setupReceiver runs when this Flowable is subscribed, which with autoConnect(0) happens
        // once, right away. BUFFER keeps every message that a slow subscriber has not yet taken.
        FlowableOnSubscribe<NodeMessage> subscriber = emitter -> setupReceiver(connection, emitter);

        // Publish + autoConnect(0) connects right away and does not resubscribe
        // whenever an observer unsubscribes.
        Flowable<NodeMessage> msgPublisher = Flowable.create(subscriber, BackpressureStrategy.BUFFER)
                .publish()
                .autoConnect(0);
        return msgPublisher;
    }

    private void setupReceiver(UsbInstance connection, FlowableEmitter<NodeMessage> flowableEmitter) {
        log.info("Created a new observable thread - {}",  Thread.currentThread().getName());

        // The receiver is given this handler and the emitter. The field holds the most recent
        // receiver, while the cancellable keeps its own reference to this one, so it removes the
        // right callback.
        final MessageReceiver receiver = new MessageReceiver(this, flowableEmitter);
        messageReceiver = receiver;
        // The connection is the USB channel.
        UsbInstance byteConnection = connection;

        // receiver will feed emitter with new node messages when events occur
        byteConnection.setMessageReceivedCallback(messageReceiver);

        // removes messageReceiver as subscribed operator on cancellation (after disposal)
        flowableEmitter.setCancellable(() -> {
            log.warn(
                    "Disposing of message receiver. Won't be processing anymore messages until" +
                            "a resubscription is done.");
            byteConnection.removeMessageReceivedCallback(receiver);
        });
    }

}
