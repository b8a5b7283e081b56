package com.brivano.loadsensing.wsapp.app.setupwizard;

import androidx.lifecycle.ViewModel;

/**
 * View model of the setup wizard. The injection module hands it out; its state and node calls join
 * with the setup wizard that use them.
 */
public class ConfigState extends ViewModel {
}
