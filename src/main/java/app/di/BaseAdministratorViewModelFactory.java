/*
 * Binds BaseNodeViewModel into the ViewModel type. get asks the provider for an instance on each
 * call and hands it to provideBaseAdministratorViewModel, which applies a null check. create and
 * the constructor just store the module and provider.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import app.baseadmin.BaseNodeViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseAdministratorViewModelFactory implements Factory<ViewModel> {
  public final AppModule module;

  public final Provider<BaseNodeViewModel> provider;

  public BaseAdministratorViewModelFactory(AppModule module,
      Provider<BaseNodeViewModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final ViewModel get() {
    return provideBaseAdministratorViewModel(module, provider.get());
  }

  public static BaseAdministratorViewModelFactory create(AppModule module,
      Provider<BaseNodeViewModel> provider) {
    return new BaseAdministratorViewModelFactory(module, provider);
  }

  /**
   * Returns the given instance unchanged; a null one throws NullPointerException instead of being
   * injected.
   */
  public static ViewModel provideBaseAdministratorViewModel(AppModule instance,
      BaseNodeViewModel viewModel) {
    return Preconditions.checkNotNullFromProvides(viewModel);
  }
}
