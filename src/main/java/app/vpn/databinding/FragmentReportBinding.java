package app.vpn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentReportBinding implements ViewBinding {
    public final ImageView ibtnBack;
    public final ConstraintLayout rootView;
    public final TextView tvUsedTrafficView;

    /**
     * The ImageView is ibtnBack and the TextView is tvUsedTrafficView; with one view of each type,
     * order is fixed by type.
     */
    public FragmentReportBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView) {
        this.rootView = constraintLayout;
        this.ibtnBack = imageView;
        this.tvUsedTrafficView = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
