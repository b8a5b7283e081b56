/*
 * Maps integer binding-variable ids to their variable names in a SparseArray, with id 0 mapped to
 * "_all" and ids 1–9 to view-model names. The static block fills it once at class load, and the
 * private constructor prevents instances.
 */
package app.wiring;

import android.util.SparseArray;

public final class BindingVariableNames {
    private BindingVariableNames(){}
    public static final SparseArray variableNames = new SparseArray<String>(10);
    static {
        variableNames.put(0, "_all");
        variableNames.put(1, "dataDownloadViewmodel");
        variableNames.put(2, "firmwareViewModel");
        variableNames.put(3, "jalnoTiaViewModel");
        variableNames.put(4, "mainViewModel");
        variableNames.put(5, "radioCoverageViewModel");
        variableNames.put(6, "sensorSettingsViewModel");
        variableNames.put(7, "setupWizardViewModel");
        variableNames.put(8, "ralriNexViewModel");
        variableNames.put(9, "welcomeViewModel");
    }
}
