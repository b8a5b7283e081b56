package app.eventlist;

import android.content.Context;
import android.view.View;

import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.models.SensorModel;

import java.util.List;

import app.events.EventSensor;
import app.listeners.SensorClickListener;
import app.sensorlist.SensorItemListener;
import app.sensorlist.SensorListAdapter;
import app.sensorlist.SensorViewHolder;

/**
 * Binds event-capable sensors. Every row is cast to EventSensor and the listener to
 * SensorClickListener, so the list and the listener must be of those types.
 */
public final class EventItemAdapter extends SensorListAdapter
{

    public EventItemAdapter(Context context, List<SensorModel> sensorModels, SensorItemListener clickHandler)
    {
        super(context, sensorModels, clickHandler);
    }

    // The trailing int argument is ignored.
    public EventItemAdapter(Context context, List sensorModels, SensorItemListener clickHandler, int i)
    {
        super(context, sensorModels, clickHandler);
    }

    @Override
    public void onBindViewHolder(SensorViewHolder holder, int position)
    {
        // Throws ClassCastException if the list holds any other SensorModel subtype.
        EventSensor sensor = (EventSensor) items.get(position);

        binding.nameText.setText(sensor.name);

        //Draw event detection value
        StringBuilder stringBuilder = new StringBuilder();
        String eventDetectionTxt = context.getString(R.string.event_detection);
        stringBuilder.append(eventDetectionTxt).append(": ");
        stringBuilder.append(sensor.eventDetection
                ? context.getString(R.string.on)
                : context.getString(R.string.off));
        String finalTxt = stringBuilder.toString();
        binding.detailText.setText(finalTxt);

        // Set again on every bind, so a recycled row opens the sensor now at this position, not
        // the earlier one.
        binding.itemContainer.setOnClickListener(v -> onClickItem(sensor, v));
    }

    private void onClickItem(EventSensor sensor, View v)
    {
        ((SensorClickListener) listener).onClick(sensor);
    }
}
