/*
 * Shows a screen that lists category rows, each with a grid of options, and lets the user flip one
 * toggle between the modes labelled by tvYi and tvJi. onCreate inflates the layout, binds the
 * annotated views, then hands a fixed list of six names to QueryYiJiAdapter in a vertical list.
 * The only state is isYi, which onViewClicked reads and flips so the toggle's background and text
 * colours stay in step with the current mode.
 */
package com.example.yinleme.wannianli.activity.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.adapter.kt.QueryYiJiAdapter;
import com.example.yinleme.wannianli.base.BaseActivity;
import com.example.yinleme.wannianli.base.BasePresent;

import java.util.ArrayList;
import java.util.List;

public class QueryHuangJiRiActivity extends BaseActivity<BasePresent> {

    @Bind(R.id.layout_status_height)
    View layoutStatusHeight;
    @Bind(R.id.img_query_yi_ji_close)
    ImageView imgQueryYiJiClose;
    @Bind(R.id.tv_yi)
    TextView tvYi;
    @Bind(R.id.tv_ji)
    TextView tvJi;
    @Bind(R.id.rely_yi_ji)
    RelativeLayout relyYiJi;
    @Bind(R.id.recyclerView_yi_ji)
    RecyclerView recyclerViewYiJi;

    private QueryYiJiAdapter queryYiJiAdapter;
    /**
     * Starts true; each tap on relyYiJi inverts it, and the branch taken depends on the value
     * before the flip.
     */
    private boolean isYi = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_huang_ji_ri);
        // Must follow setContentView, because binding looks the annotated ids up in the inflated
        // layout.
        ButterKnife.bind(this);
        // The same list becomes both the row titles and the grid items in every row, so six names
        // give six rows of six cells.
        List<String> typeList = new ArrayList<>();
        typeList.add("热门");
        typeList.add("生活");
        typeList.add("工商");
        typeList.add("工商2");
        typeList.add("工商3");
        typeList.add("工商4");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        queryYiJiAdapter = new QueryYiJiAdapter(this, typeList);
        recyclerViewYiJi.setLayoutManager(mLayoutManager);
        recyclerViewYiJi.setAdapter(queryYiJiAdapter);
    }

    @Override
    protected BasePresent createPresenter() {
        return new BasePresent();
    }

    /**
     * Both the close icon and the toggle area route here, and the view's id picks the branch.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.img_query_yi_ji_close, R.id.rely_yi_ji})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_query_yi_ji_close:
                finish();
                break;
            case R.id.rely_yi_ji:
                // From the first mode, switch to bg_ji, make tvYi white and tvJi #D34145, then
                // record the second mode; the else branch mirrors this, so two taps return to the
                // start.
                if (isYi) {
                    relyYiJi.setBackgroundResource(R.drawable.bg_ji);
                    tvYi.setTextColor(Color.parseColor("#FFFFFF"));
                    tvJi.setTextColor(Color.parseColor("#D34145"));
                    isYi = false;
                } else {
                    relyYiJi.setBackgroundResource(R.drawable.bg_yi);
                    tvJi.setTextColor(Color.parseColor("#FFFFFF"));
                    tvYi.setTextColor(Color.parseColor("#D34145"));
                    isYi = true;
                }
                break;
        }
    }
}
