/*
 * Wraps a dialog layout with a Google Play image button, a negative button, a progress bar and
 * title and description texts, so callers reach them as typed fields. inflate builds the layout,
 * optionally adds it to a parent, and hands its root to bind. bind looks up each required child in
 * a fixed order. The first one not found stops the search, and an exception names that id. The
 * progress bar must be present for bind to succeed, yet the constructor does not keep it in a
 * field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivano.loadsensing.wsapp.dataharvest.R;

public final class DialogGooglePlayBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final AppCompatImageButton btnGooglePlay;

    @NonNull
    public final Button btnNegative;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTitle;

    /**
     * pbLoading is accepted only so that bind can require it; no field holds it.
     */
    private DialogGooglePlayBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageButton btnGooglePlay,
            @NonNull Button btnNegative,
            @NonNull ProgressBar pbLoading,
            @NonNull TextView tvDescription,
            @NonNull TextView tvTitle) {
        this.root = rootView;
        this.btnGooglePlay = btnGooglePlay;
        this.btnNegative = btnNegative;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    @NonNull
    public static DialogGooglePlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGooglePlayBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false makes inflate return the layout root rather than the
        // parent. The parent still supplies layout params, and the manual addView then attaches
        // that same root, so bind always gets the dialog's own root.
        View root = inflater.inflate(R.layout.dialog_google_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGooglePlayBinding bind(@NonNull View rootView) {
        int id;
        // After a break, id still holds the last id tried, which is the one that was missing. The
        // code after the block uses it to name that view.
        missingId: {
            id = R.id.btn_google_play;
            AppCompatImageButton btnGooglePlay = ViewBindings.findChildViewById(rootView, id);
            if (btnGooglePlay == null) {
                break missingId;
            }

            id = R.id.btn_negative;
            Button btnNegative = ViewBindings.findChildViewById(rootView, id);
            if (btnNegative == null) {
                break missingId;
            }

            id = R.id.pb_loading;
            ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
            return new DialogGooglePlayBinding((LinearLayoutCompat) rootView, btnGooglePlay,
                    btnNegative, pbLoading, tvDescription, tvTitle);
        }
        // getResourceName returns the full package:type/entry name, so the message points at the
        // exact layout id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
