package app.vpn.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Views of dialog_disconnect_vpn that DisconnectVPNDialog keeps: the rectangle banner slot and the
 * two buttons. The buttons share a type, so they match by position: btnCancel, then btnDisconnect.
 */
public final class DialogDisconnectVpnBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout admobBannerContainer;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnDisconnect;

  public DialogDisconnectVpnBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout admobBannerContainer, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnDisconnect) {
    this.rootView = rootView;
    this.admobBannerContainer = admobBannerContainer;
    this.btnCancel = btnCancel;
    this.btnDisconnect = btnDisconnect;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
