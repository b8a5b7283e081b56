package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import com.google.android.material.datepicker.MaterialDatePicker;

import about.TermsViewModel;
import about.TermsViewModelFactory;
import app.baseadmin.BaseNodeViewModel;
import app.basenode2.BaseNodeRepositoryFactory;
import app.conditions.ConditionsFragment;
import app.conditions.ConditionsViewModel;
import app.conditions.ConditionsViewModelFactory;
import app.input.CryptoHelper;
import app.jalnotia.JalnoTiaViewModel;
import app.jalnotia.JalnoTiaViewModelFactory;
import app.ralrinex.RalriNexViewModel;
import app.ui.gnss.NodeConfigSyncViewModel;
import app.ui.gnss.NodeSyncViewModelFactory;
import app.ui.helpers.ViewModelFactory;
import belvefen.BelveFenViewModel;
import com.brivano.loadsensing.wsapp.usb.UsbInstance;
import settime.SetTimeViewModel;

import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;

import java.util.Map;

import javax.inject.Provider;

/**
 * The injection component: its providers are built once from the AppModule and the factories,
 * and each inject sets the target's @Inject fields from them. The view models are handed out by
 * the ViewModelFactory from the map of view-model classes to their providers.
 */
public final class AppComponent2 {
  public final AppModule appModule;

  public final AppComponent2 appComponent2 = this;

  public Provider<Context> provideAppContextProvider;

  public Provider<SharedPreferences> provideSharedPreferenceProvider;

  public Provider<CryptoHelper> provideCryptProvider;

  public Provider<UsbInstance> provideUsbInstanceProvider;

  public Provider<MaterialDatePicker.Builder<Long>> provideMaterialDatePickerBuilderProvider;

  public Provider<ConditionsViewModel> conditionsViewModelProvider;

  public Provider<ViewModel> getSplashScreenViewModelProvider;

  public Provider<ViewModel> getAboutViewModelProvider;

  public Provider<ViewModel> getSetTimeViewModelProvider;

  public Provider<ViewModel> getBelveFenViewModelProvider;

  public Provider<ViewModel> getRalriNexViewModelProvider;

  public Provider<ViewModel> getLaserPointViewModelProvider;

  public Provider<ViewModel> getGnssNodeConfigSyncViewModelProvider;

  public Provider<ViewModel> provideBaseAdministratorViewModelProvider;

  public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  public Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * The int is ignored; AppComponentBuilder.build passes 0.
   */
  public AppComponent2(AppModule appModuleParam, int i) {
    this.appModule = appModuleParam;
    initialize(appModuleParam);
  }

  private void initialize(final AppModule appModuleParam) {
    this.provideAppContextProvider = AppContextFactory.create(appModuleParam);
    this.provideSharedPreferenceProvider = SharedPreferencesFactory.create(appModuleParam, provideAppContextProvider);
    this.provideCryptProvider = CryptProviderFactory.create(appModuleParam);
    this.provideUsbInstanceProvider = UsbManagerFactory.create(appModuleParam);
    this.provideMaterialDatePickerBuilderProvider = MaterialDatePickerFactory.create(appModuleParam);
    this.conditionsViewModelProvider = ConditionsViewModelFactory.create(provideSharedPreferenceProvider);
    this.getSplashScreenViewModelProvider = SplashScreenViewModelFactory.create(appModuleParam, conditionsViewModelProvider);
    this.getAboutViewModelProvider = AboutViewModelFactory.create(appModuleParam, TermsViewModelFactory.create());
    this.getSetTimeViewModelProvider = SetTimeViewModelFactory.create(appModuleParam, settime.SetTimeViewModelFactory.create());
    this.getBelveFenViewModelProvider = BelveFenViewModelFactory.create(appModuleParam, belvefen.BelveFenViewModelFactory.create());
    this.getRalriNexViewModelProvider = RalriNexViewModelFactory.create(appModuleParam, app.ralrinex.RalriNexViewModelFactory.create());
    this.getLaserPointViewModelProvider = LaserPointViewModelFactory.create(appModuleParam, JalnoTiaViewModelFactory.create());
    this.getGnssNodeConfigSyncViewModelProvider = GnssNodeConfigSyncViewModelFactory.create(appModuleParam, NodeSyncViewModelFactory.create());
    this.provideBaseAdministratorViewModelProvider = BaseAdministratorViewModelFactory.create(appModuleParam,
        app.baseadmin.BaseAdministratorViewModelFactory.create(BaseNodeRepositoryFactory.create(
            BaseNodeDaoFactory.create(appModuleParam, BaseNodeDatabaseFactory.create(appModuleParam, provideAppContextProvider)))));
    this.mapOfClassOfAndProviderOfViewModelProvider = InstanceFactory.create(
        MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(8)
            .put(ConditionsViewModel.class, getSplashScreenViewModelProvider)
            .put(TermsViewModel.class, getAboutViewModelProvider)
            .put(SetTimeViewModel.class, getSetTimeViewModelProvider)
            .put(BelveFenViewModel.class, getBelveFenViewModelProvider)
            .put(RalriNexViewModel.class, getRalriNexViewModelProvider)
            .put(JalnoTiaViewModel.class, getLaserPointViewModelProvider)
            .put(NodeConfigSyncViewModel.class, getGnssNodeConfigSyncViewModelProvider)
            .put(BaseNodeViewModel.class, provideBaseAdministratorViewModelProvider)
            .build());
    this.viewModelFactoryProvider = ViewModelFactoryProvider.create(appModuleParam, mapOfClassOfAndProviderOfViewModelProvider);
  }

  public void inject(ConditionsFragment fragment) {
    injectConditionsFragment(fragment);
  }

  private ConditionsFragment injectConditionsFragment(ConditionsFragment instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
    return instance;
  }
}
