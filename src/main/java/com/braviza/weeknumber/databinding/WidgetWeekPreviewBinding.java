/*
 * Gives typed access to the container and two text views of the widget_week_preview layout, in the
 * same shape as the widget_week binding. The inflate methods pass the view to bind, which checks
 * the title and then the week number under the root and builds the holder. If either is absent,
 * bind throws a NullPointerException with that resource's name.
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
public final class WidgetWeekPreviewBinding implements ViewBinding {

    private final RelativeLayout rootView;

    /**
     * Refers to the same RelativeLayout as rootView; bind passes the one view for both.
     */
    public final RelativeLayout appwidgetContainer;

    public final TextView textViewTitle;

    public final TextView textViewWeekNumber;

    private WidgetWeekPreviewBinding(RelativeLayout rootView,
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

    public static WidgetWeekPreviewBinding inflate(LayoutInflater inflater) {
        return WidgetWeekPreviewBinding.inflate(inflater, null, false);
    }

    public static WidgetWeekPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                   boolean attachToParent) {
        // The view is inflated unattached and added to parent afterwards only on request, so a
        // null parent with attachToParent true throws.
        View view = inflater.inflate(R.layout.widget_week_preview, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return WidgetWeekPreviewBinding.bind(view);
    }

    public static WidgetWeekPreviewBinding bind(View view) {
        int id;
        // Each lookup sets id first, so a break carries the failing identifier to the throw below.
        missingId:
        {
            // The root view itself is the widget container.
            RelativeLayout appwidgetContainer = (RelativeLayout) view;
            // Checked before the week number; with both missing, the message names
            // text_view_title.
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

            // A root that is not a RelativeLayout fails with ClassCastException at the earlier
            // cast, before either lookup.
            return new WidgetWeekPreviewBinding((RelativeLayout) view, appwidgetContainer,
                    textViewTitle, textViewWeekNumber);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
