/*
 * Gives typed access to the fragment container of the content_main layout. Both inflate paths end
 * in bind, which looks up the container under the root, casts the root to ConstraintLayout and
 * stores both. If the container is absent, bind throws a NullPointerException naming its resource,
 * for example one ending in id/nav_host_fragment_content_main.
 */
package com.braviza.weeknumber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braviza.weeknumber.R;

/** @noinspection all*/
public final class ContentMainBinding implements ViewBinding {

    /**
     * Holds the view given to bind; getRoot returns it unchanged.
     */
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView navHostFragmentContentMain;

    private ContentMainBinding(@NonNull ConstraintLayout rootView,
                               @NonNull FragmentContainerView navHostFragmentContentMain) {
        this.rootView = rootView;
        this.navHostFragmentContentMain = navHostFragmentContentMain;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return ContentMainBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is added to parent only after inflation and only if attachToParent is true; a
        // null parent with attachToParent true makes addView throw.
        View view = inflater.inflate(R.layout.content_main, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return ContentMainBinding.bind(view);
    }

    @NonNull
    public static ContentMainBinding bind(@NonNull View view) {
        int id;
        // A break here jumps past the return to the throw below, keeping in id the lookup that
        // failed.
        missingId:
        {
            id = R.id.nav_host_fragment_content_main;
            FragmentContainerView navHostFragmentContentMain = ViewBindings.findChildViewById(view, id);
            if (navHostFragmentContentMain == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ContentMainBinding((ConstraintLayout) view, navHostFragmentContentMain);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
