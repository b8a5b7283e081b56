package sensorsettings.support;

import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.pnode.PicoChannelConfigurationFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.vw.VWChannelConfigurationFragment;

import app.ui.base.BaseFragment;

/**
 * A dispatcher for the click of any item in any AdapterView. It passively wraps around a fragment so that it can
 * call the method of the same fragment for handling the click.
 */
public final class AdapterItemClickDispatcher implements AdapterView.OnItemClickListener {

  @NonNull
  public final BaseFragment target;

  public final int kind;

  public AdapterItemClickDispatcher(@NonNull BaseFragment target, int kind) {
    this.target = target;
    this.kind = kind;
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    // kind selects the handler, and target must be an instance of the fragment class that handler
    // casts to, or the click throws ClassCastException. Any kind other than 0 or 1, including
    // negative ones, falls through to the VW sweep handler.
    switch (kind) {
      case 0:
        PicoChannelConfigurationFragment.onInputTypeSelected((PicoChannelConfigurationFragment) target, parent, view, position, id);
        break;
      case 1:
        PicoChannelConfigurationFragment.onWarmupSelected((PicoChannelConfigurationFragment) target, parent, view, position, id);
        break;
      case 2:
      default:
        VWChannelConfigurationFragment.onSweepSelected((VWChannelConfigurationFragment) target, parent, view, position, id);
        break;
    }
  }
}
