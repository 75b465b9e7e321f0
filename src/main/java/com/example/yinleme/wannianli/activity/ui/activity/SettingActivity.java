/*
 * A settings screen with two actions: bt_back closes it and the about row opens AboutUsActivity.
 * onCreate finds both views and registers the activity itself as their click listener, so onClick
 * dispatches on the view id.
 */
package com.example.yinleme.wannianli.activity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.activity.present.MainPresent;
import com.example.yinleme.wannianli.base.BaseActivity;
import com.example.yinleme.wannianli.base.BasePresent;

public class SettingActivity extends BaseActivity<BasePresent> implements View.OnClickListener {

    private RelativeLayout rely_about;
    private Button bt_back;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        rely_about = findViewById(R.id.rely_about);
        bt_back = findViewById(R.id.bt_back);

        rely_about.setOnClickListener(this);
        bt_back.setOnClickListener(this);
    }

    /**
     * The MainPresent return type narrows the BasePresent one, which requires MainPresent to be a
     * BasePresent subtype; this screen supplies no presenter instance.
     */
    @Override
    protected MainPresent createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_back:
                finish();
                break;
            case R.id.rely_about:
                // Starts the about screen on top, leaving this screen on the back stack.
                Intent intent = new Intent(SettingActivity.this,AboutUsActivity.class);
                startActivity(intent);
                break;
        }
    }
}
