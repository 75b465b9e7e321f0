/*
 * The weather tab: a plain page. The app has no weather source, so nothing is fetched.
 */
package com.example.yinleme.wannianli.activity.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.base.BaseFragment;

public class WeatherFragment extends BaseFragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_weather, container, false);
    }
}
