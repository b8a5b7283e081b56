package com.brivano.loadsensing.wsapp.app.setlastconfig;

import androidx.lifecycle.ViewModel;

/**
 * View model of the set-last-config screen. The injection module hands it out; its state and node calls join
 * with the set-last-config screen that use them.
 */
public class SetLastConfigViewModel extends ViewModel {
}
