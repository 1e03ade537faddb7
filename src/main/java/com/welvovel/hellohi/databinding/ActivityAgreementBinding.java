/*
 * Turns the agreement layout into one object that holds typed, final references to its root and
 * six child views. inflate loads the layout and hands the root to bind, and callers that already
 * have an inflated root can call bind directly. bind looks up each id under the root in a fixed
 * order. It returns a binding only when all six are present and otherwise throws a
 * NullPointerException that names the first missing id. The resulting object only stores the
 * references, and the caller works with the views through its public fields.
 */
package com.welvovel.hellohi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovel.hellohi.R;

public final class ActivityAgreementBinding implements ViewBinding {
    /**
     * Returned by getRoot; it holds the view given to bind, so the layout's top-level element must
     * be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout agreementBack;

    @NonNull
    public final RecyclerView agreementRecyclerView;

    @NonNull
    public final RelativeLayout agreementTitleLayout;

    @NonNull
    public final LinearLayout falseAgreementLayout;

    @NonNull
    public final RelativeLayout falseAgreementOneLayout;

    @NonNull
    public final RelativeLayout falseAgreementTwoLayout;

    private ActivityAgreementBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout agreementBack,
            @NonNull RecyclerView agreementRecyclerView, @NonNull RelativeLayout agreementTitleLayout,
            @NonNull LinearLayout falseAgreementLayout, @NonNull RelativeLayout falseAgreementOneLayout,
            @NonNull RelativeLayout falseAgreementTwoLayout) {
        this.rootView = rootView;
        this.agreementBack = agreementBack;
        this.agreementRecyclerView = agreementRecyclerView;
        this.agreementTitleLayout = agreementTitleLayout;
        this.falseAgreementLayout = falseAgreementLayout;
        this.falseAgreementOneLayout = falseAgreementOneLayout;
        this.falseAgreementTwoLayout = falseAgreementTwoLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with a null parent and no attaching, so the returned root has no parent and no
        // layout params from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can create fitting layout params; the real
        // attach happens below when requested. attachToParent set to true with a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.activity_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAgreementBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id kept for the error message.
        int id;
        // Each lookup overwrites id before it runs, so after a break id names the view that was
        // not found. For example, if the first three are found but false_agreement_layout is
        // absent, id holds R.id.false_agreement_layout and the last two lookups are skipped.
        missingId: {
            id = R.id.agreement_back;
            LinearLayout agreementBack = ViewBindings.findChildViewById(rootView, id);
            if (agreementBack == null) {
                break missingId;
            }

            id = R.id.agreement_recyclerView;
            // A view found under this id but of another class fails the implicit cast on
            // assignment with a ClassCastException rather than reaching the null check.
            RecyclerView agreementRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (agreementRecyclerView == null) {
                break missingId;
            }

            id = R.id.agreement_title_layout;
            RelativeLayout agreementTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (agreementTitleLayout == null) {
                break missingId;
            }

            id = R.id.false_agreement_layout;
            LinearLayout falseAgreementLayout = ViewBindings.findChildViewById(rootView, id);
            if (falseAgreementLayout == null) {
                break missingId;
            }

            id = R.id.false_agreement_one_layout;
            RelativeLayout falseAgreementOneLayout = ViewBindings.findChildViewById(rootView, id);
            if (falseAgreementOneLayout == null) {
                break missingId;
            }

            id = R.id.false_agreement_two_layout;
            RelativeLayout falseAgreementTwoLayout = ViewBindings.findChildViewById(rootView, id);
            if (falseAgreementTwoLayout == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null, which keeps the @NonNull
            // promise on every field.
            return new ActivityAgreementBinding((LinearLayout) rootView, agreementBack, agreementRecyclerView,
                    agreementTitleLayout, falseAgreementLayout, falseAgreementOneLayout, falseAgreementTwoLayout);
        }
        // getResourceName turns the saved int id into its readable resource name, so the message
        // names the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
