/*
 * Builds the objects that the factory classes in this package hand out. These cover a Retrofit
 * whose base URL is read from the app's private preferences, the WsApiService created from it, the
 * base-node database and its DAO, and platform services. A set of pass-through methods returns
 * each concrete view model as a plain ViewModel for the factory map. The module keeps no field but
 * the Application, so nothing it returns is cached here, and any single-instance behaviour comes
 * from the libraries it calls.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;

import com.google.android.material.datepicker.MaterialDatePicker;

import about.TermsViewModel;
import app.baseadmin.BaseNodeViewModel;
import app.basenode.BaseNodeDao;
import app.conditions.ConditionsViewModel;
import app.input.CryptoHelper;
import app.jalnotia.JalnoTiaViewModel;
import app.sensor.settings.SensorSettingsViewModel;
import app.ralrinex.RalriNexViewModel;
import app.ui.gnss.NodeConfigSyncViewModel;
import api.ApiSingleton;
import belvefen.BelveFenViewModel;
import com.brivano.loadsensing.wsapp.data.local.BaseNodeDatabase;
import settime.SetTimeViewModel;
import com.brivano.loadsensing.wsapp.app.setlastconfig.SetLastConfigViewModel;
import calibrationparam.CalibrationParametersViewModel;
import com.brivano.loadsensing.wsapp.app.welcome.WelcomeScreenViewModel;
import com.brivano.loadsensing.wsapp.usb.UsbInstance;
import com.brivano.loadsensing.wsapp.app.download.DownloadDataViewModel;
import com.brivano.loadsensing.wsapp.app.exportimport.ExportImportViewModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.brivano.loadsensing.wsapp.app.factoryreset.FactoryResetViewModel;
import com.brivano.loadsensing.wsapp.app.firmwareupdate.FirmwareUpdateViewModel;
import api.WsApiService;
import com.brivano.loadsensing.wsapp.app.location.LocationViewModel;
import com.brivano.loadsensing.wsapp.app.main.MainViewModel;
import com.brivano.loadsensing.wsapp.app.radiocoverage.RadioCoverageTestViewModel;
import com.brivano.loadsensing.wsapp.app.reboot.RebootViewModel;
import com.brivano.loadsensing.wsapp.app.setupwizard.ConfigState;
import javax.inject.Provider;
import app.ui.helpers.ViewModelFactory;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.common.api.Api;

import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppModule {

    /** The setting in the app's preference file that holds the update backend's base URL. */
    public static final String PREF_UPDATE_BACKEND_URL = "PREF_UPDATE_BACKEND_URL";

    /**
     * Serves as the Context for preferences, the Retrofit callback executor, the location client
     * and the system-service lookup, and it lives as long as the process.
     */
    public final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    /**
     * Reads the base URL from the preference file on every call, falls back to the default when
     * the key is unset, and builds a new Retrofit each time. Retrofit's builder rejects a base URL
     * whose path does not end in a slash, so a stored value lacking it throws
     * IllegalArgumentException here. Callbacks are delivered through the application's main
     * executor.
     */
    public Retrofit provideRetrofitInstance() {
        return new Retrofit.Builder()
                .baseUrl(provideSharedPreference(application).getString(PREF_UPDATE_BACKEND_URL,
                        "https://mobile-backend.example/industrial/mobile_app/"))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(ContextCompat.getMainExecutor(application))
                .build();
    }

    public Context provideAppContext() {
        return application;
    }

    /**
     * Constructs a new CryptoHelper on every call.
     */
    public CryptoHelper provideCrypt() {
        return new CryptoHelper();
    }

    /**
     * Hands back whatever ApiSingleton.getInstance() returns, typed as UsbInstance, and the module
     * adds no lifetime of its own.
     */
    public UsbInstance provideUsbInstance() {
        return ApiSingleton.getInstance();
    }

    public FirebaseCrashlytics provideFirebaseCrashlytics() {
        return FirebaseCrashlytics.getInstance();
    }

    public FusedLocationProviderClient provideFusedLocationProvider() {
        // reads the location API holder before the client is created
        Api locationApi = LocationServices.API;
        // Builds a new FusedLocationProviderClient from the Application on every call.
        return new FusedLocationProviderClient(application);
    }

    /**
     * getSystemService returns Object, hence the cast, and LOCATION_SERVICE maps to a
     * LocationManager.
     */
    public LocationManager provideLocationManager() {
        return (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Returns a fresh single-date builder each call, whose selection is a Long of UTC
     * milliseconds, so options set by one caller do not carry over to another.
     */
    public MaterialDatePicker.Builder<Long> provideMaterialDatePickerBuilder() {
        return MaterialDatePicker.Builder.datePicker();
    }

    /**
     * Uses the context passed in, not the stored Application. provideRetrofitInstance reads this
     * same file, so a new PREF_UPDATE_BACKEND_URL value applies to each Retrofit built after it is
     * written.
     */
    public SharedPreferences provideSharedPreference(Context ctx) {
        return ctx.getSharedPreferences("com.brivano.loadsensing.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE);
    }

    /**
     * Retrofit.create returns a proxy implementing WsApiService that takes its base URL and
     * converter from the given Retrofit, and it throws IllegalArgumentException if WsApiService is
     * not an interface.
     */
    public WsApiService provideRetrofitClient(Retrofit retrofit) {
        return retrofit.create(WsApiService.class);
    }

    /**
     * Delegates to the companion's getDatabase with the given context, and any reuse of one
     * database is decided there.
     */
    public BaseNodeDatabase provideBaseNodeDatabase(Context context) {
        return BaseNodeDatabase.Companion.getDatabase(context);
    }

    public BaseNodeDao provideBaseNodeDao(BaseNodeDatabase db) { return db.baseNodeDao(); }

    // each view model is handed back as a ViewModel for the factory map
    public ViewModel getLocationViewModel(LocationViewModel wrapper) {
        return wrapper;
    }

    public ViewModel getWelcomeScreenViewModel(WelcomeScreenViewModel wrapper) {
        return wrapper;
    }

    /**
     * Takes and returns a ConditionsViewModel, so the parameter type, not the splash-screen name,
     * decides what this registers.
     */
    public ViewModel getSplashScreenViewModel(ConditionsViewModel wrapper) {
        return wrapper;
    }

    public ViewModel getMainViewModel(MainViewModel wrapper) {
        return wrapper;
    }

    public ViewModel provideBaseAdministratorViewModel(BaseNodeViewModel wrapper) {
        return wrapper;
    }

    public ViewModel getSensorSettingsViewModel(SensorSettingsViewModel wrapper) {
        return wrapper;
    }

    public ViewModel getRalriNexViewModel(RalriNexViewModel wrapper) {
        return wrapper;
    }

    public ViewModel getSetTimeViewModel(SetTimeViewModel wrapper) {
        return wrapper;
    }

    public ViewModel getBelveFenViewModel(BelveFenViewModel wrapper) {
        return wrapper;
    }

    public ViewModel getCalibrationParametersViewModel(CalibrationParametersViewModel wrapper) {
        return wrapper;
    }

    public ViewModel getDownloadDataViewModel(DownloadDataViewModel wrapper) {
        return wrapper;
    }

    public ViewModel getExportImportViewModel(ExportImportViewModel wrapper) {
        return wrapper;
    }

    public ViewModel getFactoryResetViewModel(FactoryResetViewModel wrapper) {
        return wrapper;
    }

    public ViewModel getFirmwareUpdateViewModel(FirmwareUpdateViewModel wrapper) {
        return wrapper;
    }

    public ViewModel getLaserPointViewModel(JalnoTiaViewModel wrapper) {
        return wrapper;
    }

    public ViewModel getRadioCoverageTestViewModel(RadioCoverageTestViewModel wrapper) {
        return wrapper;
    }

    public ViewModel getRebootViewModel(RebootViewModel wrapper) {
        return wrapper;
    }

    public ViewModel getAboutViewModel(TermsViewModel wrapper) {
        return wrapper;
    }

    public ViewModel getGnssNodeConfigSyncViewModel(NodeConfigSyncViewModel wrapper) {
        return wrapper;
    }

    public ViewModel getSetLastConfigViewModel(SetLastConfigViewModel wrapper) {
        return wrapper;
    }

    /**
     * ConfigState is returned as a ViewModel, so it must extend ViewModel for this to compile.
     */
    public ViewModel getSetupWizardViewModel(ConfigState wrapper) {
        return wrapper;
    }



    /**
     * The map keys are ViewModel classes and the values are Provider<ViewModel> instances, so
     * each value must yield an instance of its key class.
     */
    public ViewModelFactory viewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
        // Passes the map on unchanged, and this module keeps no reference to it.
        return new ViewModelFactory(map);
    }
}
