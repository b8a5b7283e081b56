/*
 * Maps one RxJava value to the result of a single call chosen by kind. Kinds 0 through 28 each
 * name one call, and every other kind asks a Gnss node for its base position configuration. Almost
 * all kinds expect a NodeGenerics and either call a method on it or pass it to a static view-model
 * helper. Kind 0 instead takes a Throwable and kind 8 a Laser. The function keeps no state besides
 * kind.
 */
package app.wiring;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.models.NodeInfo;
import com.brivano.ls.lib.nodes.NodeGenerics;
import com.brivano.ls.lib.nodes.gnss.Gnss;
import com.brivano.ls.lib.nodes.laser.Laser;

import calibrationparam.CalibrationParametersViewModel;

import com.brivano.loadsensing.wsapp.app.firmwareupdate.FirmwareUpdateViewModel;

import com.brivano.loadsensing.wsapp.app.main.MainViewModel;

import io.reactivex.rxjava3.functions.Function;

/**
 * Shared {@link io.reactivex.rxjava3.functions.Function} for single-line
 * node calls; {@link #kind} selects the call.
 *
 * <p>Non-{@code NodeGenerics} receivers (e.g.
 * {@link Laser#disablePointingMode()}) are cast to their own type.</p>
 */
public final class NodeCallFunction implements Function {

    /**
     * Chosen once at construction and read on every apply; no range check is made.
     */
    public final int kind;

    public NodeCallFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object arg) {
        // n is only a shared local for the casts; nothing carries over between calls.
        NodeGenerics n;
        switch (kind) {
            case 0:
                // Kind 0 maps an error, not a node, so the argument must be a Throwable.
                return App.mapNodeError((Throwable) arg);
            case 1:
                return CalibrationParametersViewModel.requestParameters((NodeGenerics) arg);
            case 2:
                n = (NodeGenerics) arg;
                return n.isRawDataEventSupported();
            case 3:
                n = (NodeGenerics) arg;
                return n.getIntervalData();
            case 4:
                n = (NodeGenerics) arg;
                return n.requestSensorConfig();
            case 5:
                n = (NodeGenerics) arg;
                return n.requestFactoryReset();
            case 6:
                n = (NodeGenerics) arg;
                return n.showDialogAfterUpdatedFirmware();
            case 7:
                return FirmwareUpdateViewModel.checkForUpdate((NodeGenerics) arg);
            case 8:
                Laser l = (Laser) arg;
                return l.disablePointingMode();
            case 9:
                n = (NodeGenerics) arg;
                return n.checkFirmwareFixes();
            case 10:
                return MainViewModel.requestNodeInfo((NodeGenerics) arg);
            case 11:
                // Kind 11 wraps the node in a new NodeInfo instead of calling a method on it.
                return new NodeInfo((NodeGenerics) arg);
            case 12:
                n = (NodeGenerics) arg;
                return n.getSerialNumber(true);
            case 13:
                n = (NodeGenerics) arg;
                return n.hasFirmwareUpdate();
            case 14:
                n = (NodeGenerics) arg;
                // Several kinds issue the same request, so the kinds in each group behave
                // identically: 14, 16 and 19 call requestFullRadioConfig; 20, 24 and 25 call
                // requestNodeCoverageTest; 4, 22 and 27 call requestSensorConfig.
                return n.requestFullRadioConfig();
            case 15:
                n = (NodeGenerics) arg;
                return n.getUsbPoweredInfo();
            case 16:
                n = (NodeGenerics) arg;
                return n.requestFullRadioConfig();
            case 17:
                n = (NodeGenerics) arg;
                return n.requestRadioNetworkId();
            case 18:
                n = (NodeGenerics) arg;
                return n.requestNodeHealth();
            case 19:
                n = (NodeGenerics) arg;
                return n.requestFullRadioConfig();
            case 20:
                n = (NodeGenerics) arg;
                return n.requestNodeCoverageTest();
            case 21:
                n = (NodeGenerics) arg;
                return n.waitLoraSessionActivated();
            case 22:
                n = (NodeGenerics) arg;
                return n.requestSensorConfig();
            case 23:
                n = (NodeGenerics) arg;
                return n.requestLinkCheckTest();
            case 24:
                n = (NodeGenerics) arg;
                return n.requestNodeCoverageTest();
            case 25:
                n = (NodeGenerics) arg;
                return n.requestNodeCoverageTest();
            case 26:
                n = (NodeGenerics) arg;
                return n.sendNodeReboot();
            case 27:
                n = (NodeGenerics) arg;
                return n.requestSensorConfig();
            case 28:
                n = (NodeGenerics) arg;
                return n.requestNodeConfig();
            default:
                // Any kind outside 0–28, for example 29 or -1, lands here; an argument that is not
                // a Gnss throws ClassCastException.
                return ((Gnss) arg).requestBasePositionConfig();
        }
    }
}
