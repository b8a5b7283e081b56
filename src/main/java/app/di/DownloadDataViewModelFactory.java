/*
 * Exposes DownloadDataViewModel as a plain ViewModel. get asks the provider for the view model on
 * every call and passes it through getDownloadDataViewModel, and create is the static route to a
 * new factory.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import com.brivano.loadsensing.wsapp.app.download.DownloadDataViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DownloadDataViewModelFactory implements Factory<ViewModel> {
  public final AppModule module;

  public final Provider<DownloadDataViewModel> provider;

  public DownloadDataViewModelFactory(AppModule module,
      Provider<DownloadDataViewModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final ViewModel get() {
    return getDownloadDataViewModel(module, provider.get());
  }

  public static DownloadDataViewModelFactory create(AppModule module,
      Provider<DownloadDataViewModel> provider) {
    return new DownloadDataViewModelFactory(module, provider);
  }

  /**
   * Performs no conversion beyond the upcast; a null view model fails with NullPointerException
   * instead of being returned.
   */
  public static ViewModel getDownloadDataViewModel(AppModule instance,
      DownloadDataViewModel viewModel) {
    return Preconditions.checkNotNullFromProvides(viewModel);
  }
}
