/*
 * Creates each requested ViewModel from the Provider stored under its exact class in the injected
 * map; an unmapped class gets null from the map, so calling get on it throws NullPointerException.
 */
package app.ui.helpers;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> providers;

    public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
        this.providers = map;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        T model = (T) providers.get(cls).get();
        return model;
    }
}
