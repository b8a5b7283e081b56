/*
 * Builds historic CSV data for message batches from LSG7ACL_BILH_VIB node models. At construction
 * it picks a helper keyed on the output parameter the batches share, then forwards header, row and
 * file-name requests to it. The constructor checks, in order, the node model, a non-empty list, a
 * single distinct output parameter, and a PPV or MTVV value; a failed check throws
 * LsRuntimeException. Readings formats go through the inherited dynamic-lines path, and other
 * formats use the helper's own table.
 */
package app.csv;

import com.brivano.ls.lib.exceptions.LsRuntimeException;
import com.brivano.ls.lib.nodes.NodeType;

import java.util.List;

import app.csv.message.MessageBatch;

public final class DynamicHistoricData extends HistoricData<MessageBatch> {
    /**
     * Set once by the constructor to a PpvHistoricData or MtvvHistoricData; every overridden
     * method reads it.
     */
    public HistoricData2 delegate;

    public DynamicHistoricData(List<MessageBatch> messages, long nodeId, long logger, String nodeModel, FormatType formatType) {
        super(messages, nodeId, logger, nodeModel, formatType);

        if (!NodeType.LSG7ACL_BILH_VIB.containsModel(nodeModel)) {
            throw new LsRuntimeException("Can't build historic data for " + DynamicHistoricData.class.getSimpleName() + "for node type" + nodeModel + ".", 0);
        }

        if (messages.isEmpty()) {
            throw new LsRuntimeException("Empty message list", 0);
        }

        // Null counts as a value of its own here, so a list mixing null and PPV has two distinct
        // values and is rejected, while an all-null list gets past this check.
        if (messages.stream().map(m -> m.outputParameter).distinct().count() > 1) {
            throw new LsRuntimeException("Message list has different output parameter type", 0);
        }

        var outputParameter = messages.get(0).outputParameter;

        // A null outputParameter, or one other than PPV or MTVV, is rejected.
        if (outputParameter != null) {
            // The null guard is needed because a switch on a null enum throws NullPointerException
            // instead of reaching the default branch.
            switch (outputParameter) {
                case PPV:
                    this.delegate = new PpvHistoricData(messages, nodeId, formatType);
                    break;
                case MTVV:
                    this.delegate = new MtvvHistoricData(messages, nodeId, formatType);
                    break;
                default:
                    break;
            }
        }

        if (this.delegate == null) {
            throw new LsRuntimeException("Unsupported output parameter type " + outputParameter, 0);
        }
    }

    @Override
    public String[] getColumnHeadersWithoutTime() {
        return this.delegate.getColumnHeadersWithoutTime();
    }

    @Override
    public List<String[]> getDataLinesForDynamic(int endpointA, int endpointB, int sampleCount) {
        // Which path runs depends on the helper's format type, not on the one passed to this
        // constructor.
        if (this.delegate.getFormatType() == FormatType.READINGS || this.delegate.getFormatType() == FormatType.READINGS_V1) {
            return super.getDataLinesForDynamic(endpointA, endpointB, sampleCount);
        } else {
            return this.delegate.getDataLines(endpointA, endpointB);
        }
    }

    /**
     * Returns an empty row for any batch; rows with content come from the three-argument overload.
     */
    public String[] getSingleDataLineWithoutTime(MessageBatch received) {
        return new String[0];
    }

    @Override
    public String[] getSingleDataLineWithoutTime(MessageBatch received, int endpointA, int endpointB) {
        return this.delegate.getSingleDataLineWithoutTime(received, endpointA, endpointB);
    }

    @Override
    public String getFileTypeName() {
        return this.delegate.getFileTypeName();
    }
}
