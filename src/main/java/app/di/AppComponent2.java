/*
 * Wires the app's dependency graph by hand. The constructor builds every provider once, in
 * dependency order, from the AppModule and the generated factories, and each inject method then
 * copies values out of those providers into the target's fields. A provider that feeds others must
 * be created first, because each factory is handed the provider references as they stand at create
 * time. The view-model providers are gathered into one map keyed by view-model class, and that map
 * feeds the ViewModelFactory provider that many screens receive. Some inject methods set nothing.
 */
package app.di;

import about.PolicyFragment;
import about.TermsViewModel;
import api.WsApiService;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import about.TermsViewModelFactory;
import android.content.Context;
import android.content.SharedPreferences;
import androidx.lifecycle.ViewModel;
import app.baseadmin.BaseNodeViewModel;
import app.basenode2.BaseNodeRepository;
import app.basenode2.BaseNodeRepositoryFactory;
import app.conditions.ConditionsFragment;
import app.conditions.ConditionsViewModel;
import app.conditions.ConditionsViewModelFactory;
import app.input.CryptoHelper;
import app.jalnotia.JalnoTiaViewModel;
import app.jalnotia.JalnoTiaViewModelFactory;
import app.ralrinex.RalriNexViewModel;
import app.sensor.settings.SensorSettingsViewModel;
import app.ui.gnss.GnssRalriNexFragment;
import app.ui.gnss.NodeConfigSyncViewModel;
import app.ui.gnss.NodeSyncViewModelFactory;
import app.ui.helpers.ViewModelFactory;
import belvefen.BelveFenViewModel;
import calibrationparam.CalibrationParametersViewModel;
import com.brivano.loadsensing.wsapp.app.download.DownloadDataViewModel;
import com.brivano.loadsensing.wsapp.app.exportimport.ExportImportViewModel;
import com.brivano.loadsensing.wsapp.app.factoryreset.FactoryResetViewModel;
import com.brivano.loadsensing.wsapp.app.firmwareupdate.FirmwareUpdateViewModel;
import com.brivano.loadsensing.wsapp.app.location.LocationViewModel;
import com.brivano.loadsensing.wsapp.app.main.MainViewModel;
import com.brivano.loadsensing.wsapp.app.radiocoverage.RadioCoverageTestViewModel;
import com.brivano.loadsensing.wsapp.app.reboot.RebootViewModel;
import com.brivano.loadsensing.wsapp.app.setlastconfig.SetLastConfigViewModel;
import com.brivano.loadsensing.wsapp.app.setupwizard.ConfigState;
import com.brivano.loadsensing.wsapp.app.setupwizard.ConfigStateFactory;
import com.brivano.loadsensing.wsapp.app.welcome.WelcomeScreenViewModel;
import com.brivano.loadsensing.wsapp.ui.fragments.AdvancedRadioOptionsFragment;
import com.brivano.loadsensing.wsapp.ui.fragments.CloudV1LoginFragment;
import com.brivano.loadsensing.wsapp.ui.fragments.CloudV2LoginFragment;
import com.brivano.loadsensing.wsapp.ui.fragments.CloudV2NetworkTokenFragment;
import com.brivano.loadsensing.wsapp.ui.fragments.CloudV2NetworksListFragment;
import com.brivano.loadsensing.wsapp.ui.fragments.CmtCloudTypeFragment;
import com.brivano.loadsensing.wsapp.ui.fragments.ExportConfigFileFragment;
import com.brivano.loadsensing.wsapp.ui.fragments.ExportImportMenuFragment;
import com.brivano.loadsensing.wsapp.ui.fragments.ImportAndApplyConfigFileFragment;
import com.brivano.loadsensing.wsapp.ui.fragments.ImportConfigFileFragment;
import com.brivano.loadsensing.wsapp.ui.fragments.NetworkIdFragment;
import com.brivano.loadsensing.wsapp.ui.fragments.NetworkSizeFragment;
import com.brivano.loadsensing.wsapp.ui.fragments.NodeConfiguredFragment;
import com.brivano.loadsensing.wsapp.ui.fragments.NodeReadingFragment;
import com.brivano.loadsensing.wsapp.ui.fragments.RadioTypeFragment;
import com.brivano.loadsensing.wsapp.ui.fragments.RecommendationAddLocationFragment;
import com.brivano.loadsensing.wsapp.ui.fragments.RegionFragment;
import com.brivano.loadsensing.wsapp.ui.fragments.ReleaseNotesFragment;
import com.brivano.loadsensing.wsapp.ui.fragments.SamplingRateFragment;
import com.brivano.loadsensing.wsapp.ui.screens.aboutscreen.AboutFragment;
import com.brivano.loadsensing.wsapp.ui.screens.baseadministrator.BaseAdministratorActivity;
import com.brivano.loadsensing.wsapp.ui.screens.baseadministrator.BaseAdministratorFragment;
import com.brivano.loadsensing.wsapp.ui.screens.belvefen.BelveFenActivity;
import com.brivano.loadsensing.wsapp.ui.screens.belvefen.BelveFenFragment;
import com.brivano.loadsensing.wsapp.ui.screens.belvefen.BelveFenPerformingFragment;
import com.brivano.loadsensing.wsapp.ui.screens.calibrationparam.CalibrationParametersActivity;
import com.brivano.loadsensing.wsapp.ui.screens.correctionscoveragetest.GnssCorrectionsCoverageTestActivity;
import com.brivano.loadsensing.wsapp.ui.screens.correctionscoveragetest.GnssCorrectionsCoverageTestFragment;
import com.brivano.loadsensing.wsapp.ui.screens.correctionscoveragetest.GnssCorrectionsCoverageTestPerformingFragment;
import com.brivano.loadsensing.wsapp.ui.screens.downloaddata.DownloadDataActivity;
import com.brivano.loadsensing.wsapp.ui.screens.downloaddata.DownloadDataFragment;
import com.brivano.loadsensing.wsapp.ui.screens.downloaddata.DownloadDataPerformingFragment;
import com.brivano.loadsensing.wsapp.ui.screens.exportimport.ExportImportActivity;
import com.brivano.loadsensing.wsapp.ui.screens.factoryreset.FactoryResetActivity;
import com.brivano.loadsensing.wsapp.ui.screens.factoryreset.FactoryResetFragment;
import com.brivano.loadsensing.wsapp.ui.screens.factoryreset.FactoryResetPerformingFragment;
import com.brivano.loadsensing.wsapp.ui.screens.firmwareupdate.FirmwareUpdateActivity;
import com.brivano.loadsensing.wsapp.ui.screens.firmwareupdate.FirmwareUpdateMainFragment;
import com.brivano.loadsensing.wsapp.ui.screens.firmwareupdate.UpdateFirmwareFragment;
import com.brivano.loadsensing.wsapp.ui.screens.getlocation.GetLocationActivity;
import com.brivano.loadsensing.wsapp.ui.screens.googleplayscreen.GooglePlayUpdateFragment;
import com.brivano.loadsensing.wsapp.ui.screens.laserpointingmode.JalnoTiaActivity;
import com.brivano.loadsensing.wsapp.ui.screens.laserpointingmode.JalnoTiaFragment;
import com.brivano.loadsensing.wsapp.ui.screens.laserpointingmode.LaserPointPerformingFragment;
import com.brivano.loadsensing.wsapp.ui.screens.main.MainActivity;
import com.brivano.loadsensing.wsapp.ui.screens.main.MoreNodeInfoFragment;
import com.brivano.loadsensing.wsapp.ui.screens.radiocoveragetest.RadioCoverageTestActivity;
import com.brivano.loadsensing.wsapp.ui.screens.radiocoveragetest.RadioCoverageTestFragment;
import com.brivano.loadsensing.wsapp.ui.screens.radiocoveragetest.RadioCoverageTestPerformingFragment;
import com.brivano.loadsensing.wsapp.ui.screens.ralrinex.RalriNexActivity;
import com.brivano.loadsensing.wsapp.ui.screens.ralrinex.RalriNexFragment;
import com.brivano.loadsensing.wsapp.ui.screens.ralrinex.RalriNexPerformingFragment;
import com.brivano.loadsensing.wsapp.ui.screens.rebootnode.RebootNodeActivity;
import com.brivano.loadsensing.wsapp.ui.screens.rebootnode.RebootNodeFragment;
import com.brivano.loadsensing.wsapp.ui.screens.rebootnode.RebootNodePerformingFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.SensorSettingsActivity;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.SensorSettingsFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.analog.AnalogChannelConfigurationFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.dig.AddressesListFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.dig.DigConfigurationFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.dig.DigGenericModBusConfigurationFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.dig.DigGeoflexConfigurationFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.dig.DigGeosenseConfigurationFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.dig.DigManufacturersListFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.dig.DigMdtConfigurationFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.dig.DigMeasurandConfigurationFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.dig.DigRstConfigurationFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.dig.DigSisgeoLegacyConfigurationFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.dig.DigSisgeoV3ConfigurationFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.dig.DigYieldpointConfigurationFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.dynamic.DynamicConfigurationFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.gnss.GnssConfigurationFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.gnss.GnssNodeConfigurationSyncFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.inc360alarm.INC360AlarmAxisConfigurationFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.lasertil90.LaserTil90eConfigurationFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.pnode.PicoChannelConfigurationFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.vw.VWAdvancedSettingsFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.vw.VWChannelConfigurationFragment;
import com.brivano.loadsensing.wsapp.ui.screens.setlastconfig.SetLastConfigActivity;
import com.brivano.loadsensing.wsapp.ui.screens.setlastconfig.SetLastConfigFragment;
import com.brivano.loadsensing.wsapp.ui.screens.settime.SetTimeActivity;
import com.brivano.loadsensing.wsapp.ui.screens.settime.SetTimeFragment;
import com.brivano.loadsensing.wsapp.ui.screens.settime.SetTimePerformingFragment;
import com.brivano.loadsensing.wsapp.ui.screens.setupwizard.SetupWizardActivity;
import com.brivano.loadsensing.wsapp.ui.screens.splashscreen.SplashScreenActivity;
import com.brivano.loadsensing.wsapp.ui.screens.welcomescreen.WelcomeScreenActivity;
import com.brivano.loadsensing.wsapp.usb.UsbInstance;
import com.google.android.material.datepicker.MaterialDatePicker;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import java.util.Map;
import javax.inject.Provider;
import settime.SetTimeViewModel;

/**
 * The injection component: its providers are built once from the AppModule and the factories,
 * and each inject sets the target's @Inject fields from them. The view models are handed out by
 * the ViewModelFactory from the map of view-model classes to their providers.
 */
public final class AppComponent2 implements AppComponent {
  /**
   * The module passed in; initialize works from its parameter, which is this same object.
   */
  public final AppModule appModule;

  public final AppComponent2 appComponent2 = this;

  /**
   * Application context. The shared-preference provider and the base-node database chain are built
   * on it, and several targets take it directly.
   */
  public Provider<Context> provideAppContextProvider;

  /**
   * Built from the context provider, so it must be created after that provider.
   */
  public Provider<SharedPreferences> provideSharedPreferenceProvider;

  /**
   * Supplies the CryptoHelper that the login, network-token, network-id and setup-state code
   * receive, under different field names.
   */
  public Provider<CryptoHelper> provideCryptProvider;

  /**
   * Read only by the welcome screen: by its view model and by its activity's usbStatus field.
   */
  public Provider<UsbInstance> provideUsbInstanceProvider;

  /**
   * Only the download-data and GNSS configuration fragments take this builder.
   */
  public Provider<MaterialDatePicker.Builder<Long>> provideMaterialDatePickerBuilderProvider;

  /**
   * Its only consumer here is the sensor-settings view-model factory.
   */
  public Provider<FirebaseCrashlytics> provideFirebaseCrashlyticsProvider;

  /**
   * Built from a Retrofit instance provider that is not kept as a field; the welcome-screen view
   * model is its only consumer here.
   */
  public Provider<WsApiService> provideRetrofitClientProvider;

  /**
   * A typed provider; the splash-screen provider below wraps it, and only that wrapper goes into
   * the view-model map.
   */
  public Provider<ConditionsViewModel> conditionsViewModelProvider;

  /**
   * These two typed providers are each wrapped by a module factory below, and only the wrappers
   * reach the map.
   */
  public Provider<SetTimeViewModel> setTimeViewModelProvider;

  public Provider<RalriNexViewModel> ralriNexViewModelProvider;

  /**
   * Each Provider<ViewModel> from here on comes from a module factory that takes a typed provider
   * and yields one of the base type, so all of them fit the map's value type. This one is keyed by
   * LocationViewModel.class.
   */
  public Provider<ViewModel> getLocationViewModelProvider;

  public Provider<ViewModel> getWelcomeScreenViewModelProvider;

  /**
   * Keyed by ConditionsViewModel.class and backed by conditionsViewModelProvider, not by a
   * splash-screen class.
   */
  public Provider<ViewModel> getSplashScreenViewModelProvider;

  /**
   * Keyed by MainViewModel.class; each call of its lambda builds a MainViewModel from the context.
   */
  public Provider<ViewModel> getMainViewModelProvider;

  /**
   * Keyed by BaseNodeViewModel.class and backed by the base-node repository chain.
   */
  public Provider<ViewModel> provideBaseAdministratorViewModelProvider;

  public Provider<ViewModel> getSensorSettingsViewModelProvider;

  public Provider<ViewModel> getRalriNexViewModelProvider;

  public Provider<ViewModel> getSetTimeViewModelProvider;

  public Provider<ViewModel> getBelveFenViewModelProvider;

  public Provider<ViewModel> getCalibrationParametersViewModelProvider;

  public Provider<ViewModel> getDownloadDataViewModelProvider;

  public Provider<ViewModel> getExportImportViewModelProvider;

  public Provider<ViewModel> getFactoryResetViewModelProvider;

  public Provider<ViewModel> getFirmwareUpdateViewModelProvider;

  /**
   * Keyed by JalnoTiaViewModel.class.
   */
  public Provider<ViewModel> getLaserPointViewModelProvider;

  public Provider<ViewModel> getRadioCoverageTestViewModelProvider;

  public Provider<ViewModel> getRebootViewModelProvider;

  /**
   * Keyed by TermsViewModel.class.
   */
  public Provider<ViewModel> getAboutViewModelProvider;

  /**
   * Keyed by NodeConfigSyncViewModel.class.
   */
  public Provider<ViewModel> getGnssNodeConfigSyncViewModelProvider;

  public Provider<ViewModel> getSetLastConfigViewModelProvider;

  /**
   * Keyed by ConfigState.class and backed by a ConfigState built from the preference and crypto
   * providers.
   */
  public Provider<ViewModel> getSetupWizardViewModelProvider;

  /**
   * Wraps one prebuilt map; InstanceFactory returns that same map on every get.
   */
  public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Built from the map provider. The inject methods hand out its result as the view-model factory.
   */
  public Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * The int is ignored; AppComponentBuilder.build passes 0.
   */
  public AppComponent2(AppModule appModuleParam, int i) {
    this.appModule = appModuleParam;
    // Every provider exists once the constructor returns, so inject may be called at any point
    // after that.
    initialize(appModuleParam);
  }

  private void initialize(final AppModule appModuleParam) {
    // Comes first because later factories take this provider as an argument and would receive null
    // if they were created before it.
    this.provideAppContextProvider = AppContextFactory.create(appModuleParam);
    this.provideSharedPreferenceProvider = SharedPreferencesFactory.create(appModuleParam, provideAppContextProvider);
    this.provideCryptProvider = CryptProviderFactory.create(appModuleParam);
    this.provideUsbInstanceProvider = UsbManagerFactory.create(appModuleParam);
    this.provideMaterialDatePickerBuilderProvider = MaterialDatePickerFactory.create(appModuleParam);
    this.provideFirebaseCrashlyticsProvider = FirebaseCrashlyticsFactory.create(appModuleParam);
    // The inner Retrofit instance provider goes straight into the client factory and is not
    // stored.
    this.provideRetrofitClientProvider = RetrofitClientFactory.create(appModuleParam, RetrofitInstanceFactory.create(appModuleParam));
    // Receives the shared-preference provider itself, not its value, so preferences are fetched
    // only when the provider is asked for a view model.
    this.conditionsViewModelProvider = ConditionsViewModelFactory.create(provideSharedPreferenceProvider);
    // No-argument factories; these view models need nothing from the graph.
    this.setTimeViewModelProvider = settime.SetTimeViewModelFactory.create();
    this.ralriNexViewModelProvider = app.ralrinex.RalriNexViewModelFactory.create();
    this.getLocationViewModelProvider = LocationViewModelFactory.create(appModuleParam, com.brivano.loadsensing.wsapp.app.location.LocationViewModelFactory.create());
    // The lambda reads the four provider fields when it is called, not when it is created, so each
    // call builds a new WelcomeScreenViewModel from fresh get calls.
    this.getWelcomeScreenViewModelProvider = WelcomeScreenViewModelFactory.create(appModuleParam, () -> new WelcomeScreenViewModel(provideAppContextProvider.get(),
        provideSharedPreferenceProvider.get(), provideUsbInstanceProvider.get(), provideRetrofitClientProvider.get()));
    this.getSplashScreenViewModelProvider = SplashScreenViewModelFactory.create(appModuleParam, conditionsViewModelProvider);
    this.getMainViewModelProvider = MainViewModelFactory.create(appModuleParam, () -> new MainViewModel(provideAppContextProvider.get()));
    // From the inside out: the context feeds the database, then the DAO, the repository and the
    // view-model factory, and last the module wrapper.
    this.provideBaseAdministratorViewModelProvider = BaseAdministratorViewModelFactory.create(appModuleParam,
        app.baseadmin.BaseAdministratorViewModelFactory.create(BaseNodeRepositoryFactory.create(
            BaseNodeDaoFactory.create(appModuleParam, BaseNodeDatabaseFactory.create(appModuleParam, provideAppContextProvider)))));
    // Passes three providers on, so the sensor-settings factory decides when to read them.
    this.getSensorSettingsViewModelProvider = SensorSettingsViewModelFactory.create(appModuleParam, app.sensor.settings.SensorSettingsFactory.create(provideAppContextProvider,
        provideSharedPreferenceProvider, provideFirebaseCrashlyticsProvider));
    // Reuses the typed providers built above, so these two lines must follow them.
    this.getRalriNexViewModelProvider = RalriNexViewModelFactory.create(appModuleParam, ralriNexViewModelProvider);
    this.getSetTimeViewModelProvider = SetTimeViewModelFactory.create(appModuleParam, setTimeViewModelProvider);
    this.getBelveFenViewModelProvider = BelveFenViewModelFactory.create(appModuleParam, belvefen.BelveFenViewModelFactory.create());
    // Each of these lambdas calls a no-argument constructor every time it is called.
    this.getCalibrationParametersViewModelProvider = CalibrationParametersViewModelFactory.create(appModuleParam, () -> new CalibrationParametersViewModel());
    this.getDownloadDataViewModelProvider = DownloadDataViewModelFactory.create(appModuleParam, () -> new DownloadDataViewModel());
    this.getExportImportViewModelProvider = ExportImportViewModelFactory.create(appModuleParam, () -> new ExportImportViewModel());
    this.getFactoryResetViewModelProvider = FactoryResetViewModelFactory.create(appModuleParam, () -> new FactoryResetViewModel());
    this.getFirmwareUpdateViewModelProvider = FirmwareUpdateViewModelFactory.create(appModuleParam, () -> new FirmwareUpdateViewModel());
    this.getLaserPointViewModelProvider = LaserPointViewModelFactory.create(appModuleParam, JalnoTiaViewModelFactory.create());
    this.getRadioCoverageTestViewModelProvider = RadioCoverageTestViewModelFactory.create(appModuleParam, () -> new RadioCoverageTestViewModel());
    this.getRebootViewModelProvider = RebootViewModelFactory.create(appModuleParam, () -> new RebootViewModel());
    this.getAboutViewModelProvider = AboutViewModelFactory.create(appModuleParam, TermsViewModelFactory.create());
    this.getGnssNodeConfigSyncViewModelProvider = GnssNodeConfigSyncViewModelFactory.create(appModuleParam, NodeSyncViewModelFactory.create());
    // Built with the no-argument constructor, so the preferences and cryptoHelper fields stay
    // unset until inject(SetLastConfigViewModel) runs on the instance.
    this.getSetLastConfigViewModelProvider = SetLastConfigViewModelFactory.create(appModuleParam, () -> new SetLastConfigViewModel());
    this.getSetupWizardViewModelProvider = SetupWizardViewModelFactory.create(appModuleParam,
        ConfigStateFactory.create(provideSharedPreferenceProvider, provideCryptProvider));
    // 21 entries, matching the size hint. Lookup is by exact class: asking for
    // ConditionsViewModel.class yields the splash-screen provider, and a class not listed has no
    // entry at all.
    this.mapOfClassOfAndProviderOfViewModelProvider = InstanceFactory.create(
        MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(21)
            .put(LocationViewModel.class, getLocationViewModelProvider)
            .put(WelcomeScreenViewModel.class, getWelcomeScreenViewModelProvider)
            .put(ConditionsViewModel.class, getSplashScreenViewModelProvider)
            .put(MainViewModel.class, getMainViewModelProvider)
            .put(BaseNodeViewModel.class, provideBaseAdministratorViewModelProvider)
            .put(SensorSettingsViewModel.class, getSensorSettingsViewModelProvider)
            .put(RalriNexViewModel.class, getRalriNexViewModelProvider)
            .put(SetTimeViewModel.class, getSetTimeViewModelProvider)
            .put(BelveFenViewModel.class, getBelveFenViewModelProvider)
            .put(CalibrationParametersViewModel.class, getCalibrationParametersViewModelProvider)
            .put(DownloadDataViewModel.class, getDownloadDataViewModelProvider)
            .put(ExportImportViewModel.class, getExportImportViewModelProvider)
            .put(FactoryResetViewModel.class, getFactoryResetViewModelProvider)
            .put(FirmwareUpdateViewModel.class, getFirmwareUpdateViewModelProvider)
            .put(JalnoTiaViewModel.class, getLaserPointViewModelProvider)
            .put(RadioCoverageTestViewModel.class, getRadioCoverageTestViewModelProvider)
            .put(RebootViewModel.class, getRebootViewModelProvider)
            .put(TermsViewModel.class, getAboutViewModelProvider)
            .put(NodeConfigSyncViewModel.class, getGnssNodeConfigSyncViewModelProvider)
            .put(SetLastConfigViewModel.class, getSetLastConfigViewModelProvider)
            .put(ConfigState.class, getSetupWizardViewModelProvider)
            .build());
    // Last, because it needs the finished map provider.
    this.viewModelFactoryProvider = ViewModelFactoryProvider.create(appModuleParam, mapOfClassOfAndProviderOfViewModelProvider);
  }

  @Override
  public void inject(PolicyFragment instance) {
    // This target's field is mViewModelFactory, the same name used by AboutFragment,
    // BaseAdministratorFragment and GooglePlayUpdateFragment; the other targets use
    // viewModelFactory.
    instance.mViewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(TermsViewModel instance) {
    // nothing to inject
  }

  @Override
  public void inject(BaseNodeViewModel instance) {
    // nothing to inject
  }

  @Override
  public void inject(ConditionsFragment instance) {
    // Each inject call asks the provider again, so whether targets share one factory instance
    // depends on the module's provider.
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(AdvancedRadioOptionsFragment instance) {
    // The app context given here comes from the same provider that every context-taking target
    // below uses.
    instance.context = provideAppContextProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(CloudV1LoginFragment instance) {
    // The crypto helper lands in passwordCipher here, in encryptor for the cloud V2 screens and in
    // cipher for NetworkIdFragment.
    instance.passwordCipher = provideCryptProvider.get();
    instance.sharedPreferences = provideSharedPreferenceProvider.get();
    instance.context = provideAppContextProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(CloudV2LoginFragment instance) {
    // Same kinds of values as the V1 login, under the field names prefs and encryptor.
    instance.prefs = provideSharedPreferenceProvider.get();
    instance.context = provideAppContextProvider.get();
    instance.encryptor = provideCryptProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(CloudV2NetworkTokenFragment instance) {
    // Wired the same way as CloudV2LoginFragment.
    instance.prefs = provideSharedPreferenceProvider.get();
    instance.context = provideAppContextProvider.get();
    instance.encryptor = provideCryptProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(CloudV2NetworksListFragment instance) {
    // Context plus factory, as for AdvancedRadioOptionsFragment.
    instance.context = provideAppContextProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(CmtCloudTypeFragment instance) {
    instance.context = provideAppContextProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(ExportConfigFileFragment instance) {
    // The export and import screens that follow take only the view-model factory.
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(ExportImportMenuFragment instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(ImportAndApplyConfigFileFragment instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(ImportConfigFileFragment instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(NetworkIdFragment instance) {
    // Needs preferences and the crypto helper besides the factory and the context.
    instance.preferences = provideSharedPreferenceProvider.get();
    instance.cipher = provideCryptProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
    instance.context = provideAppContextProvider.get();
  }

  @Override
  public void inject(NetworkSizeFragment instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
    // Takes preferences under sharedPreferences, the same field name CloudV1LoginFragment uses.
    instance.sharedPreferences = provideSharedPreferenceProvider.get();
    instance.context = provideAppContextProvider.get();
  }

  @Override
  public void inject(NodeConfiguredFragment instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
    instance.context = provideAppContextProvider.get();
  }

  @Override
  public void inject(NodeReadingFragment instance) {
    // Factory only.
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(RadioTypeFragment instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
    instance.context = provideAppContextProvider.get();
  }

  @Override
  public void inject(RecommendationAddLocationFragment instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
    instance.context = provideAppContextProvider.get();
  }

  @Override
  public void inject(RegionFragment instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(ReleaseNotesFragment instance) {
    // nothing to inject
  }

  @Override
  public void inject(SamplingRateFragment instance) {
    instance.context = provideAppContextProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(AboutFragment instance) {
    instance.mViewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(BaseAdministratorActivity instance) {
    // nothing to inject
  }

  @Override
  public void inject(BaseAdministratorFragment instance) {
    instance.mViewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(CalibrationParametersActivity instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(BelveFenActivity instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(BelveFenFragment instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(BelveFenPerformingFragment instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(GnssCorrectionsCoverageTestActivity instance) {
    // In the screen groups below, the activity and its performing fragment mostly take only the
    // factory.
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(GnssCorrectionsCoverageTestFragment instance) {
    // nothing to inject
  }

  @Override
  public void inject(GnssCorrectionsCoverageTestPerformingFragment instance) {
    // The performing fragment takes the factory, while GnssCorrectionsCoverageTestFragment takes
    // nothing.
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(DownloadDataActivity instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(DownloadDataFragment instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
    // Also gets a MaterialDatePicker builder. Each inject calls get again, so whether two
    // fragments share a builder depends on the module's provider.
    instance.datePickerBuilder = provideMaterialDatePickerBuilderProvider.get();
  }

  @Override
  public void inject(DownloadDataPerformingFragment instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(ExportImportActivity instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(FactoryResetActivity instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(FactoryResetFragment instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(FactoryResetPerformingFragment instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(FirmwareUpdateActivity instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(FirmwareUpdateMainFragment instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(UpdateFirmwareFragment instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(GetLocationActivity instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(GooglePlayUpdateFragment instance) {
    instance.mViewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(LaserPointPerformingFragment instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(JalnoTiaActivity instance) {
    // nothing to inject
  }

  @Override
  public void inject(JalnoTiaFragment instance) {
    // The fragment takes the factory, while JalnoTiaActivity takes nothing.
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(MainActivity instance) {
    // Gets the app context and the factory.
    instance.context = provideAppContextProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(MoreNodeInfoFragment instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(RadioCoverageTestActivity instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(RadioCoverageTestFragment instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(RadioCoverageTestPerformingFragment instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(RebootNodeActivity instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(RebootNodeFragment instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(RebootNodePerformingFragment instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(SensorSettingsActivity instance) {
    // The sensor-settings activity and several of its fragments take the context as well as the
    // factory.
    instance.viewModelFactory = viewModelFactoryProvider.get();
    instance.context = provideAppContextProvider.get();
  }

  @Override
  public void inject(SensorSettingsFragment instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
    instance.context = provideAppContextProvider.get();
  }

  @Override
  public void inject(AnalogChannelConfigurationFragment instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
    instance.context = provideAppContextProvider.get();
  }

  @Override
  public void inject(AddressesListFragment instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(DigConfigurationFragment instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
    instance.context = provideAppContextProvider.get();
  }

  @Override
  public void inject(DigGenericModBusConfigurationFragment instance) {
    // From here through DigYieldpointConfigurationFragment, each inject sets only the factory.
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(DigGeoflexConfigurationFragment instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(DigGeosenseConfigurationFragment instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(DigManufacturersListFragment instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(DigMdtConfigurationFragment instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(DigMeasurandConfigurationFragment instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(DigRstConfigurationFragment instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(DigSisgeoLegacyConfigurationFragment instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(DigSisgeoV3ConfigurationFragment instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(DigYieldpointConfigurationFragment instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(DynamicConfigurationFragment instance) {
    instance.context = provideAppContextProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(GnssConfigurationFragment instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
    // The other taker of the date-picker builder; the same sharing rule applies as for
    // DownloadDataFragment.
    instance.datePickerBuilder = provideMaterialDatePickerBuilderProvider.get();
  }

  @Override
  public void inject(GnssNodeConfigurationSyncFragment instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
    // Preferences are stored in a field named preferences, as for
    // INC360AlarmAxisConfigurationFragment below.
    instance.preferences = provideSharedPreferenceProvider.get();
  }

  @Override
  public void inject(INC360AlarmAxisConfigurationFragment instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
    instance.preferences = provideSharedPreferenceProvider.get();
  }

  @Override
  public void inject(LaserTil90eConfigurationFragment instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(PicoChannelConfigurationFragment instance) {
    instance.context = provideAppContextProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(VWAdvancedSettingsFragment instance) {
    // Both VW fragments take the context and the factory.
    instance.context = provideAppContextProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(VWChannelConfigurationFragment instance) {
    instance.context = provideAppContextProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(SetLastConfigActivity instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(SetLastConfigFragment instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(SetTimeActivity instance) {
    // The activity and the performing fragment take the factory, while SetTimeFragment takes
    // nothing.
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(SetTimeFragment instance) {
    // nothing to inject
  }

  @Override
  public void inject(SetTimePerformingFragment instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(SetupWizardActivity instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(SplashScreenActivity instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(RalriNexActivity instance) {
    // The three ralrinex screens each take only the factory.
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(RalriNexFragment instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(RalriNexPerformingFragment instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(WelcomeScreenActivity instance) {
    // One of the targets given four values, and the only one given the USB instance directly.
    instance.context = provideAppContextProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
    instance.preferences = provideSharedPreferenceProvider.get();
    instance.usbStatus = provideUsbInstanceProvider.get();
  }

  @Override
  public void inject(JalnoTiaViewModel instance) {
    // nothing to inject
  }

  @Override
  public void inject(NodeConfigSyncViewModel instance) {
    // nothing to inject
  }

  @Override
  public void inject(GnssRalriNexFragment instance) {
    // nothing to inject
  }

  @Override
  public void inject(BaseNodeRepository instance) {
    // nothing to inject
  }

  @Override
  public void inject(SetLastConfigViewModel instance) {
    // Field injection for a view model: instances built by getSetLastConfigViewModelProvider carry
    // neither field until this runs.
    instance.preferences = provideSharedPreferenceProvider.get();
    instance.cryptoHelper = provideCryptProvider.get();
  }
}
