/*
 * Dagger factory that builds a BaseNodeRepository: get() asks the provider for a DAO and wraps it
 * in a new repository on each call, while newInstance skips the provider and wraps a DAO the
 * caller already has.
 */
package app.basenode2;

import app.basenode.BaseNodeDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseNodeRepositoryFactory implements Factory {
    public final Provider provider;

    @Override
    public final BaseNodeRepository get() {
        BaseNodeDao dao = (BaseNodeDao) this.provider.get();
        return new BaseNodeRepository(dao);
    }

    public BaseNodeRepositoryFactory(Provider provider) {
        this.provider = provider;
    }

    public static BaseNodeRepositoryFactory create(Provider provider) {
        return new BaseNodeRepositoryFactory(provider);
    }

    public static BaseNodeRepository newInstance(BaseNodeDao baseNodeDao) {
        return new BaseNodeRepository(baseNodeDao);
    }
}
