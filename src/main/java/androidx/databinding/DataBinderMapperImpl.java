/*
 * Links the app's data-binding layouts to their binding classes in two steps. getLayoutId turns
 * the tag on a layout's root view into a layout id, and getDataBinder builds the binding for that
 * id around the root view. A layout missing from either lookup gets no binding, because
 * getLayoutId then returns 0 and getDataBinder returns null. convertBrIdToString names the one
 * binding variable known here.
 */
package androidx.databinding;

import android.view.View;

import com.brivano.loadsensing.wsapp.dataharvest.R;

import app.databinding.ActivityDownloadDataBindingImpl;
import app.databinding.ActivityTakeSampleBindingImpl;
import app.databinding.ActivitySetupWizardBindingImpl;
import app.databinding.ActivitySensorSettingsBindingImpl;
import app.databinding.AppVersionToolbarBinding;
import app.databinding.BaseConfigSyncBinding;
import app.databinding.CloseButtonToolbarBinding;
import app.databinding.CorrectionsCoverageTestTextBlockBinding;
import app.databinding.FragmentDownloadDataBindingImpl;
import app.databinding.FragmentLaserPointingBindingImpl;
import app.databinding.FragmentRadioCoverageTestBindingImpl;
import app.databinding.SetLastConfigFragmentBindingImpl;
import app.databinding.GnssConfigurationBindingImpl;
import app.databinding.GnssCorrectionsCoverageTestBindingImpl;
import app.databinding.NodeDetailsBinding;
import app.databinding.SplashVersionBindingImpl;
import app.databinding.ToolbarBackButtonBindingImpl;
import app.databinding.ToolbarButtonBinding;
import databinding.ActivityMainBindingImpl;
import databinding.ActivityWelcomeScreenBindingImpl;

/**
 * The app's binder mapper. DataBindingUtil creates it by this name and asks it for the binding of
 * each data-binding layout it inflates or binds, including layouts included by another one. Each
 * such layout's root view carries the tag "layout/NAME_0".
 * A layout whose binding class is added here needs one line in each lookup below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Compares layoutId with each layout in turn and builds the class paired with the first match,
     * around the given root view and component. Class names do not always follow the layout names
     * (fragment_base_administrator builds NodeDetailsBinding), so the pairs written here decide
     * which class is built.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.fragment_gnss_configuration) {
            return new GnssConfigurationBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_gnss_sync_configuration) {
            return new BaseConfigSyncBinding(component, view);
        } else if (layoutId == R.layout.fragment_base_administrator) {
            return new NodeDetailsBinding(component, view);
        } else if (layoutId == R.layout.fragment_corrections_coverage_test) {
            return new CorrectionsCoverageTestTextBlockBinding(component, view);
        } else if (layoutId == R.layout.activity_gnss_corrections_coverage_test) {
            return new GnssCorrectionsCoverageTestBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_download_data) {
            return new FragmentDownloadDataBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_download_data) {
            return new ActivityDownloadDataBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_take_sample) {
            return new ActivityTakeSampleBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_radio_coverage_test) {
            return new FragmentRadioCoverageTestBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_set_last_config) {
            return new SetLastConfigFragmentBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_laser_pointing) {
            return new FragmentLaserPointingBindingImpl(component, view);
        } else if (layoutId == R.layout.toolbar_back_button) {
            return new ToolbarBackButtonBindingImpl(component, view);
        } else if (layoutId == R.layout.toolbar_close_button) {
            return new CloseButtonToolbarBinding(component, view);
        } else if (layoutId == R.layout.toolbar_get_location) {
            return new ToolbarButtonBinding(component, view);
        } else if (layoutId == R.layout.activity_main) {
            return new ActivityMainBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_welcome_screen) {
            return new ActivityWelcomeScreenBindingImpl(component, view);
        } else if (layoutId == R.layout.toolbar_main) {
            return new AppVersionToolbarBinding(component, view);
        } else if (layoutId == R.layout.activity_setup_wizard) {
            return new ActivitySetupWizardBindingImpl(component, view);
        } else if (layoutId == R.layout.toolbar_splash) {
            return new SplashVersionBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_sensor_settings) {
            return new ActivitySensorSettingsBindingImpl(component, view);
        }
        // Any other id gets null.
        return null;
    }

    /**
     * Only layouts with a merge root bind several views; the app has none.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * The layout id named by a root tag "layout/NAME_0", or 0 when it is not one of the app's
     * data-binding layouts.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag is turned into the empty string because a switch on a null String throws
        // NullPointerException; the empty string then falls to default and gives 0.
        switch (tag == null ? "" : tag) {
            // Strings in a switch are compared with equals, so each tag must match exactly.
            // Example: "layout/activity_main_0" gives R.layout.activity_main, which getDataBinder
            // then builds as ActivityMainBindingImpl.
            case "layout/fragment_gnss_configuration_0":
                return R.layout.fragment_gnss_configuration;
            case "layout/fragment_gnss_sync_configuration_0":
                return R.layout.fragment_gnss_sync_configuration;
            case "layout/fragment_base_administrator_0":
                return R.layout.fragment_base_administrator;
            case "layout/fragment_corrections_coverage_test_0":
                return R.layout.fragment_corrections_coverage_test;
            case "layout/activity_gnss_corrections_coverage_test_0":
                return R.layout.activity_gnss_corrections_coverage_test;
            case "layout/fragment_download_data_0":
                return R.layout.fragment_download_data;
            case "layout/activity_download_data_0":
                return R.layout.activity_download_data;
            case "layout/activity_take_sample_0":
                return R.layout.activity_take_sample;
            case "layout/fragment_radio_coverage_test_0":
                return R.layout.fragment_radio_coverage_test;
            case "layout/fragment_set_last_config_0":
                return R.layout.fragment_set_last_config;
            case "layout/fragment_laser_pointing_0":
                return R.layout.fragment_laser_pointing;
            case "layout/toolbar_back_button_0":
                return R.layout.toolbar_back_button;
            case "layout/toolbar_close_button_0":
                return R.layout.toolbar_close_button;
            case "layout/toolbar_get_location_0":
                return R.layout.toolbar_get_location;
            case "layout/activity_main_0":
                return R.layout.activity_main;
            case "layout/activity_welcome_screen_0":
                return R.layout.activity_welcome_screen;
            case "layout/toolbar_main_0":
                return R.layout.toolbar_main;
            case "layout/activity_setup_wizard_0":
                return R.layout.activity_setup_wizard;
            case "layout/toolbar_splash_0":
                return R.layout.toolbar_splash;
            case "layout/activity_sensor_settings_0":
                return R.layout.activity_sensor_settings;
            default:
                // 0 is never a valid resource id, so a caller can tell an unknown tag from a real
                // layout.
                return 0;
        }
    }

    /**
     * The name of a binding variable id; radioCoverageViewModel (5) is the app's only variable.
     */
    @Override
    public String convertBrIdToString(int id) {
        // Any other id, including 0, gets null.
        return id == 5 ? "radioCoverageViewModel" : null;
    }
}
