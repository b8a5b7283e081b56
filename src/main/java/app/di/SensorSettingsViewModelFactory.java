/*
 * Binds SensorSettingsViewModel to ViewModel. The constructor and create store the module and
 * provider, and every get call fetches from the provider and forwards the result to
 * getSensorSettingsViewModel.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import app.sensor.settings.SensorSettingsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SensorSettingsViewModelFactory implements Factory<ViewModel> {
  public final AppModule module;

  public final Provider<SensorSettingsViewModel> provider;

  public SensorSettingsViewModelFactory(AppModule module,
      Provider<SensorSettingsViewModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final ViewModel get() {
    return getSensorSettingsViewModel(module, provider.get());
  }

  public static SensorSettingsViewModelFactory create(AppModule module,
      Provider<SensorSettingsViewModel> provider) {
    return new SensorSettingsViewModelFactory(module, provider);
  }

  /**
   * The return value is the received view model itself; null input produces NullPointerException
   * rather than a null ViewModel.
   */
  public static ViewModel getSensorSettingsViewModel(AppModule instance,
      SensorSettingsViewModel viewModel) {
    return Preconditions.checkNotNullFromProvides(viewModel);
  }
}
