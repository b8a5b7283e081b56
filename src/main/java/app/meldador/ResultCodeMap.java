/*
 * Maps numeric result codes to ResultCode values: 0 through 7 in declaration order, then 128 and
 * 129 for the two end-of markers; any other number gives null from get.
 */
package app.meldador;

import java.util.HashMap;

public final class ResultCodeMap extends HashMap<Integer, ResultCode> {
    
    public ResultCodeMap() {
        super();
        this.put(0, ResultCode.OK);
        this.put(1, ResultCode.INVALID_SIZE);
        this.put(2, ResultCode.INVALID_INPUT_PARAM);
        this.put(3, ResultCode.RESET_UNSUCCESSFUL);
        this.put(4, ResultCode.CONFIG_NOT_PRESENT);
        this.put(5, ResultCode.UNKNOWN_CMD);
        this.put(6, ResultCode.UNSUPPORTED_CMD);
        this.put(7, ResultCode.FAILED_CMD);
        this.put(128, ResultCode.END_OF_RECOVER_DATA);
        this.put(129, ResultCode.END_OF_LORA_COV_TEST);
    }
}
