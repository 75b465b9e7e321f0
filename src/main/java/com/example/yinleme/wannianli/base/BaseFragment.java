/*
 * Base of the pages. Support 28's Fragment has no requireView(), which the Kotlin pages call.
 */
package com.example.yinleme.wannianli.base;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

public class BaseFragment extends Fragment {

    @NonNull
    public final View requireView() {
        View view = getView();
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
        return view;
    }
}
