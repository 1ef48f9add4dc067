/*
 * Holds the permission dialog's root LinearLayout and its two buttons. Each is set once by the
 * constructor, and getRoot() returns that root as a View.
 */
package app.vpn.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Views of dialog_permission. The buttons match by position: btnCancel, then btnGrant.
 */
public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnGrant;

  /**
   * The caller supplies all three views, already found, in this order.
   */
  public DialogPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnGrant) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnGrant = btnGrant;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
