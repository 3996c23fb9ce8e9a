/*
 * Gives typed access to the settings frame and toolbar of the activity_widget_settings layout.
 * Either inflate method hands the inflated view to bind, which looks up each required child under
 * the root in turn, casts the root to CoordinatorLayout and builds the holder. If a child is
 * absent, bind throws a NullPointerException naming that child's resource.
 */
package com.braviza.weeknumber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.braviza.weeknumber.R;

/** @noinspection all*/
public final class ActivityWidgetSettingsBinding implements ViewBinding {

    /**
     * Same object as the view passed to bind; a root of any other type fails the cast there.
     */
    private final CoordinatorLayout rootView;

    @NonNull
    public final FrameLayout settings;

    @NonNull
    public final MaterialToolbar toolbar;

    private ActivityWidgetSettingsBinding(@NonNull CoordinatorLayout rootView,
                                          @NonNull FrameLayout settings,
                                          @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.settings = settings;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWidgetSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityWidgetSettingsBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWidgetSettingsBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Inflation never attaches directly; the view is added to parent afterwards only on
        // request, so parent must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.activity_widget_settings, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return ActivityWidgetSettingsBinding.bind(view);
    }

    @NonNull
    public static ActivityWidgetSettingsBinding bind(@NonNull View view) {
        int id;
        // id is reassigned before each lookup, so a break leaves it naming the first view that was
        // not found.
        missingId:
        {
            id = R.id.settings;
            FrameLayout settings = ViewBindings.findChildViewById(view, id);
            if (settings == null) {
                break missingId;
            }

            // settings is checked first, so when both views are absent the message names settings,
            // not toolbar.
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityWidgetSettingsBinding((CoordinatorLayout) view, settings, toolbar);
        }
        // The message then reads "Missing required view with ID:
        // com.braviza.weeknumber:id/toolbar" when the toolbar is absent.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
