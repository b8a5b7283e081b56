/*
 * Provides FirmwareUpdateViewModel wherever a ViewModel is requested from this factory. get draws
 * one from the provider each time it is called and returns it after getFirmwareUpdateViewModel
 * confirms it is not null.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import com.brivano.loadsensing.wsapp.app.firmwareupdate.FirmwareUpdateViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirmwareUpdateViewModelFactory implements Factory<ViewModel> {
  public final AppModule module;

  public final Provider<FirmwareUpdateViewModel> provider;

  public FirmwareUpdateViewModelFactory(AppModule module,
      Provider<FirmwareUpdateViewModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final ViewModel get() {
    return getFirmwareUpdateViewModel(module, provider.get());
  }

  public static FirmwareUpdateViewModelFactory create(AppModule module,
      Provider<FirmwareUpdateViewModel> provider) {
    return new FirmwareUpdateViewModelFactory(module, provider);
  }

  /**
   * Can also be called directly with an existing view model; it returns that object unchanged and
   * throws NullPointerException for null.
   */
  public static ViewModel getFirmwareUpdateViewModel(AppModule instance,
      FirmwareUpdateViewModel viewModel) {
    return Preconditions.checkNotNullFromProvides(viewModel);
  }
}
