/*
 * Binds the about screen's layout, fragment_about, to typed fields. inflate builds the view tree
 * and hands its root to bind. bind looks up each required child by id in a fixed order inside one
 * labeled block, and the private constructor stores the found views so callers can reach them
 * without their own lookups. The first id not found breaks out of the block, and the code after it
 * turns that id into its resource name and throws. The toolbar child is not stored as a plain
 * view: it is passed to ToolbarBackButtonBinding.bind, and the field holds that nested binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivano.loadsensing.wsapp.dataharvest.R;

public final class AboutFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ToolbarBackButtonBinding toolbar;

  @NonNull
  public final TextView version;

  @NonNull
  public final TextView versionNumber;

  @NonNull
  public final TextView welcome;

  @NonNull
  public final TextView copyright;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView releaseNotes;

  @NonNull
  public final TextView releaseNotesSection;

  @NonNull
  public final TextView termsOfUse;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so each stored field
   * refers to a view found below rootView.
   */
  private AboutFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ToolbarBackButtonBinding toolbar, @NonNull TextView version,
      @NonNull TextView versionNumber, @NonNull TextView welcome, @NonNull TextView copyright,
      @NonNull TextView privacyPolicy, @NonNull TextView releaseNotes,
      @NonNull TextView releaseNotesSection, @NonNull TextView specialInfo,
      @NonNull TextView termsOfUse) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.version = version;
    this.versionNumber = versionNumber;
    this.welcome = welcome;
    this.copyright = copyright;
    this.privacyPolicy = privacyPolicy;
    this.releaseNotes = releaseNotes;
    this.releaseNotesSection = releaseNotesSection;
    this.termsOfUse = termsOfUse;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build the root's layout
    // params from the parent. Attaching is then done by hand, so bind always receives the layout's
    // own root; with attachToRoot true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so after a break id still holds the first id that was
    // not found. For example, if tv_about_welcome is absent, the toolbar, version and version
    // number lookups pass, and the message names tv_about_welcome.
    missingId: {
      id = R.id.tb_about;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The field keeps this nested binding built from the found toolbar view, not the view
      // itself.
      ToolbarBackButtonBinding binding_toolbar = ToolbarBackButtonBinding.bind(toolbar);

      id = R.id.tv_about_version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.tv_about_version_number;
      TextView versionNumber = ViewBindings.findChildViewById(rootView, id);
      if (versionNumber == null) {
        break missingId;
      }

      id = R.id.tv_about_welcome;
      TextView welcome = ViewBindings.findChildViewById(rootView, id);
      if (welcome == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      TextView copyright = ViewBindings.findChildViewById(rootView, id);
      if (copyright == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_release_notes;
      TextView releaseNotes = ViewBindings.findChildViewById(rootView, id);
      if (releaseNotes == null) {
        break missingId;
      }

      id = R.id.tv_release_notes_section;
      TextView releaseNotesSection = ViewBindings.findChildViewById(rootView, id);
      if (releaseNotesSection == null) {
        break missingId;
      }

      id = R.id.tv_special_info;
      TextView specialInfo = ViewBindings.findChildViewById(rootView, id);
      if (specialInfo == null) {
        break missingId;
      }

      id = R.id.tv_terms_of_use;
      TextView termsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUse == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayoutCompat; any other root type fails here
      // with ClassCastException, after all children were already found.
      return new AboutFragmentBinding((LinearLayoutCompat) rootView, binding_toolbar, version,
          versionNumber, welcome, copyright, privacyPolicy, releaseNotes, releaseNotesSection,
          specialInfo, termsOfUse);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable
    // package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
