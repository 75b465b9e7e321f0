/*
 * ButterKnife binder for HistoryActivity. bind finds each annotated view by id in the source,
 * casts it to the field's type and assigns it to the target. It also attaches a debounced click
 * listener that calls onViewClicked on the close icon. unbind sets the three fields back to null
 * so the activity stops holding the views.
 */
package com.example.yinleme.wannianli.activity.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.yinleme.wannianli.R;

public class HistoryActivity$$ViewBinder<T extends HistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_status_height, "field 'layoutStatusHeight'");
    target.layoutStatusHeight = view;
    // findRequiredView fails with this description if the id is not present in the layout.
    view = finder.findRequiredView(source, R.id.img_history_close, "field 'imgHistoryClose' and method 'onViewClicked'");
    target.imgHistoryClose = finder.castView(view, R.id.img_history_close, "field 'imgHistoryClose'");
    // DebouncingOnClickListener ignores clicks that follow each other too closely, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView_history, "field 'recyclerViewHistory'");
    target.recyclerViewHistory = finder.castView(view, R.id.recyclerView_history, "field 'recyclerViewHistory'");
  }

  @Override
  public void unbind(T target) {
    target.layoutStatusHeight = null;
    target.imgHistoryClose = null;
    target.recyclerViewHistory = null;
  }
}
