/*
 * Static UI helpers: height animations that expand or collapse views, soft keyboard hiding, a
 * connectivity check, conversions between LatLng and Location, uptime and float formatting,
 * snackbars and several dialog builders. The expand and collapse helpers measure or read a height,
 * derive the duration from it and start ExpandAnimation, ExpandAndScrollAnimation or
 * CollapseAnimation. The dialog builders inflate a layout, show the dialog and then wire its
 * buttons to DismissOnClickListener or to listeners that wrap the caller's. No method keeps state
 * between calls.
 */
package app.ui.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.brivano.loadsensing.wsapp.dataharvest.R;

import app.databinding.DialogNotificationGenericBinding;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import java.math.BigDecimal;
import java.math.RoundingMode;

import com.google.android.material.snackbar.Snackbar;

public final class UiUtils {

    /**
     * Dismisses the dialog and then passes the clicked view to the caller's listener, through
     * dismissAndNotifyListener.
     */
    public static void onNotificationButtonClick(AlertDialog dialog, View.OnClickListener listener, View v) {
        dismissAndNotifyListener(dialog, listener, v);
    }

    /**
     * Does nothing for a null fragment or when no view in it has focus; the fragment must have a
     * view and be attached to an activity, since getView and getActivity are used unchecked.
     */
    public static void closeKeyboardOnFragment(Fragment fragment) {
        if (fragment != null) {
            View focus = fragment.getView().findFocus();
            if (focus != null) {
                InputMethodManager mgr = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                mgr.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
    }

    /**
     * Works like expand, but the animation also scrolls scrollView to (scrollX, scrollY) once the
     * view reaches full height.
     */
    public static void expandAndScroll(final View v, NestedScrollView scrollView, int scrollX, int scrollY) {
        // Measuring at the parent's exact width with an unspecified height gives the height the
        // content wants at that width; the parent must be a View because of the cast.
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int targetHeight = v.getMeasuredHeight();

        // Made visible before the animation starts, so its first frames, drawn at small heights,
        // are seen.
        v.setVisibility(View.VISIBLE);
        Animation a = new ExpandAndScrollAnimation(v, targetHeight, scrollView, scrollX, scrollY);
        // Duration is one millisecond per density-independent pixel, e.g. 300 px at density 2.0
        // gives 150 ms; a zero height gives a zero-length animation.
        a.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    public static void expand(final View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int targetHeight = v.getMeasuredHeight();

        v.setVisibility(View.VISIBLE);
        Animation a = new ExpandAnimation(v, targetHeight);
        a.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    /**
     * Starts from the height last drawn, so a view not yet laid out (height 0) gets a zero-length
     * animation; the duration rule is the same as in expand.
     */
    public static void collapse(final View v) {
        final int initialHeight = v.getHeight();
        Animation a = new CollapseAnimation(v, initialHeight);
        a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    /**
     * Hides the soft keyboard for the window holding the given view and skips the call when the
     * input method service is not available.
     */
    public static void hideKeyboardFromView(View view, Activity act) {
        InputMethodManager mgr = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mgr != null) {
            mgr.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(Activity act) {
        InputMethodManager mgr = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = act.getCurrentFocus();

        // With nothing focused, a new View created on the activity supplies the window token for
        // the call below.
        if (focus == null) {
            focus = new View(act);
        }
        if (mgr != null)
            mgr.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    /**
     * True only when an active network exists and reports itself connected; no active network
     * gives false.
     */
    public static boolean isInternetOn(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connectivity = connectivityManager.getActiveNetworkInfo();
        return connectivity != null && connectivity.isConnected();
    }

    /**
     * Copies only latitude and longitude; the Location gets the provider name "passive" and no
     * other field is set here.
     */
    public static Location convertLatLngToLocation(LatLng latLng) {
        Location location = new Location("passive");
        location.setLatitude(latLng.getLatitude());
        location.setLongitude(latLng.getLongitude());
        return location;
    }

    public static LatLng convertLocationToLatLng(Location location) {
        return new LatLng(location.getLatitude(), location.getLongitude());
    }

    /**
     * Formats an uptime given in seconds, using 30-day months and 360-day years.
     */
    public static String convertNodeUptimeToString(Long uptime) {
        // Uses the largest unit the value reaches plus the next two smaller units, dropping the
        // rest, e.g. 90061 s is under a week but at least a day, giving "1 days 1 hours 1 min "; a
        // null uptime throws NullPointerException on unboxing.
        if (uptime >= 31104000L) {
            long years = uptime / 31104000L;
            // For example 34560000 s gives 1 year and a remainder of 3456000 s, printed as "1 yr 1
            // months 10 days ".
            long rest = uptime % 31104000L;
            return years + " yr " + rest / 2592000L + " months " + (rest % 2592000L) / 86400L + " days ";
        }
        if (uptime >= 2592000L) {
            long months = uptime / 2592000L;
            long rest = uptime % 2592000L;
            // Inside a month the remainder splits into weeks and leftover days, e.g. 3000000 s
            // leaves 408000 s, printed as "1 months 0 weeks 4 days ".
            return months + " months " + rest / 604800L + " weeks " + (rest % 604800L) / 86400L + " days ";
        }
        if (uptime >= 604800L) {
            long weeks = uptime / 604800L;
            long rest = uptime % 604800L;
            return weeks + " weeks " + rest / 86400L + " days " + (rest % 86400L) / 3600L + " hours ";
        }
        if (uptime >= 86400L) {
            long days = uptime / 86400L;
            long rest = uptime % 86400L;
            return days + " days " + rest / 3600L + " hours " + (rest % 3600L) / 60L + " min ";
        }
        long hours = uptime / 3600L;
        long rest = uptime % 3600L;
        // Below one day, hours, minutes and seconds are always printed, even at zero, e.g. 59 s
        // gives "0 hours 0 min 59 sec ".
        return hours + " hours " + rest / 60L + " min " + rest % 60L + " sec ";
    }

    /**
     * Fills a caller-supplied Dialog with the generic error layout, sets both texts, makes the OK
     * button dismiss it and shows it; the layout must contain the three looked-up IDs, or the
     * setText calls fail.
     */
    public static void createGenericDialog(String title, String explanationText, Dialog dialog) {
        dialog.setContentView(R.layout.dialog_error_generic);
        TextView titleText = dialog.findViewById(R.id.tv_title_dialog_error_generic);
        TextView explanation = dialog.findViewById(R.id.tv_explanation_text_dialog_error_generic);
        Button btn = dialog.findViewById(R.id.btn_ok_error_dialog_generic);
        titleText.setText(title);
        explanation.setText(explanationText);
        btn.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Applies the state to the view and, depth-first, to every descendant, so a whole subtree is
     * switched with one call.
     */
    public static void enableDisableView(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int index = 0; index < group.getChildCount(); index++) {
                enableDisableView(group.getChildAt(index), enabled);
            }
        }
    }

    public static void showSnackBar(View view, int resourceId) {
        // Duration -1 is Snackbar.LENGTH_SHORT; taps on the snackbar body go to a
        // SnackBarDismissListener holding this snackbar.
        Snackbar snackController = Snackbar.make(view, resourceId, -1);

        snackController.getView().setOnClickListener(new SnackBarDismissListener(snackController, 1));
        snackController.show();
    }

    public static void showSnackBarWithAction(View view, int resourceId, int actionResourceId, View.OnClickListener listener) {
        // Duration 0 is Snackbar.LENGTH_LONG, longer than the plain snackbar above; the action
        // button runs the caller's listener.
        Snackbar snackController = Snackbar.make(view, resourceId, 0);

        snackController.getView().setOnClickListener(new SnackBarDismissListener(snackController, 0));
        snackController.setAction(actionResourceId, listener);
        snackController.show();
    }

    private static void dismissSnackBarWithAction(final Snackbar snackBar, View v) {
        snackBar.dismiss();
    }

    private static void dismissSnackBar(final Snackbar snackBar, View v) {
        snackBar.dismiss();
    }

    /**
     * The context must be an Activity, since it is cast to reach the layout inflater; any other
     * context throws ClassCastException.
     */
    public static void showDialogGenericNotFloatingActivityClose(final Context context, final String title, final String explanationText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        View dialogView = ((Activity) context).getLayoutInflater().inflate(R.layout.dialog_error_generic, null);
        builder.setView(dialogView);

        Button btn = dialogView.findViewById(R.id.btn_ok_error_dialog_generic);
        // Relabels the layout's OK button with the close string, which sets this builder apart
        // from showDialogGenericNotFloatingActivity.
        btn.setText(R.string.close);
        TextView titleText = dialogView.findViewById(R.id.tv_title_dialog_error_generic);
        titleText.setText(title);

        TextView explanation = dialogView.findViewById(R.id.tv_explanation_text_dialog_error_generic);
        explanation.setText(explanationText);

        final AlertDialog dialog = builder.create();
        dialog.show();

        // The listener is attached after show; it dismisses the dialog on click.
        View.OnClickListener listener = new DismissOnClickListener(dialog, 2);
        btn.setOnClickListener(listener);
    }

    public static void showInfoAlert(final Context context,
                                     final String title,
                                     final String message,
                                     final String positiveButton,
                                     final String neutralButton,
                                     DialogInterface.OnClickListener positiveListener,
                                     DialogInterface.OnClickListener neutralListener) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        // Without a positive listener, the positive button only dismisses the dialog.
        if (positiveListener == null) {
            positiveListener = createDismissListener();
        }
        builder.setPositiveButton(positiveButton, positiveListener);
        // Not cancelable, so back presses and outside taps leave it open and only a button closes
        // it.
        builder.setCancelable(false);
        // The second button goes in the negative slot and appears only when its listener is given;
        // otherwise the neutralButton text is unused.
        if (neutralListener != null) {
            builder.setNegativeButton(neutralButton, neutralListener);
        }
        builder.show();
    }

    /**
     * Backs createDismissListener; the which argument is ignored.
     */
    private static DialogInterface.OnClickListener newDismissDialogListener() {
        return (dialogInterface, which) -> dialogInterface.dismiss();
    }

    /**
     * Same as the Close variant but keeps the button text from the layout; the same Activity cast
     * applies.
     */
    public static void showDialogGenericNotFloatingActivity(final Context context, final String title, final String explanationText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        View dialogView = ((Activity) context).getLayoutInflater().inflate(R.layout.dialog_error_generic, null);
        builder.setView(dialogView);

        Button btn = dialogView.findViewById(R.id.btn_ok_error_dialog_generic);
        TextView titleText = dialogView.findViewById(R.id.tv_title_dialog_error_generic);
        titleText.setText(title);

        TextView explanation = dialogView.findViewById(R.id.tv_explanation_text_dialog_error_generic);
        explanation.setText(explanationText);

        final AlertDialog dialog = builder.create();
        dialog.show();

        View.OnClickListener listener = new DismissOnClickListener(dialog, 0);
        btn.setOnClickListener(listener);
    }

    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    private static void dismissGenericDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    private static void dismissGenericDialogClose(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    private static void dismissNotificationDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    private static void dismissAndNotifyListener(AlertDialog dialog, View.OnClickListener listener, View v) {
        // Dismisses before forwarding, so the dialog is already closed when the caller's listener
        // runs.
        dialog.dismiss();
        listener.onClick(v);
    }

    private static void dismissInfoAlert(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void dismissImageDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    // ##############################################################################
    // #################################### AUXILIARY ###############################
    // ##############################################################################

    /**
     * Rounds a float to a specific
     * amount of decimal places
     */
    public static float roundFloat(float value, int decimalPlaces) {
        // Going through Float.toString keeps the short decimal form: new BigDecimal(2.675f) would
        // hold 2.67499995..., rounding to 2.67, while "2.675" rounds HALF_UP to 2.68.
        BigDecimal bd = new BigDecimal(Float.toString(value));
        // A negative decimalPlaces rounds left of the point, e.g. 123.0 with -1 gives 120.
        bd = bd.setScale(decimalPlaces, RoundingMode.HALF_UP);
        return bd.floatValue();
    }

    public static void preventOnTouchOutsideActivity(Activity activity) {
        // setFlags with the value equal to the mask turns each flag on without touching others:
        // FLAG_NOT_TOUCH_MODAL passes touches outside the window to windows behind it, and
        // FLAG_WATCH_OUTSIDE_TOUCH reports them to this window as ACTION_OUTSIDE.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }

    public static void rotateView(View view, float fromDegrees, float toDegrees) {
        // Pivots on the view's own centre, half its width and half its height.
        final RotateAnimation rotateAnimation = new RotateAnimation(fromDegrees, toDegrees,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(300);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        // fillAfter keeps the final angle drawn after the 300 ms linear run; as a view animation
        // it changes drawing only, not the view's rotation property.
        rotateAnimation.setFillAfter(true);
        view.startAnimation(rotateAnimation);

    }

    public static AlertDialog showDialogNotification(Activity activity,
                                               View.OnClickListener onClickListener, int iconResId, String contentText, String buttonText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        // Inflated with no parent and set as the builder's view; the dialog is created before its
        // views are filled and shown last.
        final DialogNotificationGenericBinding binding = DialogNotificationGenericBinding.inflate(activity.getLayoutInflater(), null, false);
        builder.setView(binding.rootView);
        AlertDialog dialog = builder.create();

        Drawable icon = ContextCompat.getDrawable(activity, iconResId);
        binding.ivIcon.setImageDrawable(icon);
        binding.tvText.setText(contentText);
        // The skip button only dismisses; the apply button gets a DialogNotificationClickListener
        // built from the dialog and the caller's listener.
        View.OnClickListener dismissBtn = new DismissOnClickListener(dialog, 3);
        binding.btnSkip.setOnClickListener(dismissBtn);
        View.OnClickListener okBtn = new DialogNotificationClickListener(dialog, onClickListener, 1);
        binding.btnApply.setOnClickListener(okBtn);
        binding.btnApply.setText(buttonText);

        dialog.show();
        // Returned so the caller can dismiss or inspect the dialog later.
        return dialog;
    }

    public static void showImageDialog(Context context, String title, int imageResourceId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        View dialogView = ((Activity) context).getLayoutInflater().inflate(R.layout.dialog_image_generic, null);
        builder.setView(dialogView);
        final Button ok = dialogView.findViewById(R.id.btn_ok);
        final TextView dialogTitle = dialogView.findViewById(R.id.tv_title);
        // A null title hides the title view with GONE, so it takes no space.
        if(title != null) {
            dialogTitle.setText(title);
        } else {
            dialogTitle.setVisibility(View.GONE);
        }
        final AlertDialog dialog = builder.create();
        ImageView image = dialogView.findViewById(R.id.iv_image);
        image.setImageResource(imageResourceId);
        dialog.show();

        View.OnClickListener dismissBtn = new DismissOnClickListener(dialog, 1);
        ok.setOnClickListener(dismissBtn);
    }

    /**
     * Returns a listener that dismisses whichever dialog calls it; showInfoAlert uses it as the
     * default positive action.
     */
    public static DialogInterface.OnClickListener createDismissListener() {
        return newDismissDialogListener();
    }
}
