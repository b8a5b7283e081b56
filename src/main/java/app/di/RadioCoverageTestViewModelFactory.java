/*
 * Lets RadioCoverageTestViewModel be requested as a ViewModel. The provider is stored at
 * construction and queried only inside get, whose result goes through
 * getRadioCoverageTestViewModel before being returned; create is an equivalent static constructor.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import com.brivano.loadsensing.wsapp.app.radiocoverage.RadioCoverageTestViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RadioCoverageTestViewModelFactory implements Factory<ViewModel> {
  public final AppModule module;

  public final Provider<RadioCoverageTestViewModel> provider;

  public RadioCoverageTestViewModelFactory(AppModule module,
      Provider<RadioCoverageTestViewModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final ViewModel get() {
    return getRadioCoverageTestViewModel(module, provider.get());
  }

  public static RadioCoverageTestViewModelFactory create(AppModule module,
      Provider<RadioCoverageTestViewModel> provider) {
    return new RadioCoverageTestViewModelFactory(module, provider);
  }

  /**
   * Returns the given view model unchanged; for null, checkNotNullFromProvides throws
   * NullPointerException instead.
   */
  public static ViewModel getRadioCoverageTestViewModel(AppModule instance,
      RadioCoverageTestViewModel viewModel) {
    return Preconditions.checkNotNullFromProvides(viewModel);
  }
}
