/*
 * Hands out ExportImportViewModel typed as ViewModel. The constructor only stores the module and
 * provider, and the provider is not consulted until get, which forwards its result to
 * getExportImportViewModel.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import com.brivano.loadsensing.wsapp.app.exportimport.ExportImportViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExportImportViewModelFactory implements Factory<ViewModel> {
  public final AppModule module;

  public final Provider<ExportImportViewModel> provider;

  public ExportImportViewModelFactory(AppModule module,
      Provider<ExportImportViewModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final ViewModel get() {
    return getExportImportViewModel(module, provider.get());
  }

  public static ExportImportViewModelFactory create(AppModule module,
      Provider<ExportImportViewModel> provider) {
    return new ExportImportViewModelFactory(module, provider);
  }

  /**
   * Returns the same object it receives; Dagger's checkNotNullFromProvides turns a null argument
   * into a NullPointerException at injection time.
   */
  public static ViewModel getExportImportViewModel(AppModule instance,
      ExportImportViewModel viewModel) {
    return Preconditions.checkNotNullFromProvides(viewModel);
  }
}
