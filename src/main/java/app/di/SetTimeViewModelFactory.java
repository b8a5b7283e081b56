/*
 * Supplies SetTimeViewModel, from the settime package, as a ViewModel. get asks the provider for
 * one on each call and returns it through getSetTimeViewModel; the module and provider sit in
 * final fields set once by the constructor.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import settime.SetTimeViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SetTimeViewModelFactory implements Factory<ViewModel> {
  public final AppModule module;

  public final Provider<SetTimeViewModel> provider;

  public SetTimeViewModelFactory(AppModule module, Provider<SetTimeViewModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final ViewModel get() {
    return getSetTimeViewModel(module, provider.get());
  }

  public static SetTimeViewModelFactory create(AppModule module,
      Provider<SetTimeViewModel> provider) {
    return new SetTimeViewModelFactory(module, provider);
  }

  /**
   * Returns the received view model unchanged; a null one throws NullPointerException.
   */
  public static ViewModel getSetTimeViewModel(AppModule instance, SetTimeViewModel viewModel) {
    return Preconditions.checkNotNullFromProvides(viewModel);
  }
}
