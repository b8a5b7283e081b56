/*
 * Exposes WelcomeScreenViewModel as a ViewModel. The constructor and create only store the module
 * and provider, and each get call fetches a view model and returns it through
 * getWelcomeScreenViewModel.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import com.brivano.loadsensing.wsapp.app.welcome.WelcomeScreenViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WelcomeScreenViewModelFactory implements Factory<ViewModel> {
  public final AppModule module;

  public final Provider<WelcomeScreenViewModel> provider;

  public WelcomeScreenViewModelFactory(AppModule module,
      Provider<WelcomeScreenViewModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final ViewModel get() {
    return getWelcomeScreenViewModel(module, provider.get());
  }

  public static WelcomeScreenViewModelFactory create(AppModule module,
      Provider<WelcomeScreenViewModel> provider) {
    return new WelcomeScreenViewModelFactory(module, provider);
  }

  /**
   * Returns the given view model unchanged; a null argument throws NullPointerException, so a
   * missing instance fails at injection.
   */
  public static ViewModel getWelcomeScreenViewModel(AppModule instance,
      WelcomeScreenViewModel viewModel) {
    return Preconditions.checkNotNullFromProvides(viewModel);
  }
}
