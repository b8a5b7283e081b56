package radiocoverage;

/**
 * Why a radio coverage test stopped; RadioCoverageTestActivity picks its dialog by the ordinal.
 */
public enum RadioErrorType {
    LORA_ACTIVATION_ERROR,
    ONLINE_TEST_ERROR,
    OFFLINE_TEST_ERROR,
    LINK_CHECK_ERROR,
    GET_CONFIG_ERROR,
    CMT_V1_LOGIN_ERROR,
    CMT_V2_LOGIN_ERROR,
    CMT_GATEWAY_OFFLINE_ERROR
}
