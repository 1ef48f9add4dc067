package app.vpn.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

public final class FragmentServerListBinding implements ViewBinding {
    public final FrameLayout flTabLayout;
    public final ImageView ibtnBack;
    public final RecyclerView rvServers;
    public final ConstraintLayout rootView;
    public final TabLayout tabLayout;

    /**
     * Arguments follow the field names alphabetically after the root: flTabLayout, ibtnBack,
     * rvServers, tabLayout. A TabLayout is also a FrameLayout, so swapping the first and last
     * arguments would still compile.
     */
    public FragmentServerListBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, ImageView imageView, RecyclerView recyclerView, TabLayout tabLayout) {
        this.rootView = constraintLayout;
        this.flTabLayout = frameLayout;
        this.ibtnBack = imageView;
        this.rvServers = recyclerView;
        this.tabLayout = tabLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
