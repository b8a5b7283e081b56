/*
 * Binds MainViewModel to the ViewModel type. get draws an instance from the provider on each call
 * and returns it after getMainViewModel checks for null; create builds a factory the same way as
 * the constructor.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import com.brivano.loadsensing.wsapp.app.main.MainViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainViewModelFactory implements Factory<ViewModel> {
  public final AppModule module;

  public final Provider<MainViewModel> provider;

  public MainViewModelFactory(AppModule module, Provider<MainViewModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final ViewModel get() {
    return getMainViewModel(module, provider.get());
  }

  public static MainViewModelFactory create(AppModule module, Provider<MainViewModel> provider) {
    return new MainViewModelFactory(module, provider);
  }

  /**
   * Returns the same MainViewModel object, upcast; a null argument throws NullPointerException.
   */
  public static ViewModel getMainViewModel(AppModule instance, MainViewModel viewModel) {
    return Preconditions.checkNotNullFromProvides(viewModel);
  }
}
