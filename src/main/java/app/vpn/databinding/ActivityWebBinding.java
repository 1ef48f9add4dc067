/*
 * Holds a LinearLayout root with a close ImageView and a WebView named webFaq; its constructor
 * stores all three as given, and getRoot returns the root unchanged.
 */
package app.vpn.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityWebBinding implements ViewBinding {
    public final LinearLayout rootView;

    public ActivityWebBinding(LinearLayout rootView, ImageView ivClose, WebView webFaq) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.webFaq = webFaq;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public final ImageView ivClose;
    public final WebView webFaq;
}
