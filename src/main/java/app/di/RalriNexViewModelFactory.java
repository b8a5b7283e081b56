/*
 * Nothing is resolved when the factory is built; each get call pulls a view model from the stored
 * provider and returns it through getRalriNexViewModel.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import app.ralrinex.RalriNexViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes RalriNexViewModel through the shared ViewModel type.
 */
public final class RalriNexViewModelFactory implements Factory<ViewModel> {
  public final AppModule module;

  public final Provider<RalriNexViewModel> provider;

  public RalriNexViewModelFactory(AppModule module, Provider<RalriNexViewModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final ViewModel get() {
    return getRalriNexViewModel(module, provider.get());
  }

  public static RalriNexViewModelFactory create(AppModule module,
      Provider<RalriNexViewModel> provider) {
    return new RalriNexViewModelFactory(module, provider);
  }

  /**
   * Hands back the exact object received, typed as ViewModel; a null argument throws
   * NullPointerException, so a missing view model fails at injection.
   */
  public static ViewModel getRalriNexViewModel(AppModule instance,
      RalriNexViewModel viewModel) {
    return Preconditions.checkNotNullFromProvides(viewModel);
  }
}
