package app.vpn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemOnboardingFirstPageBinding implements ViewBinding {
  // Identifies the layout this binding was created for; getRoot() is the same for every id.
  public final int classId;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * classId is stored exactly as passed. Nothing here checks its range or ties it to rootView.
   */
  public ItemOnboardingFirstPageBinding(@NonNull ConstraintLayout rootView, int classId) {
    this.classId = classId;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
