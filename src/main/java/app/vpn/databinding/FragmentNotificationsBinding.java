package app.vpn.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FragmentNotificationsBinding implements ViewBinding {
    public final MaterialButton btnAllow;
    public final MaterialButton btnNotNow;
    public final ConstraintLayout rootView;

    /**
     * Both buttons share a type, so they match by position: first btnAllow, then btnNotNow.
     * Swapping them compiles but swaps the two actions.
     */
    public FragmentNotificationsBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, MaterialButton materialButton2) {
        this.rootView = constraintLayout;
        this.btnAllow = materialButton;
        this.btnNotNow = materialButton2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
