/*
 * Builds the ViewModelFactory from a map that keys ViewModel classes to providers of ViewModel.
 * get fetches the map from its provider, and viewModelFactory wraps it in a new ViewModelFactory.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import app.ui.helpers.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryProvider implements Factory<ViewModelFactory> {
  public final AppModule module;

  public final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> provider;

  public ViewModelFactoryProvider(AppModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final ViewModelFactory get() {
    return viewModelFactory(module, provider.get());
  }

  public static ViewModelFactoryProvider create(AppModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> provider) {
    return new ViewModelFactoryProvider(module, provider);
  }

  /**
   * A new ViewModelFactory is constructed on each call, so separate get calls never share one; the
   * null check cannot fail because the value comes straight from new.
   */
  public static ViewModelFactory viewModelFactory(AppModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return Preconditions.checkNotNullFromProvides(new ViewModelFactory(creators));
  }
}
