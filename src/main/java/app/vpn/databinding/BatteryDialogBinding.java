/*
 * Binds the battery_dialog layout to typed fields. inflate() builds the layout with no parent and
 * passes the root to bind(), which looks up each required button by id and throws if one cannot be
 * found.
 */
package app.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.deveem.vpn.R;

/**
 * The battery-optimisation bottom sheet (battery_dialog) that Home and Settings show. The buttons
 * match by position: btnBatteryOptimizeSettings, then btnDismissDialog.
 */
public final class BatteryDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBatteryOptimizeSettings;

  @NonNull
  public final MaterialButton btnDismissDialog;

  public BatteryDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBatteryOptimizeSettings,
      @NonNull MaterialButton btnDismissDialog) {
    this.rootView = rootView;
    this.btnBatteryOptimizeSettings = btnBatteryOptimizeSettings;
    this.btnDismissDialog = btnDismissDialog;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatteryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and not attached, so the caller must place it, for
    // example as the sheet's content.
    return bind(inflater.inflate(R.layout.battery_dialog, null, false));
  }

  @NonNull
  public static BatteryDialogBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so after a break the error names the view that was missing.
    int id;
    missingId: {
      id = R.id.btnBatteryOptimizeSettings;
      MaterialButton btnBatteryOptimizeSettings = ViewBindings.findChildViewById(rootView, id);
      // If the first button is missing, the second lookup never runs and the thrown message names
      // btnBatteryOptimizeSettings.
      if (btnBatteryOptimizeSettings == null) {
        break missingId;
      }

      id = R.id.btnDismissDialog;
      MaterialButton btnDismissDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnDismissDialog == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout whose root is another type throws
      // ClassCastException here.
      return new BatteryDialogBinding((ConstraintLayout) rootView, btnBatteryOptimizeSettings,
          btnDismissDialog);
    }
    // getResourceName gives the full "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
