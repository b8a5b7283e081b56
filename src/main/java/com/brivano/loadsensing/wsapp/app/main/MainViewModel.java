package com.brivano.loadsensing.wsapp.app.main;

import androidx.lifecycle.ViewModel;

/**
 * View model of the main screen. The injection module hands it out; its state and node calls join
 * with the main screen that use them.
 */
public class MainViewModel extends ViewModel {
}
