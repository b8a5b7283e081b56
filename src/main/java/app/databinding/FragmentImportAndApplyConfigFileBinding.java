/*
 * Wraps the layout shown while a configuration file is imported and applied: a close button, a
 * custom progress bar, a loading section and a node-configured section. inflate builds the layout
 * unattached, adds it to the parent on request, then calls bind. bind requires five children in a
 * fixed order and throws naming the first one missing. The buttons-menu card is among the required
 * children, yet the constructor does not store it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.ui.customviews.CustomProgressBar;

public final class FragmentImportAndApplyConfigFileBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat root;

    /**
     * Found by btn_close.
     */
    @NonNull
    public final Button btnClose;

    /**
     * Named progressBar, but found by cpb_import_and_apply and typed as the custom progress bar.
     */
    @NonNull
    public final CustomProgressBar progressBar;

    /**
     * This section and the node-configured one below are separate wrappers, found by
     * llc_import_and_apply_loading and llc_import_and_apply_node_configured.
     */
    @NonNull
    public final LinearLayoutCompat llcImportAndApplyLoading;

    @NonNull
    public final LinearLayoutCompat llcImportAndApplyNodeConfigured;

    /**
     * cvButtonsMenu is accepted so that bind can require it, and is not assigned to any field.
     */
    private FragmentImportAndApplyConfigFileBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull Button btnClose, @NonNull CustomProgressBar progressBar,
            @NonNull CardView cvButtonsMenu, @NonNull LinearLayoutCompat llcImportAndApplyLoading,
            @NonNull LinearLayoutCompat llcImportAndApplyNodeConfigured) {
        this.root = rootView;
        this.btnClose = btnClose;
        this.progressBar = progressBar;
        this.llcImportAndApplyLoading = llcImportAndApplyLoading;
        this.llcImportAndApplyNodeConfigured = llcImportAndApplyNodeConfigured;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    @NonNull
    public static FragmentImportAndApplyConfigFileBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentImportAndApplyConfigFileBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that the returned view is the layout root; the manual addView below
        // attaches it when asked.
        View root = inflater.inflate(R.layout.fragment_import_and_apply_config_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentImportAndApplyConfigFileBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last id tried, so the code after the block reports the missing child.
        missingId: {
            id = R.id.btn_close;
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.cpb_import_and_apply;
            CustomProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The cards lookup fails bind when absent, even though the view is not kept.
            id = R.id.cv_buttons_menu;
            CardView cvButtonsMenu = ViewBindings.findChildViewById(rootView, id);
            if (cvButtonsMenu == null) {
                break missingId;
            }

            id = R.id.llc_import_and_apply_loading;
            LinearLayoutCompat llcImportAndApplyLoading = ViewBindings.findChildViewById(rootView, id);
            if (llcImportAndApplyLoading == null) {
                break missingId;
            }

            id = R.id.llc_import_and_apply_node_configured;
            LinearLayoutCompat llcImportAndApplyNodeConfigured = ViewBindings.findChildViewById(rootView, id);
            if (llcImportAndApplyNodeConfigured == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayoutCompat.
            return new FragmentImportAndApplyConfigFileBinding((LinearLayoutCompat) rootView, btnClose,
                    progressBar, cvButtonsMenu, llcImportAndApplyLoading,
                    llcImportAndApplyNodeConfigured);
        }
        // Builds the message from the full resource name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
