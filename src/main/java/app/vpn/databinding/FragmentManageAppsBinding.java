/*
 * View binding for fragment_manage_apps: a back image, a loading LinearLayout and the app-list
 * RecyclerView under a ConstraintLayout root, built by inflate and bind or directly by the
 * constructor.
 */
package app.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.deveem.vpn.R;

public final class FragmentManageAppsBinding implements ViewBinding {
    public final ImageView ibtnBack;
    public final RecyclerView rvAppList;
    public final ConstraintLayout rootView;

    public FragmentManageAppsBinding(ConstraintLayout rootView, ImageView ibtnBack, LinearLayout loadingContainer, RecyclerView rvAppList) {
        this.rootView = rootView;
        this.ibtnBack = ibtnBack;
        this.loadingContainer = loadingContainer;
        this.rvAppList = rvAppList;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public final LinearLayout loadingContainer;

    @NonNull
    public static FragmentManageAppsBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_manage_apps, null, false));
    }

    @NonNull
    public static FragmentManageAppsBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup so that after any break it holds the one that
        // failed; lookups after a failure never run.
        missingId: {
            id = R.id.ibtnBack;
            ImageView ibtnBack = ViewBindings.findChildViewById(rootView, id);
            if (ibtnBack == null) {
                break missingId;
            }

            // These resource ids are snake_case while the fields are camelCase, so the error names
            // loading_container or rv_app_list, not the field.
            id = R.id.loading_container;
            LinearLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
            if (loadingContainer == null) {
                break missingId;
            }

            id = R.id.rv_app_list;
            RecyclerView rvAppList = ViewBindings.findChildViewById(rootView, id);
            if (rvAppList == null) {
                break missingId;
            }

            // Reached only when all three views were found.
            return new FragmentManageAppsBinding((ConstraintLayout) rootView, ibtnBack, loadingContainer, rvAppList);
        }
        // Example: with rv_app_list absent the message reads "Missing required view with ID:
        // <package>:id/rv_app_list", the full name getResourceName returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
