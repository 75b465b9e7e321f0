/*
 * Connects QueryHuangJiRiActivity's annotated fields to the views in its inflated layout and
 * forwards clicks on two of them to onViewClicked. bind looks each id up in turn, fails with the
 * quoted field description if a required view is missing, and casts to the field's type before
 * assigning. unbind clears the same six fields so the activity stops referencing the views.
 */
package com.example.yinleme.wannianli.activity.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.yinleme.wannianli.R;

public class QueryHuangJiRiActivity$$ViewBinder<T extends QueryHuangJiRiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_status_height, "field 'layoutStatusHeight'");
    target.layoutStatusHeight = view;
    view = finder.findRequiredView(source, R.id.img_query_yi_ji_close, "field 'imgQueryYiJiClose' and method 'onViewClicked'");
    target.imgQueryYiJiClose = finder.castView(view, R.id.img_query_yi_ji_close, "field 'imgQueryYiJiClose'");
    // The debounced listener collapses rapid repeat taps before reaching onViewClicked, which
    // receives the clicked view so it can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yi, "field 'tvYi'");
    target.tvYi = finder.castView(view, R.id.tv_yi, "field 'tvYi'");
    view = finder.findRequiredView(source, R.id.tv_ji, "field 'tvJi'");
    target.tvJi = finder.castView(view, R.id.tv_ji, "field 'tvJi'");
    // The toggle area gets the same handler as the close icon, and onViewClicked tells them apart
    // by id.
    view = finder.findRequiredView(source, R.id.rely_yi_ji, "field 'relyYiJi' and method 'onViewClicked'");
    target.relyYiJi = finder.castView(view, R.id.rely_yi_ji, "field 'relyYiJi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView_yi_ji, "field 'recyclerViewYiJi'");
    target.recyclerViewYiJi = finder.castView(view, R.id.recyclerView_yi_ji, "field 'recyclerViewYiJi'");
  }

  /**
   * Must mirror bind field for field, so any new binding needs a matching null here.
   */
  @Override
  public void unbind(T target) {
    target.layoutStatusHeight = null;
    target.imgQueryYiJiClose = null;
    target.tvYi = null;
    target.tvJi = null;
    target.relyYiJi = null;
    target.recyclerViewYiJi = null;
  }
}
