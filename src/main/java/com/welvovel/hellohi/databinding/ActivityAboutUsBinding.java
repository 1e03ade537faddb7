/*
 * Turns the about-us layout into one object that holds typed, final references to its root and
 * four child views. A caller either inflates the layout through inflate, which passes the new root
 * to bind, or gives an already inflated root directly to bind. bind searches under the root for
 * each id in a fixed order. It builds the object only when all four views are found and otherwise
 * throws, so a caller never gets a partly filled binding.
 */
package com.welvovel.hellohi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovel.hellohi.R;

public final class ActivityAboutUsBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot; it is the same view that was passed to bind, cast
     * to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout aboutUsBack;

    @NonNull
    public final TextView aboutUsNum;

    @NonNull
    public final RelativeLayout aboutUsTitleLayout;

    @NonNull
    public final TextView cooperationEmail;

    private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aboutUsBack,
            @NonNull TextView aboutUsNum, @NonNull RelativeLayout aboutUsTitleLayout,
            @NonNull TextView cooperationEmail) {
        this.rootView = rootView;
        this.aboutUsBack = aboutUsBack;
        this.aboutUsNum = aboutUsNum;
        this.aboutUsTitleLayout = aboutUsTitleLayout;
        this.cooperationEmail = cooperationEmail;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere; the caller must place it, for example with setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Giving the parent with false lets the inflater build the root's layout params from the
        // parent, while attaching is left to the next step. A true attachToParent needs a non-null
        // parent, because addView is called on it.
        View root = inflater.inflate(R.layout.activity_about_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutUsBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id kept for the error message.
        int id;
        // For example, if about_us_back and about_us_num are found but about_us_title_layout is
        // not, id stays at R.id.about_us_title_layout and cooperation_email is never looked up.
        missingId: {
            id = R.id.about_us_back;
            LinearLayout aboutUsBack = ViewBindings.findChildViewById(rootView, id);
            if (aboutUsBack == null) {
                break missingId;
            }

            id = R.id.about_us_num;
            TextView aboutUsNum = ViewBindings.findChildViewById(rootView, id);
            if (aboutUsNum == null) {
                break missingId;
            }

            id = R.id.about_us_title_layout;
            RelativeLayout aboutUsTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (aboutUsTitleLayout == null) {
                break missingId;
            }

            id = R.id.cooperation_email;
            TextView cooperationEmail = ViewBindings.findChildViewById(rootView, id);
            if (cooperationEmail == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout, and the found views are
            // passed in the order the constructor declares them.
            return new ActivityAboutUsBinding((LinearLayout) rootView, aboutUsBack, aboutUsNum, aboutUsTitleLayout,
                    cooperationEmail);
        }
        // getResourceName gives "package:id/name", e.g. "com.welvovel.hellohi:id/about_us_num". The
        // message names only the first absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
