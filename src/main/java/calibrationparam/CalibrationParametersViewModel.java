package calibrationparam;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.ls.lib.exceptions.LsNotImplemented;
import com.brivano.ls.lib.nodes.NodeGenerics;
import com.brivano.ls.lib.nodes.inc15.Inc15;
import com.brivano.ls.lib.nodes.inc360.Inc360;
import com.brivano.ls.lib.nodes.inc360alarm.Inc360Alarm;
import com.brivano.ls.lib.nodes.lasertil90.LaserTil90;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.meldador.BaseMessage;
import app.meldador.CalibrationAxisParam;
import app.meldador.CalibrationMessage;
import app.meldador.OutIncCalibrationMessage;
import app.util.AppContext;
import app.wiring.ErrorDispatchConsumer;
import app.wiring.NodeCallFunction;
import readings.ChannelReading;
import readings.LabeledValue;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Reads the node's calibration message (INC15: offset and coefficients A-D of axes A and B;
 * INC360 family and laser TIL90: gain and offset of axes X, Y and Z) into
 * calibrationParamsLiveData, and turns it into one titled list per axis for the screen.
 */
public final class CalibrationParametersViewModel extends ViewModel {

    /**
     * Calibration time as shown, in the phone's time zone.
     */
    public static final DateTimeFormatter timeFormatter =
            DateTimeFormatter.ofPattern("MMMM d, yyyy - HH:mm:ss z").withZone(ZoneId.systemDefault());

    /**
     * Coefficients per axis in an INC15 message: offset, then A to D.
     */
    private static final int INC15_VALUES_PER_AXIS = 5;

    public final MutableLiveData<BaseMessage> calibrationParamsLiveData = new MutableLiveData<>();
    public final CompositeDisposable disposables = new CompositeDisposable();

    public final void getCalibrationParameters() {
        disposables.add(App.getAppNodeInstance()
                .flatMapMaybe(new NodeCallFunction(1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> calibrationParamsLiveData.postValue((BaseMessage) message),
                        new ErrorDispatchConsumer(2)));
    }

    /**
     * The calibration request of the node's own type; other types have none.
     */
    public static Maybe<? extends BaseMessage> requestParameters(NodeGenerics node) {
        if (node instanceof Inc15) {
            return ((Inc15) node).requestCalibration();
        } else if (node instanceof Inc360) {
            return ((Inc360) node).requestCalibration();
        } else if (node instanceof Inc360Alarm) {
            return ((Inc360Alarm) node).requestCalibration();
        } else if (node instanceof LaserTil90) {
            return ((LaserTil90) node).requestCalibration();
        }
        return Maybe.error(new LsNotImplemented("No calibration parameters for this node", 0));
    }

    public static void logError(Throwable th) {
        Timber.e(th, "Get calibration parameters failed");
    }

    /**
     * Axis A and axis B, each with its offset and coefficients A to D, in the message's order.
     */
    public static List<ChannelReading> convertOutInc15CalibrationMessageToList(OutIncCalibrationMessage message) {
        String[] axes = {AppContext.getResourceBundle().getString("inc15_label_axis_a"),
                AppContext.getResourceBundle().getString("inc15_label_axis_b")};
        List<ChannelReading> list = new ArrayList<>();
        List<LabeledValue> values = new ArrayList<>();
        for (Map.Entry<String, Float> entry : message.getCalParameters().entrySet()) {
            values.add(new LabeledValue(entry.getKey(), String.valueOf(entry.getValue())));
            if (values.size() == INC15_VALUES_PER_AXIS && list.size() < axes.length) {
                list.add(new ChannelReading(axes[list.size()], values));
                values = new ArrayList<>();
            }
        }
        return list;
    }

    /**
     * Axes X, Y and Z, each with its gain and offset.
     */
    public static List<ChannelReading> convertOutInc360CalibrationMessageToList(CalibrationMessage message) {
        String[] axes = {"x", "y", "z"};
        List<ChannelReading> list = new ArrayList<>();
        EnumMap<CalibrationAxisParam, Float> params = message.getCalibrationParam();
        for (String axis : axes) {
            List<LabeledValue> values = new ArrayList<>();
            for (Map.Entry<CalibrationAxisParam, Float> entry : params.entrySet()) {
                String name = entry.getKey().name();
                String prefix = "AXIS_" + axis.toUpperCase(Locale.ROOT) + "_";
                if (name.startsWith(prefix)) {
                    String param = name.substring(prefix.length());
                    values.add(new LabeledValue(param.charAt(0) + param.substring(1).toLowerCase(Locale.ROOT),
                            String.valueOf(entry.getValue())));
                }
            }
            list.add(new ChannelReading(AppContext.getResourceBundle().getString("inc360_label_axis_" + axis), values));
        }
        return list;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
