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
 * One class serves three layouts; $r8$classId records which constructor ran, and getRoot casts
 * rootView by it.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final int $r8$classId;
    public final ViewGroup rootView;

    public ActivityMainBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, MaterialButton materialButton, MaterialButton materialButton2) {
        this.$r8$classId = 1;
        this.rootView = constraintLayout;
        this.layoutNavHost = frameLayout;
    }

    public ActivityMainBinding(DrawerLayout rootView, FrameLayout layoutNavHost) {
        this.$r8$classId = 0;
        this.rootView = rootView;
        this.layoutNavHost = layoutNavHost;
    }

    public ActivityMainBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, MaterialButton materialButton2, EditText editText) {
        this.$r8$classId = 2;
        this.rootView = constraintLayout;
        this.layoutNavHost = editText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Any id other than 0 or 1 falls to default, which also casts to ConstraintLayout.
        switch (this.$r8$classId) {
            case 0:
                return (DrawerLayout) this.rootView;
            case 1:
                return (ConstraintLayout) this.rootView;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }

    /**
     * Holds whatever view the constructor passed: a FrameLayout for ids 0 and 1, an EditText for
     * id 2.
     */
    public final View layoutNavHost;
}
