/*
 * Each get call takes a view model from the stored provider and returns it through
 * getLaserPointViewModel; the constructor and create only record the module and provider, so
 * nothing is resolved early.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import app.jalnotia.JalnoTiaViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The type bound here is JalnoTiaViewModel, exposed as a plain ViewModel.
 */
public final class LaserPointViewModelFactory implements Factory<ViewModel> {
  public final AppModule module;

  public final Provider<JalnoTiaViewModel> provider;

  public LaserPointViewModelFactory(AppModule module,
      Provider<JalnoTiaViewModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final ViewModel get() {
    return getLaserPointViewModel(module, provider.get());
  }

  public static LaserPointViewModelFactory create(AppModule module,
      Provider<JalnoTiaViewModel> provider) {
    return new LaserPointViewModelFactory(module, provider);
  }

  /**
   * The returned ViewModel is the very JalnoTiaViewModel passed in; a null argument raises
   * NullPointerException.
   */
  public static ViewModel getLaserPointViewModel(AppModule instance,
      JalnoTiaViewModel viewModel) {
    return Preconditions.checkNotNullFromProvides(viewModel);
  }
}
