/*
 * About-us screen with two actions: tapping the agreement row opens LookTextActivity with a title
 * extra, and the back button finishes the activity. It has no presenter, because createPresenter
 * returns null.
 */
package com.example.yinleme.wannianli.activity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.activity.ui.activity.kt.LookTextActivity;
import com.example.yinleme.wannianli.base.BaseActivity;
import com.example.yinleme.wannianli.base.BasePresent;

/**
 * 关于我们页面
 */
public class AboutUsActivity extends BaseActivity<BasePresent> implements View.OnClickListener{
    private RelativeLayout rely_agreement;
    private Button bt_back;

    @Override
    protected BasePresent createPresenter() {
        // Null is handed to BaseActivity, because this screen only handles clicks.
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        rely_agreement = findViewById(R.id.rely_agreement);
        bt_back = findViewById(R.id.bt_back);
        rely_agreement.setOnClickListener(this);
        bt_back.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Both views share this one listener, so the view id picks the branch; any other id falls
        // through and does nothing.
        switch (v.getId()) {
            case R.id.rely_agreement:
                Intent intent = new Intent(this,LookTextActivity.class);
                // Only a title extra is passed, so the target screen gets no other data from here.
                intent.putExtra("title", "用户协议");
                startActivity(intent);
                break;

            case R.id.bt_back:
                finish();
                break;
        }
    }
}
