package com.brivano.loadsensing.wsapp.app.exportimport;

import androidx.lifecycle.ViewModel;

/**
 * View model of the export/import screens. The injection module hands it out; its state and node calls join
 * with the export/import screens that use them.
 */
public class ExportImportViewModel extends ViewModel {
}
