/*
 * Exposes SetLastConfigViewModel under the ViewModel type. get obtains an instance from the stored
 * provider on every call and passes it to getSetLastConfigViewModel before returning it; create is
 * a static shortcut for the constructor.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import com.brivano.loadsensing.wsapp.app.setlastconfig.SetLastConfigViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SetLastConfigViewModelFactory implements Factory<ViewModel> {
  public final AppModule module;

  public final Provider<SetLastConfigViewModel> provider;

  public SetLastConfigViewModelFactory(AppModule module,
      Provider<SetLastConfigViewModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final ViewModel get() {
    return getSetLastConfigViewModel(module, provider.get());
  }

  public static SetLastConfigViewModelFactory create(AppModule module,
      Provider<SetLastConfigViewModel> provider) {
    return new SetLastConfigViewModelFactory(module, provider);
  }

  /**
   * Only a null check happens here; the same object comes back, and null raises
   * NullPointerException.
   */
  public static ViewModel getSetLastConfigViewModel(AppModule instance,
      SetLastConfigViewModel viewModel) {
    return Preconditions.checkNotNullFromProvides(viewModel);
  }
}
