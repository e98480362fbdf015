/*
 * Connects IndexFragment's @BindView fields and its onViewClicked handler to views in the
 * fragment's layout. The constructor looks up each id under source, checks its type, and assigns
 * it to the matching fragment field. Six clickable views get a listener that forwards to
 * onViewClicked, and those views are kept so unbind can detach them. unbind may run only once: it
 * nulls every field and listener, and a second call throws IllegalStateException.
 */
package com.dravevel.android.emergency.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.emergency.R;
import com.github.mikephil.charting.charts.LineChart;

public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as already cleared.
   */
  private IndexFragment target;

  /**
   * The clickable views are held only so unbind can remove their listeners.
   */
  private View indexTvRegionView;

  private View tvSevenMoreView;

  private View indexVideoInfoView;

  private View indexTourPeopleLlView;

  private View indexTourLlView;

  private View indexRealLlView;

  /**
   * Must run on the UI thread; source is the root view the ids are searched under.
   */
  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    // Reused for each clickable id, so its value is copied into a dedicated field before the next
    // lookup overwrites it.
    View view;
    // Throws if the id is missing from source. The description string names the field and the
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.index_tv_region, "field 'indexTvRegion' and method 'onViewClicked'");
    // Checks that the view found is a TextView before assigning it; a different type fails here at
    // bind time.
    target.indexTvRegion = Utils.castView(view, R.id.index_tv_region, "field 'indexTvRegion'", TextView.class);
    indexTvRegionView = view;
    // Ignores a click that comes too soon after the previous one, then passes the clicked view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are looked up and type-checked in one call and never stored
    // here.
    target.indexTvUpdateTime = Utils.findRequiredViewAsType(source, R.id.index_tv_update_time, "field 'indexTvUpdateTime'", TextView.class);
    target.indexTvTotalPeople = Utils.findRequiredViewAsType(source, R.id.index_tv_total_people, "field 'indexTvTotalPeople'", TextView.class);
    target.indexSevenLineChart = Utils.findRequiredViewAsType(source, R.id.index_seven_line_chart, "field 'indexSevenLineChart'", LineChart.class);
    target.indexTvVideoName = Utils.findRequiredViewAsType(source, R.id.index_tv_video_name, "field 'indexTvVideoName'", TextView.class);
    target.indexIvVideoFinished = Utils.findRequiredViewAsType(source, R.id.index_iv_video_finished, "field 'indexIvVideoFinished'", ImageView.class);
    target.indexTvVideoFinishedNum = Utils.findRequiredViewAsType(source, R.id.index_tv_video_finished_num, "field 'indexTvVideoFinishedNum'", TextView.class);
    target.indexRlVideoFinished = Utils.findRequiredViewAsType(source, R.id.index_rl_video_finished, "field 'indexRlVideoFinished'", RelativeLayout.class);
    target.indexIvVideoUnfinished = Utils.findRequiredViewAsType(source, R.id.index_iv_video_unfinished, "field 'indexIvVideoUnfinished'", ImageView.class);
    target.indexTvVideoUnfinishedNum = Utils.findRequiredViewAsType(source, R.id.index_tv_video_unfinished_num, "field 'indexTvVideoUnfinishedNum'", TextView.class);
    target.indexRlVideoUnfinished = Utils.findRequiredViewAsType(source, R.id.index_rl_video_unfinished, "field 'indexRlVideoUnfinished'", RelativeLayout.class);
    target.indexTvRealPeople = Utils.findRequiredViewAsType(source, R.id.index_tv_real_people, "field 'indexTvRealPeople'", TextView.class);
    target.indexTvTourNum = Utils.findRequiredViewAsType(source, R.id.index_tv_tour_num, "field 'indexTvTourNum'", TextView.class);
    target.indexTvTourPeople = Utils.findRequiredViewAsType(source, R.id.index_tv_tour_people, "field 'indexTvTourPeople'", TextView.class);
    target.itemIndexResourceList = Utils.findRequiredViewAsType(source, R.id.item_index_resource_list, "field 'itemIndexResourceList'", RecyclerView.class);
    target.indexSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.index_swipe_refresh, "field 'indexSwipeRefresh'", SwipeRefreshLayout.class);
    target.frameNoData = Utils.findRequiredViewAsType(source, R.id.frame_no_data, "field 'frameNoData'", FrameLayout.class);
    target.indexResourceAnimator = Utils.findRequiredViewAsType(source, R.id.index_resource_animator, "field 'indexResourceAnimator'", ViewAnimator.class);
    target.indexResourceNoData = Utils.findRequiredViewAsType(source, R.id.index_resource_no_data, "field 'indexResourceNoData'", LinearLayout.class);
    // tv_seven_more is both a field and a click target, so it follows the same two-step pattern as
    // index_tv_region.
    view = Utils.findRequiredView(source, R.id.tv_seven_more, "field 'tvSevenMore' and method 'onViewClicked'");
    target.tvSevenMore = Utils.castView(view, R.id.tv_seven_more, "field 'tvSevenMore'", TextView.class);
    tvSevenMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDayTitle = Utils.findRequiredViewAsType(source, R.id.tv_day_title, "field 'tvDayTitle'", TextView.class);
    target.tvRealPeople = Utils.findRequiredViewAsType(source, R.id.tv_real_people, "field 'tvRealPeople'", TextView.class);
    // This id has only a click handler and no field, so only the listener view is kept.
    view = Utils.findRequiredView(source, R.id.index_video_info, "method 'onViewClicked'");
    indexVideoInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_tour_people_ll, "method 'onViewClicked'");
    indexTourPeopleLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_tour_ll, "method 'onViewClicked'");
    indexTourLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_real_ll, "method 'onViewClicked'");
    indexRealLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexFragment target = this.target;
    // Guards against a second unbind, which would otherwise fail on the click views already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so any later call hits the guard above.
    this.target = null;

    // Releasing each field keeps the fragment from holding views after its view is destroyed.
    target.indexTvRegion = null;
    target.indexTvUpdateTime = null;
    target.indexTvTotalPeople = null;
    target.indexSevenLineChart = null;
    target.indexTvVideoName = null;
    target.indexIvVideoFinished = null;
    target.indexTvVideoFinishedNum = null;
    target.indexRlVideoFinished = null;
    target.indexIvVideoUnfinished = null;
    target.indexTvVideoUnfinishedNum = null;
    target.indexRlVideoUnfinished = null;
    target.indexTvRealPeople = null;
    target.indexTvTourNum = null;
    target.indexTvTourPeople = null;
    target.itemIndexResourceList = null;
    target.indexSwipeRefresh = null;
    target.frameNoData = null;
    target.indexResourceAnimator = null;
    target.indexResourceNoData = null;
    target.tvSevenMore = null;
    target.tvDayTitle = null;
    target.tvRealPeople = null;

    // Listeners are removed before the view references are dropped, so the views no longer point
    // back to the fragment.
    indexTvRegionView.setOnClickListener(null);
    indexTvRegionView = null;
    tvSevenMoreView.setOnClickListener(null);
    tvSevenMoreView = null;
    indexVideoInfoView.setOnClickListener(null);
    indexVideoInfoView = null;
    indexTourPeopleLlView.setOnClickListener(null);
    indexTourPeopleLlView = null;
    indexTourLlView.setOnClickListener(null);
    indexTourLlView = null;
    indexRealLlView.setOnClickListener(null);
    indexRealLlView = null;
  }
}
