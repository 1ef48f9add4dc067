/*
 * Holds the negative-review dialog's root and its three child views, all set once in the
 * constructor and final afterwards. getRoot() hands back the root as a plain View.
 */
package app.vpn.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Views of dialog_negative_review that NegativeReviewDialog keeps. The buttons match by position:
 * btnNotNow, then btnSend.
 */
public final class DialogNegativeReviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNotNow;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final EditText edtFeedback;

  /**
   * Callers must pass views they have already found; nothing here looks them up or checks them.
   */
  public DialogNegativeReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNotNow, @NonNull MaterialButton btnSend,
      @NonNull EditText edtFeedback) {
    this.rootView = rootView;
    this.btnNotNow = btnNotNow;
    this.btnSend = btnSend;
    this.edtFeedback = edtFeedback;
  }

  /**
   * This is typed as View, so code that needs the ConstraintLayout should read rootView instead.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
