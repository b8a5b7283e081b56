/*
 * Builds the V1 form of the 158-type configuration message. It writes 4 bits holding 1, the output
 * parameter in 3 bits and the alert-mode flag as one bit (1 when on). It then appends the V1
 * payload that ParserFactory.getParserV1 selects, into the same bitOutput.
 */
package app.payload;

import com.brivano.ls.lib.exceptions.LsInvalidAlgorithmException;
import com.brivano.ls.lib.nodes.dynamic.DynamicConfig;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import app.message.AbstractMessage;
import firmware.BaseNodeCallback;

public final class InDynamicAlgorithmConfigMessageV1
    extends AbstractMessage {

  public static final Logger logger =
      LoggerFactory.getLogger(InDynamicAlgorithmConfigMessageV1.class);

  public static final BaseNodeCallback header = new BaseNodeCallback(3, 2, null);

  public InDynamicAlgorithmConfigMessageV1(DynamicConfig config) {
    super(158);

    try {
      bitOutput.writeInt(true, 4, 1);

      bitOutput.writeInt(true, 3, config.getOutputParameter().getValue());
      bitOutput.writeInt(true, 1, (config.isAlertMode()) ? 1 : 0);

      // NO_OUTPUT gets no payload. A parameter with no V1 parser throws, and that exception, like
      // an IO error, is only logged.
      if (config.getOutputParameter() != DynamicConfig.OutputParameter.NO_OUTPUT) {
        PayloadParser parser =
            ParserFactory.getParserV1(config.getOutputParameter());

        parser.parsePayload(bitOutput, config);
      }

    } catch (IOException | LsInvalidAlgorithmException e) {
      logger.error(
          "An error sending InDynamicAlgorithmConfigMessageV1: {}",
          e.getMessage(),
          e);
    }

  }

}
