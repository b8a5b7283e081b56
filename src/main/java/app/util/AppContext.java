package app.util;

import android.content.Context;

import com.brivano.loadsensing.wsapp.App;

import java.util.Collections;
import java.util.Enumeration;
import java.util.ResourceBundle;

/**
 * Gives the message and reading classes, which hold no Context, the app's texts by key: a
 * ResourceBundle over the app's string resources, the key being the resource name.
 */
public final class AppContext {

    private AppContext() {
    }

    public static ResourceBundle getResourceBundle() {
        return new ResourceBundle() {
            @Override
            protected Object handleGetObject(String key) {
                // A key with no string resource gives null, so getString throws
                // MissingResourceException.
                Context context = App.context;
                int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
                return id == 0 ? null : context.getString(id);
            }

            @Override
            public Enumeration<String> getKeys() {
                return Collections.emptyEnumeration();
            }
        };
    }
}
