/*
 * Wraps AppModule.getAboutViewModel as a Factory<ViewModel>. Each get() takes one TermsViewModel
 * from the stored raw provider, casts it, and returns the module's result after a null check.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import about.TermsViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AboutViewModelFactory implements Factory<ViewModel> {
  public final AppModule module;

  public final Provider aboutProvider;

  public AboutViewModelFactory(AppModule module, Provider aboutProvider) {
    this.module = module;
    this.aboutProvider = aboutProvider;
  }

  @Override
  public ViewModel get() {
    return getAboutViewModel(module, (TermsViewModel) aboutProvider.get());
  }

  public static AboutViewModelFactory create(AppModule module, Provider aboutProvider) {
    return new AboutViewModelFactory(module, aboutProvider);
  }

  public static ViewModel getAboutViewModel(AppModule instance, TermsViewModel aboutViewModel) {
    // getAboutViewModel returns its argument, so checkNotNullFromProvides throws
    // NullPointerException only when the provider yielded null.
    return Preconditions.checkNotNullFromProvides(instance.getAboutViewModel(aboutViewModel));
  }
}
