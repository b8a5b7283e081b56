package app.util;

import java.util.ResourceBundle;

/**
 * Gives the message and reading classes the texts of their labels by key, from the resource
 * bundle "labels" (src/main/resources/labels.properties).
 */
public final class AppContext {

    private AppContext() {
    }

    public static ResourceBundle getResourceBundle() {
        return ResourceBundle.getBundle("labels");
    }
}
