package calibrationparam;

import androidx.lifecycle.ViewModel;

/**
 * View model of the calibration parameters screen. The injection module hands it out; its state and node calls join
 * with the calibration parameters screen that use them.
 */
public class CalibrationParametersViewModel extends ViewModel {
}
