package app.vpn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the settings screen. Every field is final and assigned once in the
 * constructor, so the references cannot be replaced afterwards.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clChangeLanguage;

  @NonNull
  public final ConstraintLayout clSupport;

  @NonNull
  public final ImageView ibtnBack;

  @NonNull
  public final TextView tvConfigureApps;

  @NonNull
  public final TextView tvFAQ;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvRateApp;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTermsOfUse;

  public FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChangeLanguage, @NonNull ConstraintLayout clSupport,
      @NonNull ImageView ibtnBack, @NonNull TextView tvConfigureApps, @NonNull TextView tvFAQ,
      @NonNull TextView tvLanguage, @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvRateApp,
      @NonNull TextView tvShare, @NonNull TextView tvTermsOfUse) {
    this.rootView = rootView;
    this.clChangeLanguage = clChangeLanguage;
    this.clSupport = clSupport;
    this.ibtnBack = ibtnBack;
    this.tvConfigureApps = tvConfigureApps;
    this.tvFAQ = tvFAQ;
    this.tvLanguage = tvLanguage;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRateApp = tvRateApp;
    this.tvShare = tvShare;
    this.tvTermsOfUse = tvTermsOfUse;
  }

  /**
   * Returns rootView, so the root is whatever layout was passed first to the constructor.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
