/*
 * Connects MainActivity's annotated view fields to the inflated layout and releases them again.
 * bind looks up each id in source through the finder, which fails with the quoted field
 * description when a required view is missing, and castView turns the found view into the field's
 * type. unbind nulls the same six fields so the activity keeps no views after teardown, and
 * ButterKnife.bind(this) in MainActivity is what reaches this class.
 */
package com.example.yinleme.wannianli.activity.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.example.yinleme.wannianli.R;

public class MainActivity$$ViewBinder<T extends com.example.yinleme.wannianli.activity.ui.activity.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // layoutStatusHeight is typed as a plain View, so it is assigned directly without castView.
    view = finder.findRequiredView(source, R.id.layout_status_height, "field 'layoutStatusHeight'");
    target.layoutStatusHeight = view;
    view = finder.findRequiredView(source, R.id.main_shouye, "field 'mainShouye'");
    target.mainShouye = finder.castView(view, R.id.main_shouye, "field 'mainShouye'");
    view = finder.findRequiredView(source, R.id.main_files, "field 'mainFiles'");
    target.mainFiles = finder.castView(view, R.id.main_files, "field 'mainFiles'");
    view = finder.findRequiredView(source, R.id.main_tian_qi, "field 'mainTianQi'");
    target.mainTianQi = finder.castView(view, R.id.main_tian_qi, "field 'mainTianQi'");
    view = finder.findRequiredView(source, R.id.main_me, "field 'mainMe'");
    target.mainMe = finder.castView(view, R.id.main_me, "field 'mainMe'");
    view = finder.findRequiredView(source, R.id.main_radiogroup, "field 'mainRadiogroup'");
    target.mainRadiogroup = finder.castView(view, R.id.main_radiogroup, "field 'mainRadiogroup'");
  }

  @Override
  public void unbind(T target) {
    target.layoutStatusHeight = null;
    target.mainShouye = null;
    target.mainFiles = null;
    target.mainTianQi = null;
    target.mainMe = null;
    target.mainRadiogroup = null;
  }
}
