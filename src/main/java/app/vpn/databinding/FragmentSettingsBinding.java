/*
 * Connects the settings screen layout to typed view fields. inflate builds the layout without a
 * parent and passes its root to bind. bind looks up each required child by id in a fixed order and
 * hands them all to the constructor. If any child is absent, bind stops at the first one and
 * throws a NullPointerException naming that id's resource. getRoot returns the ConstraintLayout
 * that the lookups searched.
 */
package app.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.deveem.vpn.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Top of the layout; every other field below is a view found inside it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBatteryOptimization;

  @NonNull
  public final ConstraintLayout clChangeLanguage;

  @NonNull
  public final ConstraintLayout clSupport;

  @NonNull
  public final ConstraintLayout clTelegramChannel;

  @NonNull
  public final ImageView ibtnBack;

  @NonNull
  public final TextView tvConfigureApps;

  @NonNull
  public final TextView tvFAQ;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvRateApp;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTermsOfUse;

  /**
   * Stores the views as given, with no checks; bind is the path that ensures none is null.
   */
  public FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBatteryOptimization, @NonNull ConstraintLayout clChangeLanguage,
      @NonNull ConstraintLayout clSupport, @NonNull ConstraintLayout clTelegramChannel,
      @NonNull ImageView ibtnBack, @NonNull TextView tvConfigureApps, @NonNull TextView tvFAQ,
      @NonNull TextView tvInfo, @NonNull TextView tvLanguage, @NonNull TextView tvNotification,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvRateApp, @NonNull TextView tvShare,
      @NonNull TextView tvTermsOfUse) {
    this.rootView = rootView;
    this.clBatteryOptimization = clBatteryOptimization;
    this.clChangeLanguage = clChangeLanguage;
    this.clSupport = clSupport;
    this.clTelegramChannel = clTelegramChannel;
    this.ibtnBack = ibtnBack;
    this.tvConfigureApps = tvConfigureApps;
    this.tvFAQ = tvFAQ;
    this.tvInfo = tvInfo;
    this.tvLanguage = tvLanguage;
    this.tvNotification = tvNotification;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRateApp = tvRateApp;
    this.tvShare = tvShare;
    this.tvTermsOfUse = tvTermsOfUse;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater creates no layout params for the root, so they are set only when
    // the caller adds the view to a container.
    return bind(inflater.inflate(R.layout.fragment_settings, null, false));
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the return and landing on
    // the throw below; the return is reached only when all fourteen children were found.
    missingId: {
      id = R.id.clBatteryOptimization;
      // findChildViewById searches under rootView for the id; a null result here means the layout
      // lacks this view.
      ConstraintLayout clBatteryOptimization = ViewBindings.findChildViewById(rootView, id);
      if (clBatteryOptimization == null) {
        break missingId;
      }

      id = R.id.clChangeLanguage;
      ConstraintLayout clChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (clChangeLanguage == null) {
        break missingId;
      }

      id = R.id.clSupport;
      ConstraintLayout clSupport = ViewBindings.findChildViewById(rootView, id);
      if (clSupport == null) {
        break missingId;
      }

      id = R.id.clTelegramChannel;
      ConstraintLayout clTelegramChannel = ViewBindings.findChildViewById(rootView, id);
      if (clTelegramChannel == null) {
        break missingId;
      }

      id = R.id.ibtnBack;
      ImageView ibtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ibtnBack == null) {
        break missingId;
      }

      id = R.id.tvConfigureApps;
      TextView tvConfigureApps = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigureApps == null) {
        break missingId;
      }

      id = R.id.tvFAQ;
      TextView tvFAQ = ViewBindings.findChildViewById(rootView, id);
      if (tvFAQ == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvNotification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvRateApp;
      TextView tvRateApp = ViewBindings.findChildViewById(rootView, id);
      if (tvRateApp == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTermsOfUse;
      TextView tvTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfUse == null) {
        break missingId;
      }

      // The root is cast rather than checked, so a root that is not a ConstraintLayout fails here
      // with a ClassCastException.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, clBatteryOptimization, clChangeLanguage, clSupport, clTelegramChannel, ibtnBack, tvConfigureApps, tvFAQ, tvInfo, tvLanguage, tvNotification, tvPrivacyPolicy, tvRateApp, tvShare, tvTermsOfUse);
    }
    // Turns the numeric id back into its resource name for the message, so a missing tvShare is
    // reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
