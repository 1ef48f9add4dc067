/*
 * View binding for fragment_paywall holding twenty-two views under a ConstraintLayout root: a blur
 * view, a subscribe button, a frame, a close button, three images, three cards, a switch and
 * eleven TextViews. inflate parses the layout without a parent and passes it to bind, which looks
 * up every id in alphabetical order and stops at the first one missing. Only when all are found
 * does bind cast the root and call the constructor, which stores the views unchanged. A missing
 * view ends in a NullPointerException naming its resource; a view of the wrong type ends in a
 * ClassCastException at its lookup.
 */
package app.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import eightbitlab.com.blurview.BlurView;

import io.deveem.vpn.R;

public final class FragmentPaywallBinding implements ViewBinding {
    /**
     * First id bind checks; if it is absent, the exception names blurView and none of the other
     * twenty-one lookups run.
     */
    public final BlurView blurView;
    public final MaterialButton btnSubscribe;
    public final FrameLayout flPremiumContent;
    /**
     * Typed ImageButton, so bind throws ClassCastException rather than the NullPointerException
     * below if the view under this id is some other ImageView.
     */
    public final ImageButton ibtnClose;
    public final ImageView ivBackgroundAppIcons;
    /**
     * The monthly and weekly groups each have a card, a check image, a price, a
     * price-with-free-trial text and a free-trial text; this class holds them side by side and
     * links none of them.
     */
    public final ImageView ivCheckMonthlyState;
    public final ImageView ivCheckWeeklyState;
    public final MaterialCardView mcvFreeTrialSwitch;
    /**
     * Three MaterialCardViews sit next to each other in the constructor, so swapping two of them
     * would still compile; bind's named lookups keep them matched.
     */
    public final MaterialCardView mcvMonthlySubscription;
    public final MaterialCardView mcvWeeklySubscription;
    public final ConstraintLayout rootView;
    /**
     * A SwitchCompat; a platform Switch under this id would fail the same kind of cast at its
     * lookup.
     */
    public final SwitchCompat switchFreeTrial;
    /**
     * First of eleven TextViews that run in alphabetical order through tvWeeklyPriceWithFreeTrial,
     * both as fields and as constructor parameters.
     */
    public final TextView tvBenefit;
    public final TextView tvFreeTrialSubtitle;
    public final TextView tvFreeTrialTitle;
    public final TextView tvMonthlyFreeTrial;
    public final TextView tvMonthlyPrice;
    public final TextView tvMonthlyPriceWithFreeTrial;
    public final TextView tvRestore;
    public final TextView tvTitle;
    public final TextView tvWeeklyFreeTrial;
    public final TextView tvWeeklyPrice;
    public final TextView tvWeeklyPriceWithFreeTrial;

    /**
     * Takes the root and the twenty-two views in alphabetical field order and stores each
     * unchanged. With eleven TextViews in a row, a swapped argument compiles silently, so callers
     * other than bind must keep this order themselves.
     */
    public FragmentPaywallBinding(ConstraintLayout rootView, BlurView blurView, MaterialButton btnSubscribe, FrameLayout flPremiumContent, ImageButton ibtnClose, ImageView ivBackgroundAppIcons, ImageView ivCheckMonthlyState, ImageView ivCheckWeeklyState, MaterialCardView mcvFreeTrialSwitch, MaterialCardView mcvMonthlySubscription, MaterialCardView mcvWeeklySubscription, SwitchCompat switchFreeTrial, TextView tvBenefit, TextView tvFreeTrialSubtitle, TextView tvFreeTrialTitle, TextView tvMonthlyFreeTrial, TextView tvMonthlyPrice, TextView tvMonthlyPriceWithFreeTrial, TextView tvRestore, TextView tvTitle, TextView tvWeeklyFreeTrial, TextView tvWeeklyPrice, TextView tvWeeklyPriceWithFreeTrial) {
        this.rootView = rootView;
        this.blurView = blurView;
        this.btnSubscribe = btnSubscribe;
        this.flPremiumContent = flPremiumContent;
        this.ibtnClose = ibtnClose;
        this.ivBackgroundAppIcons = ivBackgroundAppIcons;
        this.ivCheckMonthlyState = ivCheckMonthlyState;
        this.ivCheckWeeklyState = ivCheckWeeklyState;
        this.mcvFreeTrialSwitch = mcvFreeTrialSwitch;
        this.mcvMonthlySubscription = mcvMonthlySubscription;
        this.mcvWeeklySubscription = mcvWeeklySubscription;
        this.switchFreeTrial = switchFreeTrial;
        this.tvBenefit = tvBenefit;
        this.tvFreeTrialSubtitle = tvFreeTrialSubtitle;
        this.tvFreeTrialTitle = tvFreeTrialTitle;
        this.tvMonthlyFreeTrial = tvMonthlyFreeTrial;
        this.tvMonthlyPrice = tvMonthlyPrice;
        this.tvMonthlyPriceWithFreeTrial = tvMonthlyPriceWithFreeTrial;
        this.tvRestore = tvRestore;
        this.tvTitle = tvTitle;
        this.tvWeeklyFreeTrial = tvWeeklyFreeTrial;
        this.tvWeeklyPrice = tvWeeklyPrice;
        // Every field is final and set once here, so a binding never changes which views it points
        // at.
        this.tvWeeklyPriceWithFreeTrial = tvWeeklyPriceWithFreeTrial;
    }

    /**
     * Returns the same ConstraintLayout that bind cast from its rootView argument.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentPaywallBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the tree stays detached until a caller adds getRoot() to a
        // container; any lookup failure surfaces from bind.
        return bind(inflater.inflate(R.layout.fragment_paywall, null, false));
    }

    @NonNull
    public static FragmentPaywallBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it still holds the id of the view that
        // was not found.
        int id;
        // Each null check breaks out of this block, skipping the later lookups and the constructor
        // call.
        missingId: {
            id = R.id.blurView;
            BlurView blurView = ViewBindings.findChildViewById(rootView, id);
            if (blurView == null) {
                break missingId;
            }

            id = R.id.btnSubscribe;
            MaterialButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (btnSubscribe == null) {
                break missingId;
            }

            id = R.id.flPremiumContent;
            FrameLayout flPremiumContent = ViewBindings.findChildViewById(rootView, id);
            if (flPremiumContent == null) {
                break missingId;
            }

            id = R.id.ibtnClose;
            ImageButton ibtnClose = ViewBindings.findChildViewById(rootView, id);
            if (ibtnClose == null) {
                break missingId;
            }

            id = R.id.ivBackgroundAppIcons;
            ImageView ivBackgroundAppIcons = ViewBindings.findChildViewById(rootView, id);
            if (ivBackgroundAppIcons == null) {
                break missingId;
            }

            id = R.id.ivCheckMonthlyState;
            ImageView ivCheckMonthlyState = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckMonthlyState == null) {
                break missingId;
            }

            id = R.id.ivCheckWeeklyState;
            ImageView ivCheckWeeklyState = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckWeeklyState == null) {
                break missingId;
            }

            id = R.id.mcvFreeTrialSwitch;
            MaterialCardView mcvFreeTrialSwitch = ViewBindings.findChildViewById(rootView, id);
            if (mcvFreeTrialSwitch == null) {
                break missingId;
            }

            id = R.id.mcvMonthlySubscription;
            MaterialCardView mcvMonthlySubscription = ViewBindings.findChildViewById(rootView, id);
            if (mcvMonthlySubscription == null) {
                break missingId;
            }

            id = R.id.mcvWeeklySubscription;
            MaterialCardView mcvWeeklySubscription = ViewBindings.findChildViewById(rootView, id);
            if (mcvWeeklySubscription == null) {
                break missingId;
            }

            id = R.id.switchFreeTrial;
            SwitchCompat switchFreeTrial = ViewBindings.findChildViewById(rootView, id);
            if (switchFreeTrial == null) {
                break missingId;
            }

            id = R.id.tvBenefit;
            TextView tvBenefit = ViewBindings.findChildViewById(rootView, id);
            if (tvBenefit == null) {
                break missingId;
            }

            id = R.id.tvFreeTrialSubtitle;
            TextView tvFreeTrialSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFreeTrialSubtitle == null) {
                break missingId;
            }

            id = R.id.tvFreeTrialTitle;
            TextView tvFreeTrialTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFreeTrialTitle == null) {
                break missingId;
            }

            id = R.id.tvMonthlyFreeTrial;
            TextView tvMonthlyFreeTrial = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthlyFreeTrial == null) {
                break missingId;
            }

            id = R.id.tvMonthlyPrice;
            TextView tvMonthlyPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthlyPrice == null) {
                break missingId;
            }

            id = R.id.tvMonthlyPriceWithFreeTrial;
            TextView tvMonthlyPriceWithFreeTrial = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthlyPriceWithFreeTrial == null) {
                break missingId;
            }

            // Lookup 18 of 22: if both tvRestore and tvTitle are absent, the message names
            // tvRestore, because the block exits here before tvTitle is tried.
            id = R.id.tvRestore;
            TextView tvRestore = ViewBindings.findChildViewById(rootView, id);
            if (tvRestore == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvWeeklyFreeTrial;
            TextView tvWeeklyFreeTrial = ViewBindings.findChildViewById(rootView, id);
            if (tvWeeklyFreeTrial == null) {
                break missingId;
            }

            id = R.id.tvWeeklyPrice;
            TextView tvWeeklyPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvWeeklyPrice == null) {
                break missingId;
            }

            id = R.id.tvWeeklyPriceWithFreeTrial;
            TextView tvWeeklyPriceWithFreeTrial = ViewBindings.findChildViewById(rootView, id);
            if (tvWeeklyPriceWithFreeTrial == null) {
                break missingId;
            }

            // Reached only when all twenty-two lookups returned non-null; the root cast throws
            // ClassCastException if the inflated root is not a ConstraintLayout.
            return new FragmentPaywallBinding((ConstraintLayout) rootView, blurView, btnSubscribe, flPremiumContent, ibtnClose, ivBackgroundAppIcons, ivCheckMonthlyState, ivCheckWeeklyState, mcvFreeTrialSwitch, mcvMonthlySubscription, mcvWeeklySubscription, switchFreeTrial, tvBenefit, tvFreeTrialSubtitle, tvFreeTrialTitle, tvMonthlyFreeTrial, tvMonthlyPrice, tvMonthlyPriceWithFreeTrial, tvRestore, tvTitle, tvWeeklyFreeTrial, tvWeeklyPrice, tvWeeklyPriceWithFreeTrial);
        }
        // getResourceName turns the numeric id into its full package:id/entry name, for example
        // ending in id/tvRestore, so the message names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException here reports a layout lacking a required view, not a null
        // argument passed to bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
