/*
 * Declares the data-binding type for the fragment_base_administrator layout. Its final fields hold
 * a card, a fragment container, two images, a container layout, paired TextInputLayout and
 * TextInputEditText views for accuracy, altitude, base node id, latitude and longitude, and a
 * region layout. The non-deprecated inflate and bind overloads first read the default binding
 * component and then delegate to deprecated overloads that take an explicit component. Those
 * overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_base_administrator and cast the result to this type. Views arrive only through
 * the constructor, so a binding never changes which views it refers to.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brivano.loadsensing.wsapp.dataharvest.R;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for the fragment_base_administrator layout. Instances come from the static
 * inflate and bind methods, each of which casts whatever ViewDataBinding returns to this type.
 */
public abstract class FragmentBaseAdministratorBinding extends ViewDataBinding {

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FragmentContainerView fcvRalriNexBaseAdministrator;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final LinearLayoutCompat ralriNexContainer;

  @NonNull
  public final TextInputEditText tieAccuracy;

  @NonNull
  public final TextInputEditText tieAltitude;

  @NonNull
  public final TextInputEditText tieBaseNodeId;

  @NonNull
  public final TextInputEditText tieLatitude;

  @NonNull
  public final TextInputEditText tieLongitude;

  @NonNull
  public final TextInputLayout tilAccuracy;

  @NonNull
  public final TextInputLayout tilAltitude;

  @NonNull
  public final TextInputLayout tilBaseNodeId;

  @NonNull
  public final TextInputLayout tilLatitude;

  @NonNull
  public final TextInputLayout tilLongitude;

  @NonNull
  public final TextInputLayout tilRegion;

  /**
   * Arguments map to fields strictly by position. For example, the first TextInputEditText becomes
   * tieAccuracy and the sixth TextInputLayout becomes tilRegion, so passing views in another order
   * silently binds the wrong view. The three leading arguments go unchanged to ViewDataBinding.
   */
  public FragmentBaseAdministratorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, FragmentContainerView fragmentContainer, ImageView imageView,
      ImageView secondImageView, LinearLayoutCompat containerLayout, TextInputEditText firstInput,
      TextInputEditText secondInput, TextInputEditText thirdInput, TextInputEditText fourthInput,
      TextInputEditText fifthInput, TextInputLayout firstLayout, TextInputLayout secondLayout,
      TextInputLayout thirdLayout, TextInputLayout fourthLayout, TextInputLayout fifthLayout,
      TextInputLayout sixthLayout, TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.fcvRalriNexBaseAdministrator = fragmentContainer;
    this.imageView = imageView;
    this.secondImageView = secondImageView;
    this.ralriNexContainer = containerLayout;
    this.tieAccuracy = firstInput;
    this.tieAltitude = secondInput;
    this.tieBaseNodeId = thirdInput;
    this.tieLatitude = fourthInput;
    this.tieLongitude = fifthInput;
    this.tilAccuracy = firstLayout;
    this.tilAltitude = secondLayout;
    this.tilBaseNodeId = thirdLayout;
    this.tilLatitude = fourthLayout;
    this.tilLongitude = fifthLayout;
    this.tilRegion = sixthLayout;
  }

  @NonNull
  public static FragmentBaseAdministratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reads the default component, initializing the data binding utilities and their mapper.
    DataBindingUtil.getDefaultComponent();
    // Delegates to the four-argument overload below, passing a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentBaseAdministratorBinding inflate(@NonNull LayoutInflater inflater) {
    // Reads the default component, initializing the data binding utilities and their mapper.
    DataBindingUtil.getDefaultComponent();
    // With two arguments, null selects the deprecated overload whose second parameter is an Object
    // component. The layout is therefore inflated with no parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentBaseAdministratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the data binding library returning an instance of this type for
    // R.layout.fragment_base_administrator. Any other layout id here would throw
    // ClassCastException.
    return (FragmentBaseAdministratorBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_base_administrator, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBaseAdministratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller gets a detached root and must add it to a
    // view hierarchy itself.
    return (FragmentBaseAdministratorBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_base_administrator, null, false, component);
  }

  public static FragmentBaseAdministratorBinding bind(@NonNull View view) {
    // Reads the default component, initializing the data binding utilities and their mapper.
    DataBindingUtil.getDefaultComponent();
    // Resolves to the deprecated overload below, with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentBaseAdministratorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind takes the component first, then the view, then the layout id that
    // selects which binding to create. The returned binding is cast to this type the same way
    // inflate does.
    return (FragmentBaseAdministratorBinding) ViewDataBinding.bind(component, view,
        R.layout.fragment_base_administrator);
  }
}
