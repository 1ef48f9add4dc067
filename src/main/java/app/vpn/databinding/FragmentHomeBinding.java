/*
 * View binding for the home screen in one of two layouts, chosen by which constructor runs and
 * recorded in classId. Ten views are set by both constructors; nine exist only in layout 0 and
 * three only in layout 1, and each constructor nulls the other layout's extras. Callers must check
 * classId, or check for null, before using a layout-specific view. Both roots are
 * ConstraintLayouts, so getRoot needs no branch.
 */
package app.vpn.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentHomeBinding implements ViewBinding {
    /**
     * Which layout the binding holds, as in ActivityMainBinding: 0 for the twenty-view layout, 1
     * for the current fragment_home (fourteen-argument constructor). Fields the held layout lacks
     * stay null.
     */
    public final int classId;

    /**
     * Set by both constructors, as are btnShare, cvServer, ibtnMenu, sivFlag, tvCountryName,
     * tvFreeTime, tvPremium, tvStatus and tvTimer; these ten hold whatever views were passed in
     * either layout.
     */
    public final FrameLayout adBannerContainer;
    public final ImageButton btnShare;
    /**
     * Null when classId is 1, as are ivCursor, ivLoadIcon, ivServerState, layoutPremium,
     * tvConnecting, tvIPAddress, tvLoad and tvServerState.
     */
    public final CardView cvPremiumBannerContainer;
    public final CardView cvServer;
    /**
     * Null when classId is 0, as are switchVpn and tvFreeOrPremiumServer; only the layout-1
     * constructor sets them.
     */
    public final FrameLayout flSwitchVpnContainer;
    /** An ImageButton in layout 0, a ShapeableImageView in layout 1. */
    public final ImageView ibtnMenu;
    public final ImageView ivCursor;
    public final ImageView ivLoadIcon;
    public final ImageView ivServerState;
    public final LinearLayout layoutPremium;
    public final ConstraintLayout rootView;
    /** A ShapeableImageView in layout 0, any ImageView in layout 1. */
    public final ImageView sivFlag;
    public final SwitchCompat switchVpn;
    public final TextView tvConnecting;
    public final TextView tvCountryName;
    public final TextView tvFreeOrPremiumServer;
    public final TextView tvFreeTime;
    public final TextView tvIPAddress;
    public final TextView tvLoad;
    public final TextView tvPremium;
    public final TextView tvServerState;
    public final TextView tvStatus;
    public final TextView tvTimer;

    /**
     * Layout 0: stores nineteen child views, the ten shared ones plus the nine only this layout
     * has.
     */
    public FragmentHomeBinding(ConstraintLayout rootView, FrameLayout adBannerContainer, ImageButton btnShare, CardView cvPremiumBannerContainer, CardView cvServer, ImageButton ibtnMenu, ImageView ivCursor, ImageView ivLoadIcon, ImageView ivServerState, LinearLayout layoutPremium, ShapeableImageView sivFlag, TextView tvConnecting, TextView tvCountryName, TextView tvFreeTime, TextView tvIPAddress, TextView tvLoad, TextView tvPremium, TextView tvServerState, TextView tvStatus, TextView tvTimer) {
        this.classId = 0;
        this.rootView = rootView;
        this.adBannerContainer = adBannerContainer;
        this.btnShare = btnShare;
        this.cvPremiumBannerContainer = cvPremiumBannerContainer;
        this.cvServer = cvServer;
        this.ibtnMenu = ibtnMenu;
        this.ivCursor = ivCursor;
        this.ivLoadIcon = ivLoadIcon;
        this.ivServerState = ivServerState;
        this.layoutPremium = layoutPremium;
        this.sivFlag = sivFlag;
        this.tvConnecting = tvConnecting;
        this.tvCountryName = tvCountryName;
        this.tvFreeTime = tvFreeTime;
        this.tvIPAddress = tvIPAddress;
        this.tvLoad = tvLoad;
        this.tvPremium = tvPremium;
        this.tvServerState = tvServerState;
        this.tvStatus = tvStatus;
        this.tvTimer = tvTimer;
        // Assigned explicitly because a final field must be set on every constructor path; null
        // marks the three views layout 0 lacks.
        this.flSwitchVpnContainer = null;
        this.switchVpn = null;
        this.tvFreeOrPremiumServer = null;
    }

    /**
     * The current fragment_home: the root plus thirteen views in alphabetical field order. The six
     * TextViews match by position only, tvCountryName through tvTimer.
     */
    public FragmentHomeBinding(ConstraintLayout rootView, FrameLayout adBannerContainer, ImageButton btnShare, CardView cvServer, FrameLayout flSwitchVpnContainer, ShapeableImageView ibtnMenu, ImageView sivFlag, SwitchCompat switchVpn, TextView tvCountryName, TextView tvFreeOrPremiumServer, TextView tvFreeTime, TextView tvPremium, TextView tvStatus, TextView tvTimer) {
        this.classId = 1;
        this.rootView = rootView;
        this.adBannerContainer = adBannerContainer;
        this.btnShare = btnShare;
        this.cvServer = cvServer;
        this.flSwitchVpnContainer = flSwitchVpnContainer;
        this.ibtnMenu = ibtnMenu;
        this.sivFlag = sivFlag;
        this.switchVpn = switchVpn;
        this.tvCountryName = tvCountryName;
        this.tvFreeOrPremiumServer = tvFreeOrPremiumServer;
        this.tvFreeTime = tvFreeTime;
        this.tvPremium = tvPremium;
        this.tvStatus = tvStatus;
        this.tvTimer = tvTimer;
        // The nine layout-0-only fields are nulled here for the same final-field rule, so reading
        // one when classId is 1 yields null.
        this.cvPremiumBannerContainer = null;
        this.ivCursor = null;
        this.ivLoadIcon = null;
        this.ivServerState = null;
        this.layoutPremium = null;
        this.tvConnecting = null;
        this.tvIPAddress = null;
        this.tvLoad = null;
        this.tvServerState = null;
    }

    /**
     * Same root type for both classIds, so unlike ActivityMainBinding no cast by classId is
     * needed.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
