package app.meldador;

import com.brivano.ls.lib.nodes.dynamic.DynamicConfig;
import com.github.jinahya.bit.io.BitInput;

/**
 * A dynamic node's filter config reply. The mappers only read its config; no factory builds it
 * and the code shows neither its amType nor its layout, so it reads no field and config stays null
 * until that is known.
 */
public class FilterConfigMessage extends BaseMessage {

    public DynamicConfig config;

    public FilterConfigMessage(byte[] bytes, int amType) {
        super(bytes, amType);
    }

    @Override
    public void parsePayload(BitInput in) {
    }
}
