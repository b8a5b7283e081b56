package com.brivano.loadsensing.wsapp.app.welcome;

import androidx.lifecycle.ViewModel;

/**
 * View model of the welcome screen. The injection module hands it out; its state and node calls join
 * with the welcome screen that use them.
 */
public class WelcomeScreenViewModel extends ViewModel {
}
