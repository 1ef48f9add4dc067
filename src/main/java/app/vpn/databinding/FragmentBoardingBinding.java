package app.vpn.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class FragmentBoardingBinding implements ViewBinding {
    public final MaterialButton btnNext;
    public final DotsIndicator dotsPager;
    public final ConstraintLayout rootView;

    /**
     * Arguments after the root follow the field names alphabetically: btnNext, dotsPager,
     * vpOnBoarding. vpOnBoarding is declared below getRoot but, being final, must still be set
     * here.
     */
    public FragmentBoardingBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, DotsIndicator dotsIndicator, ViewPager2 viewPager2) {
        this.rootView = constraintLayout;
        this.btnNext = materialButton;
        this.dotsPager = dotsIndicator;
        this.vpOnBoarding = viewPager2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public final ViewPager2 vpOnBoarding;
}
