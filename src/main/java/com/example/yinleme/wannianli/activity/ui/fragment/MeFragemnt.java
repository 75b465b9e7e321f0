/*
 * The "me" tab: settings opens SettingActivity, check for update asks MainActivity to check the
 * version.
 */
package com.example.yinleme.wannianli.activity.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.activity.ui.activity.MainActivity;
import com.example.yinleme.wannianli.activity.ui.activity.SettingActivity;
import com.example.yinleme.wannianli.base.BaseFragment;

/**
 * One onClick serves both rows and tells them apart by view id, so a new row needs both a
 * setOnClickListener call and a case.
 */
public class MeFragemnt extends BaseFragment implements View.OnClickListener {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        // Both rows get this fragment as their listener; with no listener set, a row does nothing
        // when tapped.
        view.findViewById(R.id.rely_setting).setOnClickListener(this);
        view.findViewById(R.id.rely_check_version).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rely_setting:
                // The explicit Intent uses the fragment's context, which is only non-null while
                // the fragment is attached.
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            // The cast assumes the host is MainActivity. Any other host throws ClassCastException,
            // and once the fragment is detached getActivity() returns null.
            case R.id.rely_check_version:
                ((MainActivity) getActivity()).checkVersion();
                break;
        }
    }
}
