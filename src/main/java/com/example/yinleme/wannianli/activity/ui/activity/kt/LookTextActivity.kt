/*
 * Shows a text page such as the user agreement: the title handed over as "title" and the text of
 * the string resource user_agreement; the back button finishes it.
 */
package com.example.yinleme.wannianli.activity.ui.activity.kt

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.example.yinleme.wannianli.R
import com.example.yinleme.wannianli.base.BaseActivity
import com.example.yinleme.wannianli.base.BasePresent

class LookTextActivity : BaseActivity<BasePresent>() {

    override fun createPresenter(): BasePresent = BasePresent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_look_text)
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra("title")
        findViewById<Button>(R.id.bt_back).setOnClickListener { finish() }
    }
}
