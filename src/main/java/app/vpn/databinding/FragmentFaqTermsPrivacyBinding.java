package app.vpn.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentFaqTermsPrivacyBinding implements ViewBinding {
    public final ImageView ibtnBack;
    public final ConstraintLayout rootView;
    public final TextView tvScreenName;
    public final WebView webView;

    /**
     * Each view type appears once, so argument order is fixed by type; nothing is null-checked,
     * and getRoot returns the ConstraintLayout.
     */
    public FragmentFaqTermsPrivacyBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, WebView webView) {
        this.rootView = constraintLayout;
        this.ibtnBack = imageView;
        this.tvScreenName = textView;
        this.webView = webView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
