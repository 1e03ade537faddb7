/*
 * Turns the bank card manager layout into one object that holds typed, final references to its
 * root and five child views. inflate loads the layout and passes the root to bind, and a caller
 * with an already inflated root can use bind alone. bind looks up each id under the root in a
 * fixed order. It returns a binding only when all five are found and otherwise throws a
 * NullPointerException that names the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovel.hellohi.R;

public final class ActivityBankCardManagerBinding implements ViewBinding {
    /**
     * Returned by getRoot; it holds the view passed to bind, so the layout's root must be a
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout addBankCard;

    @NonNull
    public final LinearLayout backIcon;

    @NonNull
    public final TextView cardTitle;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout titleBar;

    private ActivityBankCardManagerBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout addBankCard,
            @NonNull LinearLayout backIcon, @NonNull TextView cardTitle, @NonNull RecyclerView recyclerView,
            @NonNull RelativeLayout titleBar) {
        this.rootView = rootView;
        this.addBankCard = addBankCard;
        this.backIcon = backIcon;
        this.cardTitle = cardTitle;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBankCardManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the root gets no container layout params and the
        // caller must place it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBankCardManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, is used only for layout params during inflation; adding to it
        // happens next, and attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_bank_card_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBankCardManagerBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id kept for the error message.
        int id;
        // For example, if add_bank_card and back_icon are found but card_title is not, id holds
        // R.id.card_title and the recycler_view and title_bar lookups are skipped.
        missingId: {
            id = R.id.add_bank_card;
            LinearLayout addBankCard = ViewBindings.findChildViewById(rootView, id);
            if (addBankCard == null) {
                break missingId;
            }

            id = R.id.back_icon;
            LinearLayout backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.card_title;
            TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
            if (cardTitle == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            // A view carrying this id but not a RecyclerView fails the implicit cast on assignment
            // with ClassCastException rather than the null check.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title_bar;
            RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // Reached only after all five lookups returned non-null, which keeps every @NonNull
            // field filled; the cast fails for a root of any other class.
            return new ActivityBankCardManagerBinding((ConstraintLayout) rootView, addBankCard, backIcon, cardTitle,
                    recyclerView, titleBar);
        }
        // Only the first missing id in lookup order is reported, e.g. as
        // "com.welvovel.hellohi:id/add_bank_card".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
