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
import androidx.databinding.DataBinderMapperImpl;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brivano.loadsensing.wsapp.dataharvest.R;

import d1.g_2;
import d1.h0_2;

/**
 * Abstract binding for the fragment_base_administrator layout. Instances come from the static
 * inflate and bind methods, each of which casts whatever h0_2 returns to this type.
 */
public abstract class FragmentBaseAdministratorBinding extends h0_2 {

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final LinearLayoutCompat containerLayout;

  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final TextInputEditText thirdInput;

  @NonNull
  public final TextInputEditText fourthInput;

  @NonNull
  public final TextInputEditText fifthInput;

  @NonNull
  public final TextInputLayout firstLayout;

  @NonNull
  public final TextInputLayout secondLayout;

  @NonNull
  public final TextInputLayout thirdLayout;

  @NonNull
  public final TextInputLayout fourthLayout;

  @NonNull
  public final TextInputLayout fifthLayout;

  @NonNull
  public final TextInputLayout sixthLayout;

  public FragmentBaseAdministratorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, FragmentContainerView fragmentContainer, ImageView imageView,
      ImageView secondImageView, LinearLayoutCompat containerLayout, TextInputEditText firstInput,
      TextInputEditText secondInput, TextInputEditText thirdInput, TextInputEditText fourthInput,
      TextInputEditText fifthInput, TextInputLayout firstLayout, TextInputLayout secondLayout,
      TextInputLayout thirdLayout, TextInputLayout fourthLayout, TextInputLayout fifthLayout,
      TextInputLayout sixthLayout, TextView firstText, TextView secondText) {
    // The three leading arguments go to the superclass unchanged. Only the views assigned below
    // are exposed as fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imageView = imageView;
    this.secondImageView = secondImageView;
    this.containerLayout = containerLayout;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.fifthInput = fifthInput;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.fifthLayout = fifthLayout;
    this.sixthLayout = sixthLayout;
  }

  @NonNull
  public static FragmentBaseAdministratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reads the shared mapper, initializing the data binding utilities.
    DataBinderMapperImpl defaultMapper = g_2.a_3;
    // Passes a null component, so this behaves like the deprecated four-argument overload called
    // without one.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentBaseAdministratorBinding inflate(@NonNull LayoutInflater inflater) {
    // Reads the shared mapper, initializing the data binding utilities.
    DataBinderMapperImpl defaultMapper = g_2.a_3;
    // With two arguments this resolves to inflate(LayoutInflater, Object), so null becomes the
    // component. The result has no parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentBaseAdministratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A ClassCastException here means the inflated layout produced a binding of another type.
    return (FragmentBaseAdministratorBinding) h0_2.inflateInternal(inflater,
        R.layout.fragment_base_administrator, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBaseAdministratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentBaseAdministratorBinding) h0_2.inflateInternal(inflater,
        R.layout.fragment_base_administrator, null, false, component);
  }

  public static FragmentBaseAdministratorBinding bind(@NonNull View view) {
    // Reads the shared mapper, initializing the data binding utilities.
    DataBinderMapperImpl defaultMapper = g_2.a_3;
    // Delegates with a null component. The two-argument overload applies the same cast.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentBaseAdministratorBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentBaseAdministratorBinding) h0_2.bind(component, view,
        R.layout.fragment_base_administrator);
  }
}
