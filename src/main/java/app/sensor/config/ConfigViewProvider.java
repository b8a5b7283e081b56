package app.sensor.config;

import androidx.fragment.app.Fragment;

/**
 * Interface used to provide the fragment instance for the configuration view
 */
public interface ConfigViewProvider {
    /**
     * SensorModelInfo holds providers in a transient field, so a provider is never serialized with
     * it.
     */
    Fragment getFragmentInstance();
}
