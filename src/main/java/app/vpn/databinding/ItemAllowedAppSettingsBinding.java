package app.vpn.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with a search field, a switch and the switch's title. All views are final and set once.
 * getRoot returns rootView, not the switch or the search field.
 */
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
}
