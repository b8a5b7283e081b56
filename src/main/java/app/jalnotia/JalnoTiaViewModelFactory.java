/*
 * Dagger-style factory whose get builds a new JalnoTiaViewModel on every call, while create
 * returns the one shared instance kept by JalnoTiaFactoryHolder.
 */
package app.jalnotia;

import dagger.internal.Factory;

public final class JalnoTiaViewModelFactory implements Factory {

    public final JalnoTiaViewModel get() {
        return JalnoTiaViewModelFactory.newInstance();
    }

    public static JalnoTiaViewModelFactory create() {
        return JalnoTiaFactoryHolder.factory;
    }

    public static JalnoTiaViewModel newInstance() {
        return new JalnoTiaViewModel();
    }
}
