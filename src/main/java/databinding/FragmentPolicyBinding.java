/*
 * Binds the policy layout: a toolbar included with its own binding, and a WebView. inflate creates
 * the tree, and bind resolves the toolbar first, wraps it in ToolbarBackButtonBinding and then
 * finds the WebView. A missing view ends in a NullPointerException naming its id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivano.loadsensing.wsapp.dataharvest.R;

import app.databinding.ToolbarBackButtonBinding;

/**
 * View binding for fragment_policy: the toolbar with its back button and the page's WebView.
 */
public final class FragmentPolicyBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ToolbarBackButtonBinding toolbar;

  @NonNull
  public final WebView webViewPrivacyPolicy;

  private FragmentPolicyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ToolbarBackButtonBinding toolbar, @NonNull WebView webViewPrivacyPolicy) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webViewPrivacyPolicy = webViewPrivacyPolicy;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout root; attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPolicyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tb_policy;
      // Looked up as a plain View because the toolbar is wrapped in its own binding just below.
      View tbPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tbPolicy == null) {
        break missingId;
      }
      ToolbarBackButtonBinding binding_tbPolicy = ToolbarBackButtonBinding.bind(tbPolicy);

      id = R.id.webView_privacy_policy;
      WebView webViewPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (webViewPrivacyPolicy == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat.
      return new FragmentPolicyBinding((LinearLayoutCompat) rootView, binding_tbPolicy,
          webViewPrivacyPolicy);
    }
    // If tb_policy is missing, the message names tb_policy and the WebView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
