package app.vpn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Server row binding. rootView and mcvServer are both MaterialCardView but are taken as separate
 * arguments.
 */
public final class ItemServerBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView ivServerState;

  @NonNull
  public final ImageView ivWorkLoadProgress;

  @NonNull
  public final MaterialCardView mcvServer;

  @NonNull
  public final ShapeableImageView sivFlag;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvIPAddress;

  @NonNull
  public final TextView tvWorkLoadPercent;

  /**
   * The constructor does not compare rootView and mcvServer. Code needing the card named mcvServer
   * should use that field, since getRoot returns rootView.
   */
  public ItemServerBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivServerState,
      @NonNull ImageView ivWorkLoadProgress, @NonNull MaterialCardView mcvServer,
      @NonNull ShapeableImageView sivFlag, @NonNull TextView tvCountryName,
      @NonNull TextView tvIPAddress, @NonNull TextView tvWorkLoadPercent) {
    this.rootView = rootView;
    this.ivServerState = ivServerState;
    this.ivWorkLoadProgress = ivWorkLoadProgress;
    this.mcvServer = mcvServer;
    this.sivFlag = sivFlag;
    this.tvCountryName = tvCountryName;
    this.tvIPAddress = tvIPAddress;
    this.tvWorkLoadPercent = tvWorkLoadPercent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
