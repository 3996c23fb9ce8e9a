/*
 * Gives typed access to the toolbar of the activity_main layout. Both inflate methods end in bind,
 * which finds the toolbar under the root view, casts the root to CoordinatorLayout and builds the
 * holder, or throws a NullPointerException naming the missing id.
 */
package com.braviza.weeknumber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.braviza.weeknumber.R;

/** @noinspection all*/
public final class ActivityMainBinding implements ViewBinding {

    /**
     * bind stores the same view it was given, so a layout whose root is not a CoordinatorLayout
     * fails there with a ClassCastException.
     */
    private final CoordinatorLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
                                @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityMainBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added by hand only when attachToParent is true, so
        // parent must be non-null in that case or addView throws.
        View view = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return ActivityMainBinding.bind(view);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        int id;
        // Breaking out of this labeled block skips the return and reaches the throw, with id still
        // holding the identifier that was not found.
        missingId:
        {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityMainBinding((CoordinatorLayout) view, toolbar);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
