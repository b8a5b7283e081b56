/*
 * Declares one void inject overload for each screen, view model or repository type, so a caller
 * passes an instance and gets nothing back, and any outcome can only be a change to that object.
 * Java picks the overload from the argument's compile-time type, so a caller must hold the object
 * through one of the listed types or a subtype of one. Any implementation has to define every
 * overload, and adding a type here forces each implementation to follow. Several view models
 * listed here are also parameters of AppModule methods that return them as ViewModel.
 */
package app.di;

import about.PolicyFragment;
import about.TermsViewModel;
import app.baseadmin.BaseNodeViewModel;
import app.basenode2.BaseNodeRepository;
import app.conditions.ConditionsFragment;
import app.jalnotia.JalnoTiaViewModel;
import app.ui.gnss.GnssRalriNexFragment;
import app.ui.gnss.NodeConfigSyncViewModel;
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
import com.brivano.loadsensing.wsapp.ui.screens.calibrationparam.CalibrationParametersActivity;
import com.brivano.loadsensing.wsapp.ui.screens.belvefen.BelveFenActivity;
import com.brivano.loadsensing.wsapp.ui.screens.belvefen.BelveFenFragment;
import com.brivano.loadsensing.wsapp.ui.screens.belvefen.BelveFenPerformingFragment;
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
import com.brivano.loadsensing.wsapp.ui.screens.laserpointingmode.LaserPointPerformingFragment;
import com.brivano.loadsensing.wsapp.ui.screens.laserpointingmode.JalnoTiaActivity;
import com.brivano.loadsensing.wsapp.ui.screens.laserpointingmode.JalnoTiaFragment;
import com.brivano.loadsensing.wsapp.ui.screens.main.MainActivity;
import com.brivano.loadsensing.wsapp.ui.screens.main.MoreNodeInfoFragment;
import com.brivano.loadsensing.wsapp.ui.screens.radiocoveragetest.RadioCoverageTestActivity;
import com.brivano.loadsensing.wsapp.ui.screens.radiocoveragetest.RadioCoverageTestFragment;
import com.brivano.loadsensing.wsapp.ui.screens.radiocoveragetest.RadioCoverageTestPerformingFragment;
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
import com.brivano.loadsensing.wsapp.ui.screens.ralrinex.RalriNexActivity;
import com.brivano.loadsensing.wsapp.ui.screens.ralrinex.RalriNexFragment;
import com.brivano.loadsensing.wsapp.ui.screens.ralrinex.RalriNexPerformingFragment;
import com.brivano.loadsensing.wsapp.ui.screens.welcomescreen.WelcomeScreenActivity;
import com.brivano.loadsensing.wsapp.app.setlastconfig.SetLastConfigViewModel;

/**
 * There is no generic or catch-all overload, so a new Activity or Fragment class cannot be passed
 * in until its own type, or a listed supertype, gets a method here.
 */
public interface AppComponent {

    void inject(PolicyFragment policyFragment);

    /**
     * The parameter is named aboutViewModel but typed TermsViewModel, the same type that
     * AppModule.getAboutViewModel and AboutViewModelFactory accept.
     */
    void inject(TermsViewModel aboutViewModel);

    /**
     * AppModule.provideBaseAdministratorViewModel returns this BaseNodeViewModel as a ViewModel,
     * while BaseAdministratorActivity and BaseAdministratorFragment get their own overloads
     * further down.
     */
    void inject(BaseNodeViewModel baseNodeViewModel);

    /**
     * ConditionsViewModel, from the same package, is registered in AppModule through
     * getSplashScreenViewModel rather than through a method bearing its own name.
     */
    void inject(ConditionsFragment conditionsFragment);

    /**
     * From here through SamplingRateFragment every parameter type comes from one shared fragments
     * package, and none of those types appears in AppModule.
     */
    void inject(AdvancedRadioOptionsFragment advancedRadioOptionsFragment);

    void inject(CloudV1LoginFragment cloudV1LoginFragment);

    /**
     * The V1 and V2 login fragments are separate overloads, so neither can stand in for the other
     * at a call site unless one extends the other.
     */
    void inject(CloudV2LoginFragment cloudV2LoginFragment);

    void inject(CloudV2NetworkTokenFragment cloudV2NetworkTokenFragment);

    void inject(CloudV2NetworksListFragment cloudV2NetworksListFragment);

    void inject(CmtCloudTypeFragment cmtCloudTypeFragment);

    /**
     * ExportImportActivity, further down in another package, has its own overload, and AppModule
     * returns ExportImportViewModel through getExportImportViewModel.
     */
    void inject(ExportConfigFileFragment exportConfigFileFragment);

    void inject(ExportImportMenuFragment exportImportMenuFragment);

    void inject(ImportAndApplyConfigFileFragment importAndApplyConfigFileFragment);

    void inject(ImportConfigFileFragment importConfigFileFragment);

    void inject(NetworkIdFragment networkIdFragment);

    void inject(NetworkSizeFragment networkSizeFragment);

    void inject(NodeConfiguredFragment nodeConfiguredFragment);

    void inject(NodeReadingFragment nodeReadingFragment);

    void inject(RadioTypeFragment radioTypeFragment);

    void inject(RecommendationAddLocationFragment recommendationAddLocationFragment);

    void inject(RegionFragment regionFragment);

    void inject(ReleaseNotesFragment releaseNotesFragment);

    void inject(SamplingRateFragment samplingRateFragment);

    /**
     * AboutFragment is a different type from the PolicyFragment at the top, and each is resolved
     * to its own overload by the argument's declared type.
     */
    void inject(AboutFragment aboutFragment);

    /**
     * The activity and its fragment each need their own call, because a single argument of one
     * type selects only one overload.
     */
    void inject(BaseAdministratorActivity baseAdministratorActivity);

    void inject(BaseAdministratorFragment baseAdministratorFragment);

    /**
     * CalibrationParametersActivity has no fragment overload beside it, and its view model is
     * returned by AppModule.getCalibrationParametersViewModel.
     */
    void inject(CalibrationParametersActivity calibrationParametersActivity);

    /**
     * The BelveFen activity, fragment and performing fragment follow the three-overload pattern
     * also used by the corrections coverage test, data download, factory reset, radio coverage
     * test, reboot, set time and RalriNex screens.
     */
    void inject(BelveFenActivity belveFenActivity);

    void inject(BelveFenFragment belveFenFragment);

    void inject(BelveFenPerformingFragment belveFenPerformingFragment);

    /**
     * AppModule registers no view model for the corrections coverage test, unlike the radio
     * coverage test further down.
     */
    void inject(GnssCorrectionsCoverageTestActivity gnssCorrectionsCoverageTestActivity);

    void inject(GnssCorrectionsCoverageTestFragment gnssCorrectionsCoverageTestFragment);

    void inject(GnssCorrectionsCoverageTestPerformingFragment gnssCorrectionsCoverageTestPerformingFragment);

    /**
     * AppModule returns DownloadDataViewModel through getDownloadDataViewModel.
     */
    void inject(DownloadDataActivity downloadDataActivity);

    void inject(DownloadDataFragment downloadDataFragment);

    void inject(DownloadDataPerformingFragment downloadDataPerformingFragment);

    /**
     * Only the activity has an overload from this package, while the export and import fragments
     * listed near the top come from the shared fragments package.
     */
    void inject(ExportImportActivity exportImportActivity);

    void inject(FactoryResetActivity factoryResetActivity);

    void inject(FactoryResetFragment factoryResetFragment);

    void inject(FactoryResetPerformingFragment factoryResetPerformingFragment);

    /**
     * FirmwareUpdateMainFragment and UpdateFirmwareFragment are two distinct types with separate
     * overloads, and FirmwareUpdateViewModel is returned by AppModule.getFirmwareUpdateViewModel.
     */
    void inject(FirmwareUpdateActivity firmwareUpdateActivity);

    void inject(FirmwareUpdateMainFragment firmwareUpdateMainFragment);

    void inject(UpdateFirmwareFragment updateFirmwareFragment);

    /**
     * AppModule returns LocationViewModel through getLocationViewModel and also builds a location
     * client and a LocationManager.
     */
    void inject(GetLocationActivity getLocationActivity);

    void inject(GooglePlayUpdateFragment googlePlayUpdateFragment);

    /**
     * This performing fragment shares its package with JalnoTiaActivity and JalnoTiaFragment, and
     * AppModule registers JalnoTiaViewModel through getLaserPointViewModel.
     */
    void inject(LaserPointPerformingFragment laserPointPerformingFragment);

    void inject(JalnoTiaActivity jalnoTiaActivity);

    void inject(JalnoTiaFragment jalnoTiaFragment);

    /**
     * MainActivity and MoreNodeInfoFragment share a package, and AppModule returns MainViewModel
     * through getMainViewModel.
     */
    void inject(MainActivity mainActivity);

    void inject(MoreNodeInfoFragment moreNodeInfoFragment);

    void inject(RadioCoverageTestActivity radioCoverageTestActivity);

    void inject(RadioCoverageTestFragment radioCoverageTestFragment);

    void inject(RadioCoverageTestPerformingFragment radioCoverageTestPerformingFragment);

    void inject(RebootNodeActivity rebootNodeActivity);

    void inject(RebootNodeFragment rebootNodeFragment);

    void inject(RebootNodePerformingFragment rebootNodePerformingFragment);

    /**
     * The sensor settings activity and every fragment down to VWChannelConfigurationFragment come
     * from one package tree, while AppModule registers only SensorSettingsViewModel and no
     * per-fragment view model.
     */
    void inject(SensorSettingsActivity sensorSettingsActivity);

    void inject(SensorSettingsFragment sensorSettingsFragment);

    void inject(AnalogChannelConfigurationFragment analogChannelConfigurationFragment);

    /**
     * Each Dig screen type, including the two list fragments, takes its own overload, so adding a
     * Dig configuration fragment means a new method here and in every implementation.
     */
    void inject(AddressesListFragment addressesListFragment);

    void inject(DigConfigurationFragment digConfigurationFragment);

    void inject(DigGenericModBusConfigurationFragment digGenericModBusConfigurationFragment);

    void inject(DigGeoflexConfigurationFragment digGeoflexConfigurationFragment);

    void inject(DigGeosenseConfigurationFragment digGeosenseConfigurationFragment);

    void inject(DigManufacturersListFragment digManufacturersListFragment);

    void inject(DigMdtConfigurationFragment digMdtConfigurationFragment);

    void inject(DigMeasurandConfigurationFragment digMeasurandConfigurationFragment);

    void inject(DigRstConfigurationFragment digRstConfigurationFragment);

    void inject(DigSisgeoLegacyConfigurationFragment digSisgeoLegacyConfigurationFragment);

    void inject(DigSisgeoV3ConfigurationFragment digSisgeoV3ConfigurationFragment);

    void inject(DigYieldpointConfigurationFragment digYieldpointConfigurationFragment);

    void inject(DynamicConfigurationFragment dynamicConfigurationFragment);

    void inject(GnssConfigurationFragment gnssConfigurationFragment);

    /**
     * NodeConfigSyncViewModel, which AppModule returns through getGnssNodeConfigSyncViewModel, has
     * its own overload near the end of the interface.
     */
    void inject(GnssNodeConfigurationSyncFragment gnssNodeConfigurationSyncFragment);

    void inject(INC360AlarmAxisConfigurationFragment inc360AlarmAxisConfigurationFragment);

    void inject(LaserTil90eConfigurationFragment laserTil90eConfigurationFragment);

    void inject(PicoChannelConfigurationFragment picoChannelConfigurationFragment);

    void inject(VWAdvancedSettingsFragment vwAdvancedSettingsFragment);

    void inject(VWChannelConfigurationFragment vwChannelConfigurationFragment);

    /**
     * SetLastConfigViewModel, injected at the end, lives in a different package from this activity
     * and fragment.
     */
    void inject(SetLastConfigActivity setLastConfigActivity);

    void inject(SetLastConfigFragment setLastConfigFragment);

    void inject(SetTimeActivity setTimeActivity);

    void inject(SetTimeFragment setTimeFragment);

    void inject(SetTimePerformingFragment setTimePerformingFragment);

    /**
     * AppModule.getSetupWizardViewModel returns a ConfigState as its ViewModel, and ConfigState
     * has no inject overload here.
     */
    void inject(SetupWizardActivity setupWizardActivity);

    /**
     * SplashScreenActivity is the only splash type here, and AppModule's getSplashScreenViewModel
     * takes a ConditionsViewModel.
     */
    void inject(SplashScreenActivity splashScreenActivity);

    /**
     * RalriNexViewModel is returned by AppModule.getRalriNexViewModel, and GnssRalriNexFragment
     * near the end is a separate type from RalriNexFragment.
     */
    void inject(RalriNexActivity ralriNexActivity);

    void inject(RalriNexFragment ralriNexFragment);

    void inject(RalriNexPerformingFragment ralriNexPerformingFragment);

    /**
     * AppModule returns WelcomeScreenViewModel through getWelcomeScreenViewModel.
     */
    void inject(WelcomeScreenActivity welcomeScreenActivity);

    /**
     * JalnoTiaViewModel, NodeConfigSyncViewModel and SetLastConfigViewModel also appear in
     * AppModule, which returns them as ViewModel; they are injected here too.
     */
    void inject(JalnoTiaViewModel jalnoTiaViewModel);

    void inject(NodeConfigSyncViewModel nodeConfigSyncViewModel);

    /**
     * Each call resolves by the argument's declared type, so a GnssRalriNexFragment variable
     * reaches this overload and a RalriNexFragment variable reaches the earlier one.
     */
    void inject(GnssRalriNexFragment gnssRalriNexFragment);

    /**
     * AppModule builds BaseNodeDatabase and BaseNodeDao from a different package but has no method
     * returning BaseNodeRepository.
     */
    void inject(BaseNodeRepository baseNodeRepository);

    void inject(SetLastConfigViewModel setLastConfigViewModel);

}
