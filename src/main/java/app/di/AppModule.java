package app.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;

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
import setlastconfig.SetLastConfigViewModel;
import calibrationparam.CalibrationParametersViewModel;
import welcomescreen.WelcomeScreenViewModel;
import usbdevice.UsbInstance;
import downloaddata.DownloadDataViewModel;
import exportimport.ExportImportViewModel;
import crashlytics.SettingsRepository;
import factoryreset.FactoryResetViewModel;
import firmwareupdate.FirmwareUpdateViewModel;
import api.WsApiService;
import getlocation.LocationViewModel;
import main.MainViewModel;
import radiocoveragetest.RadioCoverageTestViewModel;
import rebootnode.RebootViewModel;
import setupwizard.XtrmViewModel;
import inject.ContextProvider;
import app.ui.helpers.ViewModelFactory;
import location.FusedLocationClient;
import location.LocationApiHolder;
import gms.ServiceApi;

import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppModule {

    public final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    public Retrofit provideRetrofitInstance() {
        // Retrofit rejects a base URL whose path does not end in "/", so keep the trailing slash
        // if the URL changes.
        return new Retrofit.Builder()
                .baseUrl("https://mobile-backend.example/industrial/mobile_app/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * The Application is returned as the Context, so holders of this Context keep the application
     * alive rather than any single activity.
     */
    public Context provideAppContext() {
        return application;
    }

    public CryptoHelper provideCrypt() {
        // A new CryptoHelper on every call; callers that need shared state must keep one instance
        // themselves.
        return new CryptoHelper();
    }

    public UsbInstance provideUsbInstance() {
        return ApiSingleton.getInstance();
    }

    public SettingsRepository provideFirebaseCrashlytics() {
        return SettingsRepository.getInstance();
    }

    public FusedLocationClient provideFusedLocationProvider() {
        // reads the location API holder before the client is created
        ServiceApi locationApi = LocationApiHolder.API;
        return new FusedLocationClient(application);
    }

    public LocationManager provideLocationManager() {
        // getSystemService returns Object, hence the cast to LocationManager.
        return (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
    }

    public MaterialDatePicker.Builder<Long> provideMaterialDatePickerBuilder() {
        return MaterialDatePicker.Builder.datePicker();
    }

    public SharedPreferences provideSharedPreference(Context ctx) {
        // Preferences are keyed by this file name. Renaming it opens a different, empty file and
        // leaves earlier stored values unread. MODE_PRIVATE keeps the file to this app.
        return ctx.getSharedPreferences("com.brivano.loadsensing.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE);
    }

    public WsApiService provideRetrofitClient(Retrofit retrofit) {
        // Retrofit.create returns a new proxy for WsApiService on each call, built on the Retrofit
        // instance passed in.
        return retrofit.create(WsApiService.class);
    }

    public BaseNodeDatabase provideBaseNodeDatabase(Context context) {
        return BaseNodeDatabase.Companion.getDatabase(context);
    }

    /**
     * The DAO comes from the database passed in, so it shares that database's lifetime.
     */
    public BaseNodeDao provideBaseNodeDao(BaseNodeDatabase db) { return db.baseNodeDao(); }

    // each view model is handed back as a ViewModel for the factory map
    public ViewModel getLocationViewModel(LocationViewModel wrapper) {
        return wrapper;
    }

    public ViewModel getWelcomeScreenViewModel(WelcomeScreenViewModel wrapper) {
        return wrapper;
    }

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

    public ViewModel getSetupWizardViewModel(XtrmViewModel wrapper) {
        return wrapper;
    }



    /**
     * The map keys are ViewModel classes and the values are untyped ContextProvider instances, so
     * each value must yield an instance of its key class.
     */
    public ViewModelFactory viewModelFactory(Map<Class<? extends ViewModel>, ContextProvider> map) {
        return new ViewModelFactory(map);
    }
}
