package com.brivano.loadsensing.wsapp.app.setupwizard;

/**
 * What the setup wizard's node and cloud work reports to its screens. The cloud V2 steps end
 * their wait for the LoRa session on the events at positions 4, 11, 16, 23 and 25 (the ends of the
 * cloud V2 work, good or bad), so those positions are kept.
 * Guess: the names and the order of the other events are not known.
 */
public enum SetupWizardEvent {
    NONE,
    EDGE_CONFIG_SENT,
    EDGE_CONFIG_ERROR,
    EDGE_LORA_SESSION_ERROR,
    CLOUD_V2_REGISTER_ERROR,
    CLOUD_V1_LOGIN_ERROR,
    CLOUD_V1_REGISTER_ERROR,
    CLOUD_V1_CONFIG_SENT,
    CLOUD_V1_CONFIG_ERROR,
    CLOUD_V1_LORA_SESSION_ERROR,
    CLOUD_V2_LOGIN_SUCCESS,
    CLOUD_V2_LOGIN_ERROR,
    CLOUD_V2_NETWORKS_ERROR,
    CLOUD_V2_NETWORKS_EMPTY,
    CLOUD_V2_REGISTER_SUCCESS,
    CLOUD_V2_CONFIG_SENDING,
    CLOUD_V2_CONFIG_ERROR,
    SAMPLING_RATE_SENT,
    SAMPLING_RATE_ERROR,
    RADIO_OFF_SENT,
    RADIO_OFF_ERROR,
    NO_INTERNET,
    REQUEST_CANCELLED,
    CLOUD_V2_LORA_SESSION_ACTIVATED,
    NODE_NOT_AVAILABLE,
    CLOUD_V2_LORA_SESSION_ERROR
}
