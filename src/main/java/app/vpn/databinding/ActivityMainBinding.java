/*
 * View binding keeping a root view group and one child, layoutNavHost, for a main activity layout.
 * Each of three constructors accepts one layout shape, and getRoot hands the root back typed to
 * that shape.
 */
package app.vpn.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * One class serves three layouts; classId records which constructor ran, and getRoot casts
 * rootView by it.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * 0 for the DrawerLayout shape, 1 for the ConstraintLayout with a FrameLayout host, 2 for the
     * ConstraintLayout whose host is an EditText.
     */
    public final int classId;
    public final ViewGroup rootView;

    /**
     * The two MaterialButtons are accepted but not stored; only the root and the host are kept.
     */
    public ActivityMainBinding(ConstraintLayout rootView, FrameLayout layoutNavHost, MaterialButton materialButton, MaterialButton materialButton2) {
        this.classId = 1;
        this.rootView = rootView;
        this.layoutNavHost = layoutNavHost;
    }

    public ActivityMainBinding(DrawerLayout rootView, FrameLayout layoutNavHost) {
        this.classId = 0;
        this.rootView = rootView;
        this.layoutNavHost = layoutNavHost;
    }

    public ActivityMainBinding(ConstraintLayout rootView, MaterialButton materialButton, MaterialButton materialButton2, EditText layoutNavHost) {
        this.classId = 2;
        this.rootView = rootView;
        this.layoutNavHost = layoutNavHost;
    }

    @Override
    public final View getRoot() {
        // Each cast matches the type the matching constructor took, so none can fail; classId 2
        // reaches the default branch.
        switch (this.classId) {
            case 0:
                return (DrawerLayout) this.rootView;
            case 1:
                return (ConstraintLayout) this.rootView;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }

    /**
     * Typed View because it holds a FrameLayout for classIds 0 and 1 and an EditText for classId
     * 2.
     */
    public final View layoutNavHost;
}
