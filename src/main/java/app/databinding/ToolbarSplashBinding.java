/*
 * Abstract data-binding base for a splash toolbar layout, exposing its title text view. Every
 * inflate overload funnels into ViewDataBinding.inflateInternal with the toolbar_splash layout.
 * Both bind overloads pass that same layout id to ViewDataBinding.bind. The overloads without a
 * component pass null as the component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivano.loadsensing.wsapp.dataharvest.R;

public abstract class ToolbarSplashBinding extends ViewDataBinding {
    
    /**
     * Set once by the constructor from the view that the concrete binding hands over.
     */
    public final TextView titleView;

    public ToolbarSplashBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

    @NonNull
    public static ToolbarSplashBinding inflate(@NonNull LayoutInflater inflater) {

        // With two arguments, only the overload taking an Object component applies, so this ends
        // up in inflateInternal with no parent, no attach and a null component.
        return inflate(inflater, null);
    }

    @NonNull
    public static ToolbarSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ToolbarSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {

        return (ToolbarSplashBinding) ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_splash, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ToolbarSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {

        return (ToolbarSplashBinding) ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_splash, null, false, component);
    }

    @NonNull
    public static ToolbarSplashBinding bind(@NonNull View view) {

        return bind(view, null);
    }

    @NonNull
    @Deprecated
    public static ToolbarSplashBinding bind(@NonNull View view, @Nullable Object component) {

        // Casts the binding that ViewDataBinding.bind creates for view under the toolbar_splash
        // layout id.
        return (ToolbarSplashBinding) bind(component, view, R.layout.toolbar_splash);
    }

}
