package app.vpn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentManageAppsBinding implements ViewBinding {
    public final ImageView ibtnBack;
    public final RecyclerView rvAppList;
    public final ConstraintLayout rootView;

    /**
     * The LinearLayout becomes loadingContainer, declared below getRoot. Arguments follow the
     * field names alphabetically: ibtnBack, loadingContainer, rvAppList.
     */
    public FragmentManageAppsBinding(ConstraintLayout constraintLayout, ImageView imageView, LinearLayout linearLayout, RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.ibtnBack = imageView;
        this.loadingContainer = linearLayout;
        this.rvAppList = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public final LinearLayout loadingContainer;
}
