/*
 * Turns a raw provider of CalibrationParametersViewModel into a Factory<ViewModel> by routing each
 * value through AppModule.getCalibrationParametersViewModel. Nothing is cached, so every get()
 * asks the provider again and returns whatever it yields.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import calibrationparam.CalibrationParametersViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CalibrationParametersViewModelFactory implements Factory<ViewModel> {
  public final AppModule module;

  public final Provider calibrationParametersProvider;

  public CalibrationParametersViewModelFactory(AppModule module,
      Provider calibrationParametersProvider) {
    this.module = module;
    this.calibrationParametersProvider = calibrationParametersProvider;
  }

  @Override
  public ViewModel get() {
    return getCalibrationParametersViewModel(module,
        (CalibrationParametersViewModel) calibrationParametersProvider.get());
  }

  public static CalibrationParametersViewModelFactory create(AppModule module,
      Provider calibrationParametersProvider) {
    return new CalibrationParametersViewModelFactory(module, calibrationParametersProvider);
  }

  public static ViewModel getCalibrationParametersViewModel(AppModule instance,
      CalibrationParametersViewModel calibrationParametersViewModel) {
    // Throws NullPointerException from checkNotNullFromProvides when the provider yielded null,
    // since the module passes its argument straight back.
    return Preconditions.checkNotNullFromProvides(instance.getCalibrationParametersViewModel(calibrationParametersViewModel));
  }
}
