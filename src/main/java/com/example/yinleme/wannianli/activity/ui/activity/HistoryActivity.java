/*
 * Screen for "history on this day". After ButterKnife binds the views, initData sets a spacer view
 * to the status bar height. It then fills a RecyclerView through HistoryAdapter with a fixed list
 * of six "hh" strings. Tapping the close icon finishes the activity.
 */
package com.example.yinleme.wannianli.activity.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.adapter.kt.HistoryAdapter;
import com.example.yinleme.wannianli.base.BaseActivity;
import com.example.yinleme.wannianli.base.BasePresent;
import com.example.yinleme.wannianli.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史上的今天
 */
public class HistoryActivity extends BaseActivity<BasePresent> {
    @Bind(R.id.img_history_close)
    ImageView imgHistoryClose;
    @Bind(R.id.recyclerView_history)
    RecyclerView recyclerViewHistory;
    @Bind(R.id.layout_status_height)
    View layoutStatusHeight;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        // Must come after setContentView, because binding looks up views in the inflated layout,
        // and initData then relies on the bound fields.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // The spacer takes the status bar height, so the content below it starts beneath the bar;
        // for example, a 24px bar gives a 24px spacer.
        ViewGroup.LayoutParams params = layoutStatusHeight.getLayoutParams();
        params.height = MyUtils.getStatusBarHeight(this);
        layoutStatusHeight.setLayoutParams(params);
        // The adapter receives six rows, one for each string.
        List<String> list = new ArrayList<>();
        list.add("hh");
        list.add("hh");
        list.add("hh");
        list.add("hh");
        list.add("hh");
        list.add("hh");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        HistoryAdapter historyAdapter = new HistoryAdapter(this, list);
        recyclerViewHistory.setLayoutManager(layoutManager);
        recyclerViewHistory.setAdapter(historyAdapter);
    }

    @Override
    protected BasePresent createPresenter() {
        // Unlike AboutUsActivity, this screen gets a plain BasePresent instance rather than null.
        return new BasePresent();
    }

    /**
     * Called by the debounced click listener that the generated ViewBinder attaches to the close
     * icon.
     */
    @OnClick(R.id.img_history_close)
    public void onViewClicked() {
        finish();
    }
}
