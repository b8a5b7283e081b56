package app.di;

import androidx.lifecycle.ViewModel;

import about.TermsViewModel;
import provision.ProviderFactory;
import provision.ProvidesChecks;
import inject.ContextProvider;

public final class AboutViewModelFactory implements ProviderFactory<ViewModel> {
  public final AppModule module;

  public final ContextProvider aboutProvider;

  public AboutViewModelFactory(AppModule module, ContextProvider aboutProvider) {
    this.module = module;
    this.aboutProvider = aboutProvider;
  }

  @Override
  public ViewModel get() {
    // aboutProvider is untyped. A provider yielding anything other than a TermsViewModel fails
    // here with ClassCastException when get() runs, not when the factory is created.
    return getAboutViewModel(module, (TermsViewModel) aboutProvider.get());
  }

  public static AboutViewModelFactory create(AppModule module, ContextProvider aboutProvider) {
    return new AboutViewModelFactory(module, aboutProvider);
  }

  public static ViewModel getAboutViewModel(AppModule instance, TermsViewModel aboutViewModel) {
    return ProvidesChecks.checkNotNullFromProvides(instance.getAboutViewModel(aboutViewModel));
  }
}
