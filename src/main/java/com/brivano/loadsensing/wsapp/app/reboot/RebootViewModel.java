package com.brivano.loadsensing.wsapp.app.reboot;

import androidx.lifecycle.ViewModel;

/**
 * View model of the reboot screens. The injection module hands it out; its state and node calls join
 * with the reboot screens that use them.
 */
public class RebootViewModel extends ViewModel {
}
