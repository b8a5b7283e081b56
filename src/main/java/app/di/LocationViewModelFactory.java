/*
 * Supplies LocationViewModel typed as ViewModel. get obtains one from the provider per call and
 * passes it through getLocationViewModel, whose null check is the only logic applied; create
 * builds a factory just as the constructor does.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import com.brivano.loadsensing.wsapp.app.location.LocationViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationViewModelFactory implements Factory<ViewModel> {
  public final AppModule module;

  public final Provider<LocationViewModel> provider;

  public LocationViewModelFactory(AppModule module, Provider<LocationViewModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final ViewModel get() {
    return getLocationViewModel(module, provider.get());
  }

  public static LocationViewModelFactory create(AppModule module,
      Provider<LocationViewModel> provider) {
    return new LocationViewModelFactory(module, provider);
  }

  /**
   * Returns the argument unchanged; null triggers NullPointerException rather than an injected
   * null.
   */
  public static ViewModel getLocationViewModel(AppModule instance, LocationViewModel viewModel) {
    return Preconditions.checkNotNullFromProvides(viewModel);
  }
}
