/*
 * View binding for fragment_faq_terms_privacy, holding a back image, a screen-name TextView and a
 * WebView under a ConstraintLayout root. inflate and bind build it from the layout; the
 * constructor only stores views.
 */
package app.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.deveem.vpn.R;

public final class FragmentFaqTermsPrivacyBinding implements ViewBinding {
    public final ImageView ibtnBack;
    public final ConstraintLayout rootView;
    public final TextView tvScreenName;
    public final WebView webView;

    public FragmentFaqTermsPrivacyBinding(ConstraintLayout rootView, ImageView ibtnBack, TextView tvScreenName, WebView webView) {
        this.rootView = rootView;
        this.ibtnBack = ibtnBack;
        this.tvScreenName = tvScreenName;
        this.webView = webView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentFaqTermsPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the caller decides where the root is attached.
        return bind(inflater.inflate(R.layout.fragment_faq_terms_privacy, null, false));
    }

    @NonNull
    public static FragmentFaqTermsPrivacyBinding bind(@NonNull View rootView) {
        int id;
        // Checks ibtnBack, tvScreenName and webView in that order; the first null breaks out with
        // id still naming that view, which the message below resolves to its resource name.
        missingId: {
            id = R.id.ibtnBack;
            ImageView ibtnBack = ViewBindings.findChildViewById(rootView, id);
            if (ibtnBack == null) {
                break missingId;
            }

            id = R.id.tvScreenName;
            TextView tvScreenName = ViewBindings.findChildViewById(rootView, id);
            if (tvScreenName == null) {
                break missingId;
            }

            id = R.id.webView;
            // A view under this id that is not a WebView throws ClassCastException here rather
            // than reaching the null check.
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new FragmentFaqTermsPrivacyBinding((ConstraintLayout) rootView, ibtnBack, tvScreenName, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
