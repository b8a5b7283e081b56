/*
 * Makes NodeConfigSyncViewModel from the app.ui.gnss package available as a ViewModel. get
 * forwards the provider's instance to getGnssNodeConfigSyncViewModel, which is also callable
 * without a factory object.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import app.ui.gnss.NodeConfigSyncViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GnssNodeConfigSyncViewModelFactory implements Factory<ViewModel> {
  public final AppModule module;

  public final Provider<NodeConfigSyncViewModel> provider;

  public GnssNodeConfigSyncViewModelFactory(AppModule module,
      Provider<NodeConfigSyncViewModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final ViewModel get() {
    return getGnssNodeConfigSyncViewModel(module, provider.get());
  }

  public static GnssNodeConfigSyncViewModelFactory create(AppModule module,
      Provider<NodeConfigSyncViewModel> provider) {
    return new GnssNodeConfigSyncViewModelFactory(module, provider);
  }

  /**
   * Returns its view model argument as is; if the provider yielded null, the null check throws
   * NullPointerException.
   */
  public static ViewModel getGnssNodeConfigSyncViewModel(AppModule instance,
      NodeConfigSyncViewModel viewModel) {
    return Preconditions.checkNotNullFromProvides(viewModel);
  }
}
