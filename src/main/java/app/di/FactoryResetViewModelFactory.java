/*
 * Publishes FactoryResetViewModel through the ViewModel type. Nothing is built at construction;
 * each get call pulls from the stored provider and routes the result through
 * getFactoryResetViewModel for a null check.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import com.brivano.loadsensing.wsapp.app.factoryreset.FactoryResetViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FactoryResetViewModelFactory implements Factory<ViewModel> {
  public final AppModule module;

  public final Provider<FactoryResetViewModel> provider;

  public FactoryResetViewModelFactory(AppModule module,
      Provider<FactoryResetViewModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final ViewModel get() {
    return getFactoryResetViewModel(module, provider.get());
  }

  public static FactoryResetViewModelFactory create(AppModule module,
      Provider<FactoryResetViewModel> provider) {
    return new FactoryResetViewModelFactory(module, provider);
  }

  /**
   * The result is the passed view model itself, upcast to ViewModel; passing null throws
   * NullPointerException.
   */
  public static ViewModel getFactoryResetViewModel(AppModule instance,
      FactoryResetViewModel viewModel) {
    return Preconditions.checkNotNullFromProvides(viewModel);
  }
}
