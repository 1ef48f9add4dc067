/*
 * View binding for fragment_server_list: a FrameLayout named flTabLayout, a back image, the
 * servers RecyclerView and a TabLayout under a ConstraintLayout root. inflate parses the layout
 * with no parent and hands it to bind, which checks four ids and throws a NullPointerException
 * naming the first missing one. The constructor stores views already found.
 */
package app.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import io.deveem.vpn.R;

public final class FragmentServerListBinding implements ViewBinding {
    public final FrameLayout flTabLayout;
    public final ImageView ibtnBack;
    public final RecyclerView rvServers;
    public final ConstraintLayout rootView;
    public final TabLayout tabLayout;

    public FragmentServerListBinding(ConstraintLayout rootView, FrameLayout flTabLayout, ImageView ibtnBack, RecyclerView rvServers, TabLayout tabLayout) {
        this.rootView = rootView;
        this.flTabLayout = flTabLayout;
        this.ibtnBack = ibtnBack;
        this.rvServers = rvServers;
        this.tabLayout = tabLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentServerListBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_server_list, null, false));
    }

    @NonNull
    public static FragmentServerListBinding bind(@NonNull View rootView) {
        int id;
        // Order is flTabLayout, ibtnBack, rvServers, tabLayout: if rvServers and tabLayout are
        // both missing, the message names rvServers since the block exits at the third check.
        missingId: {
            id = R.id.flTabLayout;
            FrameLayout flTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (flTabLayout == null) {
                break missingId;
            }

            id = R.id.ibtnBack;
            ImageView ibtnBack = ViewBindings.findChildViewById(rootView, id);
            if (ibtnBack == null) {
                break missingId;
            }

            id = R.id.rvServers;
            RecyclerView rvServers = ViewBindings.findChildViewById(rootView, id);
            if (rvServers == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            // TabLayout is a Material component; a different view type under this id throws
            // ClassCastException at this assignment.
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // The root cast to ConstraintLayout is not checked by the lookups above and throws if
            // the root is another type.
            return new FragmentServerListBinding((ConstraintLayout) rootView, flTabLayout, ibtnBack, rvServers, tabLayout);
        }
        // Reached only through a break; the message is the fixed prefix plus the resource name,
        // for example ending in id/tabLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
