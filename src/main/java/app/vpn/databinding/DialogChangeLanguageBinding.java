package app.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.deveem.vpn.R;

/**
 * Holds dialog_change_language in one of two shapes, as ActivityMainBinding holds several layouts:
 * classId 0 is the home dialog's two language cards (English, Russian), classId 1 the settings
 * dialog's language list (rvLanguage). Fields the held shape lacks stay null.
 */
public final class DialogChangeLanguageBinding implements ViewBinding {
    public final int classId;
    public final CardView clEnglishLanguage;
    public final CardView clRussianLanguage;
    public final ConstraintLayout rootView;
    public final RecyclerView rvLanguage;

    /**
     * The two CardViews and the two ImageViews are matched by position: the first of each is
     * English, the second Russian. Swapping them compiles but crosses the languages.
     */
    public DialogChangeLanguageBinding(ConstraintLayout rootView, CardView clEnglishLanguage, CardView clRussianLanguage, ImageView ivServerStateEnglish, ImageView ivServerStateRussian) {
        this.classId = 0;
        this.rootView = rootView;
        this.clEnglishLanguage = clEnglishLanguage;
        this.clRussianLanguage = clRussianLanguage;
        this.ivServerStateEnglish = ivServerStateEnglish;
        this.ivServerStateRussian = ivServerStateRussian;
        this.rvLanguage = null;
    }

    /** The settings dialog's shape: the root and the language list. */
    public DialogChangeLanguageBinding(ConstraintLayout rootView, RecyclerView rvLanguage) {
        this.classId = 1;
        this.rootView = rootView;
        this.rvLanguage = rvLanguage;
        this.clEnglishLanguage = null;
        this.clRussianLanguage = null;
        this.ivServerStateEnglish = null;
        this.ivServerStateRussian = null;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public final ImageView ivServerStateEnglish;
    public final ImageView ivServerStateRussian;

    /**
     * Inflates dialog_change_language in the home dialog's shape (classId 0): the language cards
     * are shown and the list, which this shape does not fill, is hidden.
     */
    @NonNull
    public static DialogChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_change_language, null, false);
        root.findViewById(R.id.llLanguageCards).setVisibility(View.VISIBLE);
        root.findViewById(R.id.rvLanguage).setVisibility(View.GONE);
        return bind(root);
    }

    /** Binds the home dialog's shape (classId 0) to an inflated dialog_change_language. */
    @NonNull
    public static DialogChangeLanguageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.clEnglishLanguage;
            CardView clEnglishLanguage = ViewBindings.findChildViewById(rootView, id);
            if (clEnglishLanguage == null) {
                break missingId;
            }

            id = R.id.clRussianLanguage;
            CardView clRussianLanguage = ViewBindings.findChildViewById(rootView, id);
            if (clRussianLanguage == null) {
                break missingId;
            }

            id = R.id.ivServerStateEnglish;
            ImageView ivServerStateEnglish = ViewBindings.findChildViewById(rootView, id);
            if (ivServerStateEnglish == null) {
                break missingId;
            }

            id = R.id.ivServerStateRussian;
            ImageView ivServerStateRussian = ViewBindings.findChildViewById(rootView, id);
            if (ivServerStateRussian == null) {
                break missingId;
            }

            return new DialogChangeLanguageBinding((ConstraintLayout) rootView, clEnglishLanguage,
                    clRussianLanguage, ivServerStateEnglish, ivServerStateRussian);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
