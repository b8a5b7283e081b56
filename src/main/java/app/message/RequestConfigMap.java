/*
 * An EnumMap from each ConfigType to the numeric code that RequestConfigMessage writes, as a
 * short, into its request body. The constructor fills in a code for every constant. Several codes
 * match the AM type of the message that sets that configuration: VW_CH_CONFIG is 128 as in
 * VWConfigMessage, VW_THRESHOLD 150, PICO_CONFIG 147, and DIG_POWER_SUPPLY_THRESHOLD 149.
 */
package app.message;

import java.util.EnumMap;

@SuppressWarnings("serial" )
public class RequestConfigMap extends EnumMap <ConfigType, Integer> {

    /**
     * Callers pass ConfigType.class; RequestConfigMessage builds the single shared instance.
     */
    public RequestConfigMap(Class<ConfigType> keyType ) {
        super( keyType );

        put( ConfigType.LORA_GENERAL, 132 );
        put( ConfigType.LORA_CHANNEL_GROUP_0, 133 );
        put( ConfigType.LORA_DOWN_CHANNELS, 142 );
        put( ConfigType.LORA_SLOT_TIME, 144 );
        put( ConfigType.SAMPLING_RATE, 130 );
        put( ConfigType.INC_CALIBRATION, 146 );
        put( ConfigType.LORA_NET_ID, 141 );
        put( ConfigType.LORA_JOIN, 148 );
        put( ConfigType.INC360_CH_CONFIG, 154);
        put( ConfigType.INC360_CALIBRATION, 152);
        put( ConfigType.INC360_ALARM_CH_CONFIG, 155);
        put( ConfigType.VW_CH_CONFIG, 128);
        put( ConfigType.VW_THRESHOLD, 150);
        put( ConfigType.LASERTIL90_CH_CONFIG, 153);
        put( ConfigType.ANALOG_CONFIG, 143);
        put( ConfigType.PICO_CONFIG, 147);
        put( ConfigType.DIG_CONFIG, 145);
        put( ConfigType.DIG_GENERIC_MODBUS_INSTRUCTIONS, 151);
        put( ConfigType.DIG_CUSTOM_COMMAND, 7);
        put( ConfigType.DIG_POWER_SUPPLY_THRESHOLD, 149);
        put( ConfigType.DYNAMIC_CONFIG, 158);
        put( ConfigType.GNSS_CONFIG, 159);
        put( ConfigType.GNSS_BASE_POSITION_CONFIG, 161);
        put( ConfigType.GNSS_CORR_CH_CONFIG, 163);
        put( ConfigType.GNSS_CORR_KEYS_CONFIG, 162);
    }

}
