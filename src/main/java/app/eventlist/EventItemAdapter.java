/*
 * Fills each event row with the axis name and an event-detection on/off line taken from the
 * model's thresholdsEnabled flag. A click on the row passes that axis model to the click listener.
 * The context, items, binding and listener fields all come from the SensorOptionAdapter base.
 */
package app.eventlist;

import android.content.Context;
import android.view.View;

import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.models.SensorModel;

import java.util.List;

import app.sensor.inc360.Inc360AxisModel;
import app.sensorlist.SensorOptionAdapter;
import app.sensorlist.SensorOptionClickListener;
import app.sensorlist.SensorViewHolder;

/**
 * Binds event-capable sensors (the INC360 alarm axes). Every row is cast to Inc360AxisModel, so
 * the list must be of that type.
 */
public final class EventItemAdapter extends SensorOptionAdapter
{

    /**
     * Passes all three arguments straight to the base adapter.
     */
    public EventItemAdapter(Context context, List<SensorModel> sensorModels, SensorOptionClickListener clickHandler)
    {
        super(context, sensorModels, clickHandler);
    }

    // The trailing int argument is ignored.
    public EventItemAdapter(Context context, List sensorModels, SensorOptionClickListener clickHandler, int i)
    {
        super(context, sensorModels, clickHandler);
    }

    @Override
    public void onBindViewHolder(SensorViewHolder holder, int position)
    {
        // The position indexes the base adapter's items list, so it must be within that list's
        // size.
        Inc360AxisModel sensor = (Inc360AxisModel) items.get(position);

        binding.tvSensorName.setText(sensor.getName());

        //Draw event detection value
        StringBuilder stringBuilder = new StringBuilder();
        String eventDetectionTxt = context.getString(R.string.event_detection);
        stringBuilder.append(eventDetectionTxt).append(": ");
        // The text is the event_detection string, then a colon and a space, then either the on
        // string or the off string, depending on the flag.
        stringBuilder.append(sensor.thresholdsEnabled
                ? context.getString(R.string.on)
                : context.getString(R.string.off));
        String finalTxt = stringBuilder.toString();
        binding.tvSensorSwitches.setText(finalTxt);

        // The lambda captures this row's sensor, so a click reports the model that was bound when
        // the row was last bound.
        binding.sensorContainer.setOnClickListener(v -> onClickItem(sensor, v));
    }

    /**
     * Only the model is forwarded; the clicked view is dropped.
     */
    private void onClickItem(Inc360AxisModel sensor, View v)
    {
        listener.onClick(sensor);
    }
}
