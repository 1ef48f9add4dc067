/*
 * Binds one row of the app list: an icon, a name and a check box under a ConstraintLayout root.
 * Both inflate paths end in bind, which looks the three children up in order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.deveem.vpn.R;

public final class ItemAllowedAppLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final CheckBox appSelected;

  public ItemAllowedAppLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appIcon, @NonNull TextView appName, @NonNull CheckBox appSelected) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.appSelected = appSelected;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllowedAppLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attach, so the row has no layout params until it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  /** Row factory: (inflater, parent, attachToParent), as list adapters call it. */
  @NonNull
  public static ItemAllowedAppLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
    // attachToParent is not passed to the inflater, because with true it would return the parent
    // rather than the row; the parent is used only for the row's layout params, and the row is
    // added by hand below.
    View root = inflater.inflate(R.layout.item_allowed_app_layout, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllowedAppLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appIcon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.appSelected;
      CheckBox appSelected = ViewBindings.findChildViewById(rootView, id);
      if (appSelected == null) {
        break missingId;
      }

      return new ItemAllowedAppLayoutBinding((ConstraintLayout) rootView, appIcon, appName, appSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
