/*
 * Binds one server card: state and load icons, a flag image and three text views under a
 * MaterialCardView root. inflate creates the card, optionally adds it to a parent, and hands it to
 * bind. bind finds each child by id and throws a NullPointerException naming the first missing
 * one. mcvServer is not looked up but is the root itself, so it and rootView always refer to the
 * same view.
 */
package app.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import io.deveem.vpn.R;

public final class ItemServerBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView ivServerState;

  @NonNull
  public final ImageView ivWorkLoadProgress;

  /**
   * Same object as rootView; see bind.
   */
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

  @NonNull
  public static ItemServerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the card has no layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  /** Row factory: (inflater, parent, attachToParent), as list adapters call it. */
  @NonNull
  public static ItemServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
    // attachToParent is handled here instead of by the inflater, which with true would return the
    // parent and not the card.
    View root = inflater.inflate(R.layout.item_server, parent, false);
    // Attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServerBinding bind(@NonNull View rootView) {
    // After a break, id is the last id tried, so the message below names the child that was not
    // found.
    int id;
    missingId: {
      id = R.id.ivServerState;
      ImageView ivServerState = ViewBindings.findChildViewById(rootView, id);
      if (ivServerState == null) {
        break missingId;
      }

      id = R.id.ivWorkLoadProgress;
      ImageView ivWorkLoadProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkLoadProgress == null) {
        break missingId;
      }

      // No lookup is done for this view: the root is cast, so a root of another type fails with a
      // ClassCastException before the remaining children are searched.
      MaterialCardView mcvServer = (MaterialCardView) rootView;

      id = R.id.sivFlag;
      ShapeableImageView sivFlag = ViewBindings.findChildViewById(rootView, id);
      if (sivFlag == null) {
        break missingId;
      }

      id = R.id.tvCountryName;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tvIPAddress;
      TextView tvIPAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvIPAddress == null) {
        break missingId;
      }

      id = R.id.tvWorkLoadPercent;
      TextView tvWorkLoadPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkLoadPercent == null) {
        break missingId;
      }

      return new ItemServerBinding((MaterialCardView) rootView, ivServerState, ivWorkLoadProgress, mcvServer, sivFlag, tvCountryName, tvIPAddress, tvWorkLoadPercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
