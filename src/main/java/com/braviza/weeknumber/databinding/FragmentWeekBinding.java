/*
 * Gives typed access to the fragment_week layout, whose root doubles as the main field and which
 * holds a week number text view. Both inflate methods end in bind, which looks up the text view
 * under the root and builds the holder. If the text view is absent, bind throws a
 * NullPointerException naming text_view_week_number.
 */
package com.braviza.weeknumber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braviza.weeknumber.R;

/** @noinspection all*/
public final class FragmentWeekBinding implements ViewBinding {

    /**
     * rootView and main end up as the same ConstraintLayout, since bind passes the one view for
     * both.
     */
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final TextView textViewWeekNumber;

    private FragmentWeekBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ConstraintLayout main,
                                @NonNull TextView textViewWeekNumber) {
        this.rootView = rootView;
        this.main = main;
        this.textViewWeekNumber = textViewWeekNumber;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWeekBinding inflate(@NonNull LayoutInflater inflater) {
        return FragmentWeekBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWeekBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, then added to parent only if attachToParent is true, so parent must
        // be non-null in that case.
        View view = inflater.inflate(R.layout.fragment_week, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return FragmentWeekBinding.bind(view);
    }

    @NonNull
    public static FragmentWeekBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            // The root view itself is the "main" view.
            ConstraintLayout main = (ConstraintLayout) view;
            // The only lookup; if it fails, the break below leaves this id for the error message.
            id = R.id.text_view_week_number;
            TextView textViewWeekNumber = ViewBindings.findChildViewById(view, id);
            if (textViewWeekNumber == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails with ClassCastException before this
            // point, at the cast to main.
            return new FragmentWeekBinding((ConstraintLayout) view, main, textViewWeekNumber);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
