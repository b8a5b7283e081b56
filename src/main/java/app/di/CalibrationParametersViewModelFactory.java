package app.di;

import androidx.lifecycle.ViewModel;

import calibrationparam.CalibrationParametersViewModel;
import provision.ProviderFactory;
import provision.ProvidesChecks;
import inject.ContextProvider;

public final class CalibrationParametersViewModelFactory implements ProviderFactory<ViewModel> {
  public final AppModule module;

  public final ContextProvider calibrationParametersProvider;

  public CalibrationParametersViewModelFactory(AppModule module,
      ContextProvider calibrationParametersProvider) {
    this.module = module;
    this.calibrationParametersProvider = calibrationParametersProvider;
  }

  @Override
  public ViewModel get() {
    // calibrationParametersProvider is untyped. The cast only checks at get() time, so a provider
    // wired to another class fails here with ClassCastException rather than at construction.
    return getCalibrationParametersViewModel(module,
        (CalibrationParametersViewModel) calibrationParametersProvider.get());
  }

  public static CalibrationParametersViewModelFactory create(AppModule module,
      ContextProvider calibrationParametersProvider) {
    return new CalibrationParametersViewModelFactory(module, calibrationParametersProvider);
  }

  /**
   * Hands back the same object typed as ViewModel, so it can be stored in a map of ViewModel
   * providers.
   */
  public static ViewModel getCalibrationParametersViewModel(AppModule instance,
      CalibrationParametersViewModel calibrationParametersViewModel) {
    return ProvidesChecks.checkNotNullFromProvides(instance.getCalibrationParametersViewModel(calibrationParametersViewModel));
  }
}
