package app.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.deveem.vpn.R;

/**
 * Holds one onboarding page. The pages have a layout each, with their own texts:
 * item_onboarding_first_page (classId 0, built by inflate/bind) and item_onboarding_second_page
 * (classId 1, built with the constructor).
 */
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

  /** Inflates the first page (classId 0). */
  @NonNull
  public static ItemOnboardingFirstPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_onboarding_first_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds an inflated first page (classId 0); the page has no views the binding keeps. */
  @NonNull
  public static ItemOnboardingFirstPageBinding bind(@NonNull View rootView) {
    return new ItemOnboardingFirstPageBinding((ConstraintLayout) rootView, 0);
  }
}
