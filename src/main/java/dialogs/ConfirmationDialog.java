package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.databinding.DialogAbstractBinding;

/**
 * The app's dialog: a title, a description, a positive and a negative button and a progress bar
 * (dialog_abstract). Both buttons are shown and the progress bar hidden until told otherwise; the
 * buttons' listeners dismiss the dialog themselves when they need to.
 */
public class ConfirmationDialog extends Dialog {

    public final DialogAbstractBinding binding;

    public ConfirmationDialog(Context context) {
        super(context);
        binding = DialogAbstractBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.progressBar.setVisibility(View.GONE);
    }

    public static ConfirmationDialog getInstance(Context context) {
        return new ConfirmationDialog(context);
    }

    public void setTitleText(int titleRes) {
        binding.titleText.setText(titleRes);
    }

    public void setDescription(int descriptionRes) {
        binding.descriptionText.setText(descriptionRes);
    }

    public void setDescription(String description) {
        binding.descriptionText.setText(description);
    }

    public void setPositiveButton(int textRes, View.OnClickListener listener) {
        binding.positiveButton.setText(textRes);
        binding.positiveButton.setOnClickListener(listener);
    }

    public void setNegativeButton(int textRes, View.OnClickListener listener) {
        binding.negativeButton.setText(textRes);
        binding.negativeButton.setOnClickListener(listener);
    }

    public void showPositiveButton(boolean show) {
        binding.positiveButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showNegativeButton(boolean show) {
        binding.negativeButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showProgressBar() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgressBar() {
        binding.progressBar.setVisibility(View.GONE);
    }
}
