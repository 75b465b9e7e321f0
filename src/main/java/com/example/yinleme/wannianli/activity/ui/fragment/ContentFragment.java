/*
 * One news tab of the calendar page: a plain page that shows its title; nothing is fetched.
 */
package com.example.yinleme.wannianli.activity.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.base.BaseFragment;

public class ContentFragment extends BaseFragment {
    private static final String TITLE = "title";

    /**
     * Use this rather than the constructor. The title rides in the arguments Bundle, which
     * survives when the system recreates the fragment through its no-argument constructor.
     */
    public static ContentFragment newInstance(String title) {
        ContentFragment fragment = new ContentFragment();
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout's root must be a TextView, or this cast fails. A fragment made without
        // newInstance has null arguments, and the next line throws.
        TextView view = (TextView) inflater.inflate(R.layout.fragment_content, container, false);
        view.setText(getArguments().getString(TITLE));
        return view;
    }
}
