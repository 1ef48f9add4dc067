/*
 * View binding for fragment_boarding. inflate parses the layout with no parent and hands the tree
 * to bind, which finds the next button, the dots indicator and the ViewPager2 by id. bind fails
 * fast with a NullPointerException naming the first id it cannot find; the constructor only stores
 * the views.
 */
package app.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import io.deveem.vpn.R;

public final class FragmentBoardingBinding implements ViewBinding {
    public final MaterialButton btnNext;
    public final DotsIndicator dotsPager;
    public final ConstraintLayout rootView;

    public FragmentBoardingBinding(ConstraintLayout rootView, MaterialButton btnNext, DotsIndicator dotsPager, ViewPager2 vpOnBoarding) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.dotsPager = dotsPager;
        this.vpOnBoarding = vpOnBoarding;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public final ViewPager2 vpOnBoarding;

    @NonNull
    public static FragmentBoardingBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false the tree comes back detached, and the root's
        // layout_ attributes are not applied.
        return bind(inflater.inflate(R.layout.fragment_boarding, null, false));
    }

    @NonNull
    public static FragmentBoardingBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break leaves id on the missing view; with
        // several absent, the order btnNext, dotsPager, vpOnBoarding decides which is reported.
        missingId: {
            id = R.id.btnNext;
            MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.dotsPager;
            DotsIndicator dotsPager = ViewBindings.findChildViewById(rootView, id);
            if (dotsPager == null) {
                break missingId;
            }

            id = R.id.vpOnBoarding;
            ViewPager2 vpOnBoarding = ViewBindings.findChildViewById(rootView, id);
            if (vpOnBoarding == null) {
                break missingId;
            }

            // The cast succeeds only if the layout root is a ConstraintLayout; otherwise
            // ClassCastException.
            return new FragmentBoardingBinding((ConstraintLayout) rootView, btnNext, dotsPager, vpOnBoarding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
