/*
 * View binding for fragment_notifications with two MaterialButtons, btnAllow and btnNotNow, under
 * a ConstraintLayout root; inflate hands the parentless tree to bind, which looks both up by id.
 */
package app.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.deveem.vpn.R;

public final class FragmentNotificationsBinding implements ViewBinding {
    public final MaterialButton btnAllow;
    public final MaterialButton btnNotNow;
    public final ConstraintLayout rootView;

    public FragmentNotificationsBinding(ConstraintLayout rootView, MaterialButton btnAllow, MaterialButton btnNotNow) {
        this.rootView = rootView;
        this.btnAllow = btnAllow;
        this.btnNotNow = btnNotNow;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_notifications, null, false));
    }

    @NonNull
    public static FragmentNotificationsBinding bind(@NonNull View rootView) {
        int id;
        // btnAllow is checked first, so if both buttons are absent the message names btnAllow.
        missingId: {
            id = R.id.btnAllow;
            MaterialButton btnAllow = ViewBindings.findChildViewById(rootView, id);
            if (btnAllow == null) {
                break missingId;
            }

            id = R.id.btnNotNow;
            // A view under this id that is a plain Button, not a MaterialButton, fails the cast
            // with ClassCastException instead of reaching the null check.
            MaterialButton btnNotNow = ViewBindings.findChildViewById(rootView, id);
            if (btnNotNow == null) {
                break missingId;
            }

            // The root cast assumes the layout root is a ConstraintLayout.
            return new FragmentNotificationsBinding((ConstraintLayout) rootView, btnAllow, btnNotNow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
