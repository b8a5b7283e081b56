package com.brivano.ls.lib.api.cloud;

import io.reactivex.rxjava3.core.Completable;

/**
 * A cloud the node is registered in, after logging in with user U.
 */
public interface CloudApi<U> {

    Completable login(U user);
}
