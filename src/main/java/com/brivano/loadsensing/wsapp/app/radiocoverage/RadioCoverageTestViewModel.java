package com.brivano.loadsensing.wsapp.app.radiocoverage;

import androidx.lifecycle.ViewModel;

/**
 * View model of the radio coverage test screens. The injection module hands it out; its state and node calls join
 * with the radio coverage test screens that use them.
 */
public class RadioCoverageTestViewModel extends ViewModel {
}
