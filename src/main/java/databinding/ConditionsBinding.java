/*
 * Wraps the views of the fragment_conditions layout in typed fields. Both inflate overloads build
 * the view tree and hand its root to bind. bind looks up the accept button, the progress bar and
 * the conditions text in that order. It either returns a binding holding them or throws a
 * NullPointerException naming the first id it could not find. The private constructor is called
 * only from bind after every lookup has succeeded, so a binding never holds a null view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivano.loadsensing.wsapp.dataharvest.R;

/**
 * View binding for fragment_conditions: the conditions text, a progress bar and the accept
 * button.
 */
public final class ConditionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView text;

  private ConditionsBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button acceptButton,
      @NonNull ProgressBar progressBar, @NonNull TextView text) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.progressBar = progressBar;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root, which
    // bind needs; parent still supplies its layout params. Attaching then requires a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConditionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_accept_conditions;
      Button btnAcceptConditions = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptConditions == null) {
        break missingId;
      }

      id = R.id.pb_conditions;
      ProgressBar pbConditions = ViewBindings.findChildViewById(rootView, id);
      if (pbConditions == null) {
        break missingId;
      }

      id = R.id.tv_conditions;
      TextView tvConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvConditions == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast fails with ClassCastException if
      // rootView is not a LinearLayoutCompat.
      return new ConditionsBinding((LinearLayoutCompat) rootView, btnAcceptConditions,
          pbConditions, tvConditions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
