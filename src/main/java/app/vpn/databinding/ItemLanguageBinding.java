/*
 * Binds one item_language row to its image and text views. inflate() inflates the row against an
 * optional parent, attaches it only when asked, and hands the root to bind(), which looks up both
 * children by id and throws naming the first one that is missing.
 */
package app.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.deveem.vpn.R;

/**
 * One row of the settings language list (item_language): the language name with its flag, and the
 * radio mark.
 */
public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivServerState;

  @NonNull
  public final TextView tvLanguage;

  public ItemLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivServerState,
      @NonNull TextView tvLanguage) {
    this.rootView = rootView;
    this.ivServerState = ivServerState;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** Matches BaseAdapter's row factory: (inflater, parent, attachToParent). */
  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent's layout params apply to the row without adding it
    // yet.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    int id;
    // If ivServerState is found but tvLanguage is not, id is R.id.tvLanguage at the break, so the
    // message names tvLanguage.
    missingId: {
      id = R.id.ivServerState;
      ImageView ivServerState = ViewBindings.findChildViewById(rootView, id);
      if (ivServerState == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      // A row layout whose root is not a ConstraintLayout fails here with ClassCastException.
      return new ItemLanguageBinding((ConstraintLayout) rootView, ivServerState, tvLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
