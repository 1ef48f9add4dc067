/*
 * Binds a layout holding a search field, a switch and the switch's title inside a
 * ConstraintLayout. inflate creates the layout, optionally adds it to a parent, and passes it to
 * bind. bind finds the three children in order and throws a NullPointerException with the resource
 * name of the first one missing.
 */
package app.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.deveem.vpn.R;

public final class ItemAllowedAppSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final TextView tvSwitchTitle;

  public ItemAllowedAppSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull SwitchCompat switchView,
      @NonNull TextView tvSwitchTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.switchView = switchView;
    this.tvSwitchTitle = tvSwitchTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllowedAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Row factory: (inflater, parent, attachToParent), as list adapters call it. */
  @NonNull
  public static ItemAllowedAppSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
    // The layout is inflated against parent only for layout params and added below if asked, so
    // bind always receives the layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.item_allowed_app_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllowedAppSettingsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that a break leaves it on the view that was not found,
    // for example R.id.switchView when the switch is absent.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.switchView;
      SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.tvSwitchTitle;
      TextView tvSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchTitle == null) {
        break missingId;
      }

      return new ItemAllowedAppSettingsBinding((ConstraintLayout) rootView, etSearch, switchView, tvSwitchTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
