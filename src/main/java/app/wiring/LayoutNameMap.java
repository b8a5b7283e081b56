/*
 * Looks up a layout resource id from a string key of the form "layout/" + layout name + "_0". The
 * static initializer fills the map once with 23 entries. Lookups need the exact key, so an unknown
 * name or one lacking the "_0" suffix gets null from the HashMap.
 */
package app.wiring;

import com.brivano.loadsensing.wsapp.dataharvest.R;

import java.util.HashMap;

public final class LayoutNameMap {
    private LayoutNameMap(){}
    /**
     * An initial capacity of 23 rounds up to a 32-bucket table with a resize threshold of 24 at
     * the default 0.75 load factor, so the 23 puts never rehash. The raw type makes get return
     * Object, so callers must cast the result to Integer.
     */
    public static final HashMap layoutIds = new HashMap<String, Integer>(23);
    static {
        // Each key repeats its R.layout field name; for example, "layout/activity_main_0" maps to
        // R.layout.activity_main.
        layoutIds.put("layout/activity_base_administrator_0", R.layout.activity_base_administrator);
        layoutIds.put("layout/activity_download_data_0", R.layout.activity_download_data);
        layoutIds.put("layout/activity_firmware_update_0", R.layout.activity_firmware_update);
        layoutIds.put("layout/activity_gnss_corrections_coverage_test_0", R.layout.activity_gnss_corrections_coverage_test);
        layoutIds.put("layout/activity_main_0", R.layout.activity_main);
        layoutIds.put("layout/activity_sensor_settings_0", R.layout.activity_sensor_settings);
        layoutIds.put("layout/activity_setup_wizard_0", R.layout.activity_setup_wizard);
        layoutIds.put("layout/activity_take_sample_0", R.layout.activity_take_sample);
        layoutIds.put("layout/activity_welcome_screen_0", R.layout.activity_welcome_screen);
        layoutIds.put("layout/fragment_base_administrator_0", R.layout.fragment_base_administrator);
        layoutIds.put("layout/fragment_corrections_coverage_test_0", R.layout.fragment_corrections_coverage_test);
        layoutIds.put("layout/fragment_download_data_0", R.layout.fragment_download_data);
        layoutIds.put("layout/fragment_gnss_configuration_0", R.layout.fragment_gnss_configuration);
        layoutIds.put("layout/fragment_gnss_sync_configuration_0", R.layout.fragment_gnss_sync_configuration);
        layoutIds.put("layout/fragment_laser_pointing_0", R.layout.fragment_laser_pointing);
        layoutIds.put("layout/fragment_radio_coverage_test_0", R.layout.fragment_radio_coverage_test);
        layoutIds.put("layout/fragment_set_last_config_0", R.layout.fragment_set_last_config);
        layoutIds.put("layout/toolbar_back_button_0", R.layout.toolbar_back_button);
        layoutIds.put("layout/toolbar_back_button_with_clear_0", R.layout.toolbar_back_button_with_clear);
        layoutIds.put("layout/toolbar_close_button_0", R.layout.toolbar_close_button);
        layoutIds.put("layout/toolbar_get_location_0", R.layout.toolbar_get_location);
        layoutIds.put("layout/toolbar_main_0", R.layout.toolbar_main);
        layoutIds.put("layout/toolbar_splash_0", R.layout.toolbar_splash);
    }
}
