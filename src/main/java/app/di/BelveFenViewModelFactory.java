/*
 * Adapts AppModule.getBelveFenViewModel to Factory<ViewModel>. The static create and the
 * constructor only store the module and the provider. The provider is called only inside get(),
 * once per call, and its result goes through the module and a null check.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import belvefen.BelveFenViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BelveFenViewModelFactory implements Factory<ViewModel> {
  public final AppModule module;

  public final Provider belveFenProvider;

  public BelveFenViewModelFactory(AppModule module, Provider belveFenProvider) {
    this.module = module;
    this.belveFenProvider = belveFenProvider;
  }

  @Override
  public ViewModel get() {
    // belveFenProvider is untyped. A provider yielding anything but a BelveFenViewModel
    // throws ClassCastException here, only once get() is called.
    return getBelveFenViewModel(module, (BelveFenViewModel) belveFenProvider.get());
  }

  public static BelveFenViewModelFactory create(AppModule module,
      Provider belveFenProvider) {
    return new BelveFenViewModelFactory(module, belveFenProvider);
  }

  public static ViewModel getBelveFenViewModel(AppModule instance,
      BelveFenViewModel belveFenViewModel) {
    // The module returns the same object it receives, so this check fails only when the provider
    // gave null.
    return Preconditions.checkNotNullFromProvides(instance.getBelveFenViewModel(belveFenViewModel));
  }
}
