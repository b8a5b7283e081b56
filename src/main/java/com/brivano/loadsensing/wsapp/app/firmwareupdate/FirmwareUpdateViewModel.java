package com.brivano.loadsensing.wsapp.app.firmwareupdate;

import androidx.lifecycle.ViewModel;

/**
 * View model of the firmware update screens. The injection module hands it out; its state and node calls join
 * with the firmware update screens that use them.
 */
public class FirmwareUpdateViewModel extends ViewModel {
}
