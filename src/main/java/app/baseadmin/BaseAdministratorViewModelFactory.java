/*
 * Dependency injection factory that builds the base node view model from a repository provider.
 */
package app.baseadmin;

import app.basenode2.BaseNodeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseAdministratorViewModelFactory implements Factory<BaseNodeViewModel> {
   public final Provider<BaseNodeRepository> repositoryProvider;

   public BaseAdministratorViewModelFactory(Provider<BaseNodeRepository> repositoryProvider) {
      this.repositoryProvider = repositoryProvider;
   }

   @Override
   public BaseNodeViewModel get() {
      return newInstance((BaseNodeRepository)this.repositoryProvider.get());
   }

   public static BaseAdministratorViewModelFactory create(Provider<BaseNodeRepository> repositoryProvider) {
      return new BaseAdministratorViewModelFactory(repositoryProvider);
   }

   /**
    * Static path for when a repository is already at hand, skipping the provider.
    */
   public static BaseNodeViewModel newInstance(BaseNodeRepository repository) {
      return new BaseNodeViewModel(repository);
   }
}
