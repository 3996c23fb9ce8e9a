/*
 * Gives typed access to the container and two text views of the widget_week layout. The inflate
 * methods pass the inflated view to bind, which looks up the title and then the week number under
 * the root and builds the holder. The first missing one is reported in a NullPointerException.
 * Unlike the activity bindings, no nullness annotations are present.
 */
package com.braviza.weeknumber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braviza.weeknumber.R;

/** @noinspection all*/
public final class WidgetWeekBinding implements ViewBinding {

    private final RelativeLayout rootView;

    /**
     * The same RelativeLayout as rootView.
     */
    public final RelativeLayout appwidgetContainer;

    public final TextView textViewTitle;

    public final TextView textViewWeekNumber;

    private WidgetWeekBinding(RelativeLayout rootView,
                              RelativeLayout appwidgetContainer,
                              TextView textViewTitle,
                              TextView textViewWeekNumber) {
        this.rootView = rootView;
        this.appwidgetContainer = appwidgetContainer;
        this.textViewTitle = textViewTitle;
        this.textViewWeekNumber = textViewWeekNumber;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static WidgetWeekBinding inflate(LayoutInflater inflater) {
        return WidgetWeekBinding.inflate(inflater, null, false);
    }

    public static WidgetWeekBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                            boolean attachToParent) {
        // Added to parent only after inflation and only when attachToParent is true; parent must
        // then be non-null.
        View view = inflater.inflate(R.layout.widget_week, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return WidgetWeekBinding.bind(view);
    }

    public static WidgetWeekBinding bind(View view) {
        int id;
        missingId:
        {
            // The root view itself is the widget container.
            RelativeLayout appwidgetContainer = (RelativeLayout) view;
            // The title is looked up before the week number, so if both are missing the message
            // names text_view_title.
            id = R.id.text_view_title;
            TextView textViewTitle = ViewBindings.findChildViewById(view, id);
            if (textViewTitle == null) {
                break missingId;
            }

            id = R.id.text_view_week_number;
            TextView textViewWeekNumber = ViewBindings.findChildViewById(view, id);
            if (textViewWeekNumber == null) {
                break missingId;
            }

            // rootView and appwidgetContainer are both the given view, so a root that is not a
            // RelativeLayout has already failed at the earlier cast.
            return new WidgetWeekBinding((RelativeLayout) view, appwidgetContainer, textViewTitle,
                    textViewWeekNumber);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
