/*
 * Makes ConditionsViewModel, from the app.conditions package, available as a ViewModel. get takes
 * one from the provider on each call and passes it through getSplashScreenViewModel.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import app.conditions.ConditionsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashScreenViewModelFactory implements Factory<ViewModel> {
  public final AppModule module;

  public final Provider<ConditionsViewModel> provider;

  public SplashScreenViewModelFactory(AppModule module, Provider<ConditionsViewModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final ViewModel get() {
    return getSplashScreenViewModel(module, provider.get());
  }

  public static SplashScreenViewModelFactory create(AppModule module,
      Provider<ConditionsViewModel> provider) {
    return new SplashScreenViewModelFactory(module, provider);
  }

  /**
   * The ConditionsViewModel argument comes back unchanged; a null argument throws
   * NullPointerException rather than being injected.
   */
  public static ViewModel getSplashScreenViewModel(AppModule instance,
      ConditionsViewModel viewModel) {
    return Preconditions.checkNotNullFromProvides(viewModel);
  }
}
