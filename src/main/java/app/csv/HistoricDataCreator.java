package app.csv;

import java.util.List;

import app.meldador.AbstractMessage;

/**
 * Interface of objects that can return new instances of other objects
 */
public interface HistoricDataCreator
{
        /**
         * Creates a new {@link HistoricData} instance
         *
         * @param msgs      Messages to include in the file
         * @param nodeId    Node ID of the node
         * @param gatewayId Gateway ID of the node
         * @param model     Model of the node
         * @return A new CSV file builder for the node, type of messages and configuration that would include
         * the given date/time if requested
         */
        HistoricData get(List msgs, long nodeId, long gatewayId, String model, FormatType extraParam);
}
