/*
 * View binding for fragment_report: a back ImageView and the tvUsedTrafficView TextView under a
 * ConstraintLayout root, built by inflate then bind, or by the constructor from views already
 * found.
 */
package app.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.deveem.vpn.R;

public final class FragmentReportBinding implements ViewBinding {
    public final ImageView ibtnBack;
    public final ConstraintLayout rootView;
    public final TextView tvUsedTrafficView;

    public FragmentReportBinding(ConstraintLayout rootView, ImageView ibtnBack, TextView tvUsedTrafficView) {
        this.rootView = rootView;
        this.ibtnBack = ibtnBack;
        this.tvUsedTrafficView = tvUsedTrafficView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_report, null, false));
    }

    @NonNull
    public static FragmentReportBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a missing view breaks out past the constructor call with id naming it;
        // with both present, control reaches the return.
        missingId: {
            id = R.id.ibtnBack;
            ImageView ibtnBack = ViewBindings.findChildViewById(rootView, id);
            if (ibtnBack == null) {
                break missingId;
            }

            id = R.id.tvUsedTrafficView;
            TextView tvUsedTrafficView = ViewBindings.findChildViewById(rootView, id);
            if (tvUsedTrafficView == null) {
                break missingId;
            }

            // ibtnBack is typed ImageView, so any ImageView subclass under that id is accepted.
            return new FragmentReportBinding((ConstraintLayout) rootView, ibtnBack, tvUsedTrafficView);
        }
        // Converts the numeric id into its package:id/entry name so the exception message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
