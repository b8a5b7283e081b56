/*
 * Supplies RebootViewModel as a ViewModel. get fetches one from the provider on each call and
 * routes it through getRebootViewModel, which only checks that it is not null.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import com.brivano.loadsensing.wsapp.app.reboot.RebootViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RebootViewModelFactory implements Factory<ViewModel> {
  public final AppModule module;

  public final Provider<RebootViewModel> provider;

  public RebootViewModelFactory(AppModule module, Provider<RebootViewModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final ViewModel get() {
    return getRebootViewModel(module, provider.get());
  }

  public static RebootViewModelFactory create(AppModule module,
      Provider<RebootViewModel> provider) {
    return new RebootViewModelFactory(module, provider);
  }

  /**
   * Usable without a factory instance; returns its view model argument unchanged or throws
   * NullPointerException for null.
   */
  public static ViewModel getRebootViewModel(AppModule instance, RebootViewModel viewModel) {
    return Preconditions.checkNotNullFromProvides(viewModel);
  }
}
