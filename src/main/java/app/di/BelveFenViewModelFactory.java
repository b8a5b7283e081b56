package app.di;

import androidx.lifecycle.ViewModel;

import belvefen.BelveFenViewModel;
import provision.ProviderFactory;
import provision.ProvidesChecks;
import inject.ContextProvider;

public final class BelveFenViewModelFactory implements ProviderFactory<ViewModel> {
  public final AppModule module;

  public final ContextProvider belveFenProvider;

  public BelveFenViewModelFactory(AppModule module, ContextProvider belveFenProvider) {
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
      ContextProvider belveFenProvider) {
    return new BelveFenViewModelFactory(module, belveFenProvider);
  }

  /**
   * Returns the given view model typed as ViewModel, unchanged, so it fits the ViewModel provider
   * map.
   */
  public static ViewModel getBelveFenViewModel(AppModule instance,
      BelveFenViewModel belveFenViewModel) {
    return ProvidesChecks.checkNotNullFromProvides(instance.getBelveFenViewModel(belveFenViewModel));
  }
}
