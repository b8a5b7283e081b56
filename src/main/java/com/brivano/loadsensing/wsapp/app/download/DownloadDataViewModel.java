package com.brivano.loadsensing.wsapp.app.download;

import androidx.lifecycle.ViewModel;

/**
 * View model of the download data screens. The injection module hands it out; its state and node calls join
 * with the download data screens that use them.
 */
public class DownloadDataViewModel extends ViewModel {
}
