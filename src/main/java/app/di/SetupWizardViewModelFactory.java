/*
 * Provides ConfigState, from the setupwizard package, whenever a ViewModel is asked for through
 * this factory. get pulls from the provider per call and returns the result via
 * getSetupWizardViewModel.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import com.brivano.loadsensing.wsapp.app.setupwizard.ConfigState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SetupWizardViewModelFactory implements Factory<ViewModel> {
  public final AppModule module;

  public final Provider<ConfigState> provider;

  public SetupWizardViewModelFactory(AppModule module, Provider<ConfigState> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final ViewModel get() {
    return getSetupWizardViewModel(module, provider.get());
  }

  public static SetupWizardViewModelFactory create(AppModule module,
      Provider<ConfigState> provider) {
    return new SetupWizardViewModelFactory(module, provider);
  }

  /**
   * ConfigState is returned as is, which compiles only because it is a ViewModel subtype; null
   * throws NullPointerException.
   */
  public static ViewModel getSetupWizardViewModel(AppModule instance,
      ConfigState viewModel) {
    return Preconditions.checkNotNullFromProvides(viewModel);
  }
}
