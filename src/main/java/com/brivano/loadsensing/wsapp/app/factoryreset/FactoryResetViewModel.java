package com.brivano.loadsensing.wsapp.app.factoryreset;

import androidx.lifecycle.ViewModel;

/**
 * View model of the factory reset screens. The injection module hands it out; its state and node calls join
 * with the factory reset screens that use them.
 */
public class FactoryResetViewModel extends ViewModel {
}
