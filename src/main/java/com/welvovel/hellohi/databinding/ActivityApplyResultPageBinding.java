/*
 * Turns the apply-result page layout into one object that holds typed, final references to its
 * root and sixteen child views. inflate loads the layout and passes the new root to bind, and a
 * caller with an already inflated root may call bind directly. bind looks up each id under the
 * root in a fixed order, one after another. It creates the binding only when all sixteen are found
 * and otherwise throws with the name of the first missing one. After that the object only stores
 * references, and callers read and change the views through its public fields.
 */
package com.welvovel.hellohi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovel.hellohi.R;

public final class ActivityApplyResultPageBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view passed to bind, so the layout's top-level element must
     * be a FrameLayout for the cast in bind to succeed.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout animationLayout;

    @NonNull
    public final TextView applyAmount;

    @NonNull
    public final TextView applyRecord;

    @NonNull
    public final TextView applyTime;

    @NonNull
    public final TextView applyTimeLimit;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView description;

    /**
     * Typed as plain View, so any kind of view carrying this id satisfies the lookup. The other
     * fields need their exact class or a subclass.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView gifView;

    @NonNull
    public final LinearLayout matchSuccessLayout;

    @NonNull
    public final TextView phoneNumber;

    @NonNull
    public final TextView productName;

    @NonNull
    public final RecyclerView recommendRecycler;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView userName;

    /**
     * Private and called only from bind after every lookup has succeeded, so each field it sets is
     * non-null.
     */
    private ActivityApplyResultPageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout animationLayout,
            @NonNull TextView applyAmount, @NonNull TextView applyRecord, @NonNull TextView applyTime,
            @NonNull TextView applyTimeLimit, @NonNull ImageView backImage, @NonNull LinearLayout contentLayout,
            @NonNull TextView description, @NonNull View divider, @NonNull ImageView gifView,
            @NonNull LinearLayout matchSuccessLayout, @NonNull TextView phoneNumber, @NonNull TextView productName,
            @NonNull RecyclerView recommendRecycler, @NonNull TextView title, @NonNull TextView userName) {
        this.rootView = rootView;
        this.animationLayout = animationLayout;
        this.applyAmount = applyAmount;
        this.applyRecord = applyRecord;
        this.applyTime = applyTime;
        this.applyTimeLimit = applyTimeLimit;
        this.backImage = backImage;
        this.contentLayout = contentLayout;
        this.description = description;
        this.divider = divider;
        this.gifView = gifView;
        this.matchSuccessLayout = matchSuccessLayout;
        this.phoneNumber = phoneNumber;
        this.productName = productName;
        this.recommendRecycler = recommendRecycler;
        this.title = title;
        this.userName = userName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same root instance on every call; nothing here inflates or searches again.
        return rootView;
    }

    @NonNull
    public static ActivityApplyResultPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attaching, so the root has no layout params from a
        // container until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityApplyResultPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given with false so the inflater builds layout params for the root from it
        // while the attach is done by hand below. A true attachToParent needs a non-null parent,
        // because addView is called on it.
        View root = inflater.inflate(R.layout.activity_apply_result_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityApplyResultPageBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id kept for the error message.
        int id;
        // For example, if the first nine lookups succeed and gif_view is absent, id is left at
        // R.id.gif_view and the six lookups after it never run.
        missingId: {
            id = R.id.animation_layout;
            FrameLayout animationLayout = ViewBindings.findChildViewById(rootView, id);
            if (animationLayout == null) {
                break missingId;
            }

            id = R.id.apply_amount;
            // If a view with this id exists but is not a TextView, the implicit cast on assignment
            // throws ClassCastException before the null check; the same holds for each typed
            // lookup below.
            TextView applyAmount = ViewBindings.findChildViewById(rootView, id);
            if (applyAmount == null) {
                break missingId;
            }

            id = R.id.apply_record;
            TextView applyRecord = ViewBindings.findChildViewById(rootView, id);
            if (applyRecord == null) {
                break missingId;
            }

            id = R.id.apply_time;
            TextView applyTime = ViewBindings.findChildViewById(rootView, id);
            if (applyTime == null) {
                break missingId;
            }

            id = R.id.apply_time_limit;
            TextView applyTimeLimit = ViewBindings.findChildViewById(rootView, id);
            if (applyTimeLimit == null) {
                break missingId;
            }

            id = R.id.back_image;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            // Lookup order matters only for which id the error reports; a layout missing both
            // divider and user_name reports divider, since it is checked first.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.gif_view;
            ImageView gifView = ViewBindings.findChildViewById(rootView, id);
            if (gifView == null) {
                break missingId;
            }

            id = R.id.match_success_layout;
            LinearLayout matchSuccessLayout = ViewBindings.findChildViewById(rootView, id);
            if (matchSuccessLayout == null) {
                break missingId;
            }

            id = R.id.phone_number;
            TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumber == null) {
                break missingId;
            }

            id = R.id.product_name;
            TextView productName = ViewBindings.findChildViewById(rootView, id);
            if (productName == null) {
                break missingId;
            }

            id = R.id.recommend_recycler;
            // findChildViewById searches the views under rootView, so an id that is present
            // elsewhere on screen but not inside this root still counts as missing.
            RecyclerView recommendRecycler = ViewBindings.findChildViewById(rootView, id);
            if (recommendRecycler == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.user_name;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, not alphabetical field use, so a
            // reordered parameter list must be matched here to avoid wiring two same-typed views
            // to each other's fields.
            return new ActivityApplyResultPageBinding((FrameLayout) rootView, animationLayout, applyAmount,
                    applyRecord, applyTime, applyTimeLimit, backImage, contentLayout, description, divider, gifView,
                    matchSuccessLayout, phoneNumber, productName, recommendRecycler, title, userName);
        }
        // The message carries the full resource name, e.g. "com.welvovel.hellohi:id/gif_view", not the
        // raw int id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
