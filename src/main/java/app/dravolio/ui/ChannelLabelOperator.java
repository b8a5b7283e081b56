/*
 * Exposes the fragment's static toDisplayNumber as a raw UnaryOperator, so Integer values can be
 * mapped to their display form; a non-Integer input fails the cast.
 */
package app.dravolio.ui;

import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.analog.AnalogChannelConfigurationFragment;

import java.util.function.UnaryOperator;

public final class ChannelLabelOperator implements UnaryOperator {
    @Override
    public final Object apply(Object obj) {
        return AnalogChannelConfigurationFragment.toDisplayNumber((Integer) obj);
    }
}
