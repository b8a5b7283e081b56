/*
 * Edits the alarm thresholds of one axis in the sensor configuration held by an activity-scoped
 * SensorSettingsViewModel. A switch turns thresholds on or off, and two text fields hold the max
 * and min values; each edit is parsed back into the shared Inc360AxisModel. showCustomDialog
 * offers a second path: starting from a current axis reading, the user sets upper and lower
 * offsets with step buttons (tap for one 0.01 step, hold to repeat through runnables posted to a
 * Handler). Apply sends reading plus or minus offset to the view model and stores the offsets per
 * axis in SharedPreferences. onAttach must run before onCreateView, which reads
 * viewModel.sensorConfiguration.
 */
package com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.inc360alarm;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.models.SensorNodeModel;

import app.sensor.inc360.Inc360AxisModel;
import thresholds.ThresholdPair;

import java.math.BigDecimal;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

import app.sensor.settings.SensorSettingsViewModel;

import app.ui.helpers.UiUtils;
import app.ui.helpers.ViewModelFactory;

import app.meldador.ReadingPayload;

import app.di.AppComponent2;

import app.ui.listeners.AngleTextWatcher;
import app.ui.listeners.RangeValidationWatcher;
import app.ui.listeners.RepeatDownRunnable;
import app.ui.listeners.RepeatUpRunnable;

import app.databinding.FragmentAxisConfigurationBinding;

import app.input.PatternDigitsKeyListener;
import app.input.SingleEvent;

import app.ui.base.BaseFragment;

public class INC360AlarmAxisConfigurationFragment extends BaseFragment
{
    public static final int DEFAULT_INDEX = 0;

    /**
     * Obtained in onAttach from the activity's ViewModelProvider, so other fragments of the same
     * activity get this same instance and configuration.
     */
    public SensorSettingsViewModel viewModel;

    /**
     * Set in onCreateView and null before it, so observeThresholds and saveThresholds depend on
     * the view having been created.
     */
    public FragmentAxisConfigurationBinding binding;

    /**
     * The same object as viewModel.sensorConfiguration, cast in onCreateView and again in
     * showCustomDialog, so writes through it change the view model's configuration directly.
     */
    public Inc360AxisModel thresholds;
    /**
     * Captured in onAttach and used as the dialog's context.
     */
    public FragmentActivity activity;


    /**
     * Injects for the view model.
     */
    @Inject
    public ViewModelFactory viewModelFactory;

    /**
     * Holds the last applied upper and lower offsets per axis, read when the dialog opens and
     * written by onApplyClick.
     */
    @Inject
    public SharedPreferences preferences;


    // Set on long-press of an add button (upperRepeating) or a remove button (lowerRepeating), cleared on release
    public boolean upperRepeating = false;
    public boolean lowerRepeating = false;


    public INC360AlarmAxisConfigurationFragment() {
        // Required empty public constructor
    }

    /**
     * Takes no arguments; all state comes from the shared view model.
     */
    public static INC360AlarmAxisConfigurationFragment getInstance() {
        return new INC360AlarmAxisConfigurationFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

         activity = getActivity();
        AppComponent2 appComponent = (AppComponent2) ((App) activity.getApplication()).getAppComponent();
        // Injection must run first, because the ViewModelProvider below needs the injected
        // viewModelFactory.
        appComponent.inject(this);
        this.viewModel = new ViewModelProvider(activity, viewModelFactory).get(SensorSettingsViewModel.class);

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        this.binding = FragmentAxisConfigurationBinding.inflate(inflater, container, false);
        // Throws ClassCastException if the configuration is not an Inc360AxisModel.
        this.thresholds = (Inc360AxisModel) this.viewModel.sensorConfiguration;

        // Observed with the view lifecycle, so the observer, which writes into binding, stops when
        // this view is destroyed.
        viewModel.thresholdsLiveData.observe(getViewLifecycleOwner(),
                this::observeThresholds);

        // Runs after thresholds is set, since both setup steps read it.
        setupView();

        return binding.getRoot();

    }

    /**
     * Pushes thresholds from the view model into the two text fields, but only when the event
     * yields non-null content. Setting the text fires the AngleTextWatchers, which write the
     * parsed values back into thresholds.
     */
    private void observeThresholds(SingleEvent<ThresholdPair> thresholdEvent) {
        ThresholdPair thresholds = thresholdEvent.getContentIfNotHandled();
        if (thresholds != null) {
            binding.tilMaxThreshold.getEditText().setText(String.valueOf(thresholds.maxValue));
            binding.tilMinThreshold.getEditText().setText(String.valueOf(thresholds.minValue));
        }
    }

    private void setupView() {
        setupSwitches();
        setupInputs();
    }

    private void setupInputs() {
        EditText etUpper = this.binding.tilMaxThreshold.getEditText();
        EditText etLower = this.binding.tilMinThreshold.getEditText();

        // The watchers are attached before the initial setText below, so loading stored values
        // also runs onAngleTextChanged and saveThresholds.
        etUpper.addTextChangedListener(new AngleTextWatcher(this, etUpper));
        etLower.addTextChangedListener(new AngleTextWatcher(this, etLower));
        // Both fields share one filter instance, and setFilters replaces any filters set by the
        // layout.
        PatternDigitsKeyListener negativePositiveListener = new PatternDigitsKeyListener(2);
        etUpper.setFilters(new InputFilter[]{negativePositiveListener});
        etLower.setFilters(new InputFilter[]{negativePositiveListener});


        Float upperThreshold = this.thresholds.upperThreshold;
        Float lowerThreshold = this.thresholds.lowerThreshold;

        // A null stored threshold leaves the field with its inflated text.
        if (upperThreshold != null) etUpper.setText(String.valueOf(upperThreshold));
        if (lowerThreshold != null) etLower.setText(String.valueOf(lowerThreshold));

    }

    private void setupSwitches() {
        this.thresholds.enabled = Boolean.TRUE;
        // The listener is attached before setChecked below, so if the stored thresholdsEnabled
        // differs from the switch's current state, onEnableSwitchChanged runs and repeats the same
        // updates.
        binding.smAlarm.setOnCheckedChangeListener(this::onEnableSwitchChanged);


        boolean alarmEnabled = this.thresholds.enabled;
        this.binding.smAlarm.setEnabled(alarmEnabled);

        if (!alarmEnabled) {
            this.binding.smAlarm.setChecked(false);
            this.binding.tilMaxThreshold.setEnabled(false);
            this.binding.tilMinThreshold.setEnabled(false);

        }

        boolean thresholdsEnabled = this.thresholds.thresholdsEnabled;
        this.binding.smAlarm.setChecked(thresholdsEnabled);
        this.binding.tilMaxThreshold.setEnabled(thresholdsEnabled);
        this.binding.tilMinThreshold.setEnabled(thresholdsEnabled);

        // Done is re-evaluated from the whole configuration, not only from the switch.
        this.viewModel.setDoneEnabled(this.viewModel.checkConfig());

        viewModel.setRalriNexEnabled(thresholdsEnabled);


    }

    /**
     * Keeps the model flag, the enabled state of both fields, Done and setRalriNexEnabled in
     * agreement with the switch, repeating the same steps as the end of setupSwitches.
     */
    private void onEnableSwitchChanged(CompoundButton button, boolean isChecked) {
        this.thresholds.thresholdsEnabled = isChecked;
        this.binding.tilMaxThreshold.setEnabled(isChecked);
        this.binding.tilMinThreshold.setEnabled(isChecked);
        this.viewModel.setDoneEnabled(this.viewModel.checkConfig());
        viewModel.setRalriNexEnabled(isChecked);

    }

    /**
     * Shared by the Skip button and onApplyClick to close the dialog.
     */
    private static void dismissDialog(Dialog dialog, View view)
    {
        dialog.dismiss();
    }


    /**
     * Opens a dialog for setting thresholds as offsets from a reading. The last character of s is
     * dropped and the rest is parsed, so "12.34x" gives 12.34. An empty s makes deleteCharAt
     * throw, and non-numeric text makes parseFloat throw NumberFormatException.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void showCustomDialog(final String s)
    {

        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back and outside taps do not close it; only Skip and Apply do.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_threshold_config);

        AppCompatImageButton btnAddOffsetUpper = (AppCompatImageButton) dialog.findViewById(R.id.btn_add_offset_upper);
        AppCompatImageButton btnRemoveOffsetUpper = (AppCompatImageButton) dialog.findViewById(R.id.btn_remove_offset_upper);
        AppCompatImageButton btnAddOffsetLower = (AppCompatImageButton) dialog.findViewById(R.id.btn_add_offset_lower);
        AppCompatImageButton btnRemoveOffsetLower = (AppCompatImageButton) dialog.findViewById(R.id.btn_remove_offset_lower);
        Button btnSkip = (Button) dialog.findViewById(R.id.btn_skip);
        Button btnApply = (Button) dialog.findViewById(R.id.btn_apply);
        EditText tvUpperOffset = (EditText) dialog.findViewById(R.id.tv_upper_offset_value);
        EditText tvLowerOffset = (EditText) dialog.findViewById(R.id.tv_lower_offset_value);
        TextView tvAxisReading = (TextView) dialog.findViewById(R.id.tv_axis_reading);
        // The same configuration object is cast to SensorNodeModel here and to Inc360AxisModel
        // below, so it must be an instance of both.
        String referenceAxis = ((SensorNodeModel) this.viewModel.sensorConfiguration).label;

        // Axis reading without its last character
        StringBuffer wipValue= new StringBuffer(s);
        wipValue.deleteCharAt(wipValue.length()-1);

        float currentReadingValue=Float.parseFloat(wipValue.toString());
        // The offsets live in AtomicReference holders so the lambdas and watchers can all read and
        // replace them. They start at 0 and take the stored value when it passes the checks below.
        AtomicReference<Float> upperOffset= new AtomicReference<>(0F);
        AtomicReference<Float> lowerOffset= new AtomicReference<>(0F);

        this.thresholds = (Inc360AxisModel) this.viewModel.sensorConfiguration;
        Float upperThreshold = this.thresholds.upperThreshold;
        Float lowerThreshold = this.thresholds.lowerThreshold;
        float upperOffsetSP=0;
        float lowerOffsetSP=0;

        // Bound to the Looper of the thread calling showCustomDialog; the repeat runnables posted
        // to it run on that thread.
        Handler handler= new Handler();

            // Loads the stored offsets for the configured axis; any other label leaves both at 0.
            if (referenceAxis.equals(ReadingPayload.AXIS_X))
            {
                upperOffsetSP = this.preferences.getFloat("PREF_UPPER_THRESHOLD_OFFSET_AXIS_X", 0F);
                lowerOffsetSP= this.preferences.getFloat("PREF_LOWER_THRESHOLD_OFFSET_AXIS_X",0F);
            }
            else if(referenceAxis.equals(ReadingPayload.AXIS_Y))
            {
                upperOffsetSP= this.preferences.getFloat("PREF_UPPER_THRESHOLD_OFFSET_AXIS_Y", 0F);
                lowerOffsetSP= this.preferences.getFloat("PREF_LOWER_THRESHOLD_OFFSET_AXIS_Y", 0F);
            }
            else if(referenceAxis.equals(ReadingPayload.AXIS_Z))
            {
                upperOffsetSP= this.preferences.getFloat("PREF_UPPER_THRESHOLD_OFFSET_AXIS_Z", 0F);
                lowerOffsetSP= this.preferences.getFloat("PREF_LOWER_THRESHOLD_OFFSET_AXIS_Z", 0F);
            }

        // A stored upper offset of 91 or more is not shown and upperOffset stays 0, leaving the
        // field with its layout text. A negative stored lower offset is handled the same way
        // below.
        if (upperOffsetSP<91)
        {
            tvUpperOffset.setText(Float.toString(upperOffsetSP));
            upperOffset.set(upperOffsetSP);
        }

        if (lowerOffsetSP>=0)
        {
            tvLowerOffset.setText(Float.toString(lowerOffsetSP));
            lowerOffset.set(lowerOffsetSP);
        }

        //// Setting click listeners for btns

        btnAddOffsetUpper.setOnClickListener(view -> onIncrementClick(tvUpperOffset, upperOffset, view));
        // Each tap changes an offset by 0.01. Add buttons do nothing on an empty field, and remove
        // buttons go through subtract, which does nothing on an empty field or on zero.
        btnRemoveOffsetUpper.setOnClickListener(view -> onDecrementUpperClick(tvUpperOffset, upperOffset, view));
        btnAddOffsetLower.setOnClickListener(view -> onAddClick(tvLowerOffset, lowerOffset, view));
        btnRemoveOffsetLower.setOnClickListener(view -> onDecrementLowerClick(tvLowerOffset, lowerOffset, view));


        // Apply uses the parsed reading, not s, and the current text of the offset fields rather
        // than the values in the AtomicReference holders.
        btnApply.setOnClickListener(view -> onApplyClick(tvUpperOffset, tvLowerOffset, currentReadingValue, referenceAxis, dialog, view));
        // The label shows s as given, including its last character.
        tvAxisReading.setText(String.format(this.getString(R.string.axis_reading),referenceAxis,s));
        btnSkip.setOnClickListener(view -> dismissDialog(dialog, view));


        // Each watcher gets its own holder first, then both holders, the stored thresholds, the
        // reading and the Apply button.
        tvLowerOffset.addTextChangedListener(new RangeValidationWatcher(lowerOffset, upperOffset, lowerOffset, lowerThreshold, currentReadingValue, upperThreshold, btnApply));
        tvUpperOffset.addTextChangedListener(new RangeValidationWatcher(upperOffset, upperOffset, lowerOffset, lowerThreshold, currentReadingValue, upperThreshold, btnApply));

        final EditText etLOwerOffset = tvLowerOffset;
        setupEditText(etLOwerOffset);

        final EditText etUpperOffset = tvUpperOffset;
        setupEditText(etUpperOffset);

        // Holding a button starts a repeat: the long-click handler sets a flag and posts a
        // runnable to handler, and the touch listener clears that flag on ACTION_UP or
        // ACTION_CANCEL. Add buttons set upperRepeating and remove buttons set lowerRepeating. The
        // runnable type follows the field: RepeatUpRunnable for the upper offset,
        // RepeatDownRunnable for the lower.
        btnAddOffsetUpper.setOnLongClickListener(view -> startRepeatAddUpper(handler, tvUpperOffset, upperOffset, view));

        // Touch listeners return false, so the button still handles the touch itself and can
        // detect the long press and the click.
        btnAddOffsetUpper.setOnTouchListener(this::releaseUpperRepeatOnTouch);
        btnRemoveOffsetUpper.setOnLongClickListener(view -> startRepeatSubtractUpper(handler, tvUpperOffset, upperOffset, view));



        btnRemoveOffsetUpper.setOnTouchListener(this::releaseLowerRepeatOnTouch);
        btnAddOffsetLower.setOnLongClickListener(view -> startRepeatAddLower(handler, tvLowerOffset, lowerOffset, view));

        btnAddOffsetLower.setOnTouchListener(this::releaseUpperRepeat);
        btnRemoveOffsetLower.setOnLongClickListener(view -> startRepeatSubtractLower(handler, tvLowerOffset, lowerOffset, view));

        btnRemoveOffsetLower.setOnTouchListener(this::releaseLowerRepeat);
        dialog.show();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and a height that fits
        // the content; this is set after show().
        dialog.getWindow().setLayout(-1, -2);

    }

    /**
     * Turns the two offsets into absolute thresholds around the reading. Example: a reading of
     * 10.00 with an upper offset of 1.5 and a lower offset of 2.25 gives an upper threshold of
     * 11.5 and a lower one of 7.75, each rounded to two places by UiUtils.roundFloat. An empty or
     * non-numeric offset field makes parseFloat throw NumberFormatException before anything is
     * saved.
     */
    private void onApplyClick(final EditText upperthreshold, final EditText lowerthreshold, final float currentValue
            , final String axisReference,final Dialog dialog, final View view)
    {
        final float upperSETEditobject= Float.parseFloat(upperthreshold.getText().toString());
        float upperset=UiUtils.roundFloat((upperSETEditobject+currentValue),2);
        final float lowerSETEditobject= Float.parseFloat(lowerthreshold.getText().toString());
        float lowerset= UiUtils.roundFloat((currentValue-lowerSETEditobject),2);
        // The lower threshold goes first in this call.
        viewModel.setThresholdsWithOffset(lowerset,upperset);
        //save the numbers in preferences
        SharedPreferences.Editor editor = this.preferences.edit();
        // The offsets, not the resulting thresholds, are stored under the axis's keys, so the next
        // dialog for that axis starts from them. An unknown axis stores nothing, but its
        // thresholds were already set above.
        if (axisReference.equals(ReadingPayload.AXIS_X))
        {
            editor.putFloat("PREF_UPPER_THRESHOLD_OFFSET_AXIS_X", upperSETEditobject);
            editor.putFloat("PREF_LOWER_THRESHOLD_OFFSET_AXIS_X", lowerSETEditobject);
        }
        else if(axisReference.equals(ReadingPayload.AXIS_Y))
        {
            editor.putFloat("PREF_UPPER_THRESHOLD_OFFSET_AXIS_Y", upperSETEditobject);
            editor.putFloat("PREF_LOWER_THRESHOLD_OFFSET_AXIS_Y", lowerSETEditobject);
        }
        else if(axisReference.equals(ReadingPayload.AXIS_Z))
        {
            editor.putFloat("PREF_UPPER_THRESHOLD_OFFSET_AXIS_Z", upperSETEditobject);
            editor.putFloat("PREF_LOWER_THRESHOLD_OFFSET_AXIS_Z", lowerSETEditobject);
        }

        // apply() writes to disk asynchronously, while later reads of preferences see the new
        // values at once.
        editor.apply();

        dismissDialog(dialog,view);
    }

    /**
     * Sets up both offset fields. On Done, an empty field is filled with 0.00. The filters replace
     * the earlier ones with a two-place digit pattern plus a five-character limit, so a value such
     * as 90.00 fits exactly.
     */
    private void setupEditText(EditText editText) {
        editText.setOnEditorActionListener((v, actionId, event) -> onEditorAction(editText, v, actionId, event));
        editText.setFilters(new InputFilter[] { new PatternDigitsKeyListener(2), new InputFilter.LengthFilter(5) });


    }

    /**
     * Calls add only when the field has text, because BigDecimal cannot parse an empty string.
     */
    private void onIncrementClick(EditText editText, AtomicReference<Float> decimalValue, View view) {
        if (!editText.getText().toString().isEmpty())
            add(editText, decimalValue);

    }

    /**
     * Adds exactly 0.01 with BigDecimal, so "1.5" becomes "1.51" without float rounding; the field
     * gets BigDecimal's text and the holder gets its float value. Non-numeric text makes the
     * constructor throw NumberFormatException, and there is no upper bound here.
     */
    private void add(EditText editText, AtomicReference<Float> decimalValue) {

        BigDecimal init = new BigDecimal(String.valueOf(editText.getText().toString()));
        BigDecimal aux = init.add(new BigDecimal("0.01"));
        decimalValue.set(aux.floatValue());

        // setText fires the field's RangeValidationWatcher.
        editText.setText(aux.toString());

    }

    private void onDecrementUpperClick(EditText editText, AtomicReference<Float> decimalValue, View view) {

        subtract(editText, decimalValue);
    }

    /**
     * Same check as onIncrementClick, used for the lower offset field.
     */
    private void onAddClick(EditText editText, AtomicReference<Float> decimalValue, View view) {
        if (!editText.getText().toString().isEmpty())
            add(editText, decimalValue);
    }

    private void onDecrementLowerClick(EditText editText, AtomicReference<Float> decimalValue, View view) {
        subtract(editText, decimalValue);
    }

    /**
     * Clears lowerRepeating when the finger lifts or the gesture is cancelled; attached to the
     * upper field's remove button.
     */
    private boolean releaseLowerRepeatOnTouch(View view, MotionEvent motionEvent)
    {
        if(motionEvent.getAction() == MotionEvent.ACTION_UP
                || motionEvent.getAction() == MotionEvent.ACTION_CANCEL){
            if(this.lowerRepeating){
                this.lowerRepeating = false;

            }

        }
        return false;
    }

    /**
     * Clears upperRepeating on release; attached to the upper field's add button.
     */
    private boolean releaseUpperRepeatOnTouch(View view, MotionEvent motionEvent)
    {
        if(motionEvent.getAction() == MotionEvent.ACTION_UP
                || motionEvent.getAction() == MotionEvent.ACTION_CANCEL){
            if(this.upperRepeating){
                this.upperRepeating = false;

            }

        }
        return false;

    }

    /**
     * Steps down by exactly 0.01 unless the field is empty or equal to zero by value, so both
     * "0.00" and "0" stop it: "0.01" goes to "0.00" and the next step does nothing. A negative
     * value is not equal to zero, so it keeps decreasing.
     */
    private void subtract(EditText editText, AtomicReference<Float> decimalValue)
    {
        if (!editText.getText().toString().isEmpty())
        {

            BigDecimal init = new BigDecimal(String.valueOf(editText.getText().toString()));

            if (init.compareTo(BigDecimal.ZERO) != 0)
            {
                BigDecimal aux = init.subtract(new BigDecimal("0.01"));

                decimalValue.set(aux.floatValue());

                editText.setText(aux.toString());


            }
        }
    }

    /**
     * Long-press of the lower field's remove button: sets lowerRepeating and posts the first
     * RepeatDownRunnable at once. Returning false leaves the long click unconsumed.
     */
    private boolean startRepeatSubtractLower(Handler handler,EditText editText,AtomicReference<Float> decimalValue,View view)
    {
        this.lowerRepeating = true;
        handler.post(new RepeatDownRunnable(this, editText, decimalValue, handler));
        return false;
    }
    /**
     * Long-press of the upper field's remove button: sets lowerRepeating, the remove flag, and
     * posts a RepeatUpRunnable, the upper field's runnable type.
     */
    private boolean startRepeatSubtractUpper(Handler handler, EditText editText, AtomicReference<Float> decimalValue, View view)
    {
        this.lowerRepeating = true;
        handler.post(new RepeatUpRunnable(this, editText, decimalValue, handler));
        return false;
    }

    /**
     * Long-press of the upper field's add button, which sets the add flag.
     */
    private boolean startRepeatAddUpper(Handler handler, EditText editText, AtomicReference<Float> decimalValue, View view)
    {
        this.upperRepeating = true;
        handler.post(new RepeatUpRunnable(this, editText, decimalValue, handler));
        return false;
    }

    /**
     * Clears upperRepeating on release; attached to the lower field's add button, which sets that
     * flag.
     */
    private boolean releaseUpperRepeat(View view, MotionEvent motionEvent)
    {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP
                || motionEvent.getAction() == MotionEvent.ACTION_CANCEL)
        {
            if (this.upperRepeating)
            {
                this.upperRepeating = false;
            }
        }
        return false;
    }

    /**
     * Long-press of the lower field's add button: sets upperRepeating, the add flag, and posts the
     * lower field's RepeatDownRunnable.
     */
    private boolean startRepeatAddLower(Handler handler, EditText editText, AtomicReference<Float> decimalValue,View view)
    {
        this.upperRepeating = true;
        handler.post(new RepeatDownRunnable(this, editText, decimalValue, handler));
        return false;
    }

    /**
     * Clears lowerRepeating on release; attached to the lower field's remove button.
     */
    private boolean releaseLowerRepeat(View view, MotionEvent motionEvent)
    {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP
                || motionEvent.getAction() == MotionEvent.ACTION_CANCEL)
        {
            if (this.lowerRepeating)
            {
                this.lowerRepeating = false;
            }
        }
        return false;

    }

    /**
     * On Done, an empty field becomes 0.00 so later parsing finds a number, and focus leaves the
     * field. Returning false reports the action as not consumed.
     */
    private static boolean onEditorAction(EditText editText, TextView v, int actionId, KeyEvent event)
    {

        if (actionId == EditorInfo.IME_ACTION_DONE)
        {

            if (editText.getText().toString().isEmpty() || editText.getText() == null)
                editText.setText("0.00");
            editText.clearFocus();
        }
        return false;
    }



    /**
     * Copies both threshold fields into the model. Text that fails to parse, including an empty
     * field, stores null instead of keeping the previous value: "" gives null, and "12.5" gives
     * 12.5.
     */
    private void saveThresholds()
    {
        Float minThreshold = null;
        Float maxThreshold = null;

        try
        {
            minThreshold = Float.parseFloat(this.binding.tilMinThreshold.getEditText().getText().toString());
        }
        catch (NumberFormatException ignored)
        {
        }

        try
        {
            maxThreshold = Float.parseFloat(this.binding.tilMaxThreshold.getEditText().getText().toString());
        }
        catch (NumberFormatException ignored)
        {
        }

        this.thresholds.upperThreshold = maxThreshold;
        this.thresholds.lowerThreshold = minThreshold;
    }

    // Called by AngleTextWatcher after each change of a threshold field.
    public static void onAngleTextChanged(INC360AlarmAxisConfigurationFragment fragment)
    {
        // Static entry point that lets the watcher reach the private saveThresholds.
        fragment.saveThresholds();
    }

    // One step of a held add button (RepeatUpRunnable / RepeatDownRunnable, upperRepeating).
    public static void repeatUpperStep(INC360AlarmAxisConfigurationFragment fragment, EditText editText, AtomicReference<Float> decimalValue)
    {
        // Applies the same empty check as a single tap, then one add step.
        if (!editText.getText().toString().isEmpty())
            fragment.add(editText, decimalValue);
    }

    // One step of a held remove button (RepeatUpRunnable / RepeatDownRunnable, lowerRepeating).
    public static void repeatLowerStep(INC360AlarmAxisConfigurationFragment fragment, EditText editText, AtomicReference<Float> decimalValue)
    {
        // subtract does its own empty and zero checks.
        fragment.subtract(editText, decimalValue);
    }


}
