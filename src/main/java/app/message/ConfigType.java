/*
 * Lists the kinds of configuration that can be requested from a node. RequestConfigMap gives each
 * constant its request code, and RequestConfigMessage looks codes up by constant, so each constant
 * needs a map entry.
 */
package app.message;

public enum ConfigType {

    // Lora related
    LORA_GENERAL,
    LORA_CHANNEL_GROUP_0,
    LORA_DOWN_CHANNELS,
    LORA_SLOT_TIME,
    LORA_NET_ID,

    // General
    SAMPLING_RATE,
    INC_CALIBRATION,
    LORA_JOIN,


    INC360_CH_CONFIG,
    INC360_CALIBRATION,
    INC360_ALARM_CH_CONFIG,
    LASERTIL90_CH_CONFIG,

    VW_CH_CONFIG,
    VW_THRESHOLD,

    ANALOG_CONFIG,
    PICO_CONFIG,
    DYNAMIC_CONFIG,

    GNSS_CONFIG,

    GNSS_BASE_POSITION_CONFIG,
    GNSS_CORR_CH_CONFIG,
    GNSS_CORR_KEYS_CONFIG,

    DIG_CONFIG,
    DIG_GENERIC_MODBUS_INSTRUCTIONS,
    DIG_CUSTOM_COMMAND,
    DIG_POWER_SUPPLY_THRESHOLD
}
