/*
 * Drives the home dashboard for one region code. initView reads the stored "region" and "area"
 * values and copies them into "region_selected" and "area_selected". initData then fires four
 * independent requests, each keyed by region: daily reception and tours, the seven-day chart,
 * resource counts and video counts. Their results are applied on the main thread. A
 * pull-to-refresh goes back to the stored default region and resets the picker positions, while
 * the region picker callback loads whatever region was picked. Clicks switch TabMainActivity tabs
 * or open a team screen.
 */
package com.dravevel.android.emergency.index;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravevel.android.emergency.ProjectConfig;
import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.TabMainActivity;
import com.dravevel.android.emergency.common.LineChartUtils;
import com.dravevel.android.emergency.common.Utils;
import com.dravevel.android.emergency.http.RetrofitHelper;
import com.dravevel.android.emergency.index.adapter.IndexRecyclerAdapter;
import com.dravevel.android.emergency.index.entity.EntryDayEntity;
import com.dravevel.android.emergency.index.entity.ResourceCountEntity;
import com.dravevel.android.emergency.index.entity.ScenerySevenEntity;
import com.dravevel.android.emergency.index.entity.VideoCountEntity;
import com.dravevel.android.emergency.more.team.TeamActivity;
import com.dravevel.android.emergency.more.team.WSTeamActivity;
import com.example.tomasyb.baselib.base.BaseFragment;
import com.example.tomasyb.baselib.net.common.DefaultObserver;
import com.example.tomasyb.baselib.net.common.ProgressUtils;
import com.example.tomasyb.baselib.net.entity.BaseResponse;
import com.example.tomasyb.baselib.util.ObjectUtils;
import com.example.tomasyb.baselib.util.SPUtils;
import com.example.tomasyb.baselib.util.TimeUtils;
import com.github.mikephil.charting.charts.LineChart;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as its own SwipeRefreshLayout listener, so a pull gesture calls onRefresh below.
 */
public class IndexFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Static, so every instance of this fragment shares one list, and the adapter holds this same
     * list object. getResourceData therefore clears and refills it in place rather than assigning
     * a new list.
     */
    public static List<ResourceCountEntity> resourceList = new ArrayList<>();
    IndexRecyclerAdapter resourceAdapter;
    Unbinder unbinder;

    @BindView(R.id.item_index_resource_list)
    RecyclerView itemIndexResourceList;

    /**
     * Region code sent with every request. It stays empty until initView reads it from SPUtils,
     * and afterwards only onRefresh and the picker callback change it.
     */
    private String region = "";
    private List<ScenerySevenEntity> scenerySevenList = new ArrayList<>();
    /**
     * Static, so the last picker selection outlives a recreated fragment. These positions are
     * passed back to ShowRegionWindow so the picker reopens where it was left; onRefresh sets all
     * three to 0.
     */
    public static int provPosition, cityPosition, distPosition;

    @BindView(R.id.index_tv_region)
    TextView indexTvRegion;
    @BindView(R.id.index_tv_update_time)
    TextView indexTvUpdateTime;
    @BindView(R.id.index_swipe_refresh)
    SwipeRefreshLayout indexSwipeRefresh;
    @BindView(R.id.frame_no_data)
    FrameLayout frameNoData;
    @BindView(R.id.index_seven_line_chart)
    LineChart indexSevenLineChart;
    @BindView(R.id.index_tv_video_name)
    TextView indexTvVideoName;
    @BindView(R.id.index_iv_video_finished)
    ImageView indexIvVideoFinished;
    @BindView(R.id.index_tv_video_finished_num)
    TextView indexTvVideoFinishedNum;
    @BindView(R.id.index_rl_video_finished)
    RelativeLayout indexRlVideoFinished;
    @BindView(R.id.index_iv_video_unfinished)
    ImageView indexIvVideoUnfinished;
    @BindView(R.id.index_tv_video_unfinished_num)
    TextView indexTvVideoUnfinishedNum;
    @BindView(R.id.index_rl_video_unfinished)
    RelativeLayout indexRlVideoUnfinished;
    @BindView(R.id.index_tv_total_people)
    TextView indexTvTotalPeople;
    @BindView(R.id.index_tv_real_people)
    TextView indexTvRealPeople;
    @BindView(R.id.index_tv_tour_num)
    TextView indexTvTourNum;
    @BindView(R.id.index_tv_tour_people)
    TextView indexTvTourPeople;

    /**
     * No presenter is set up; each request goes straight through RetrofitHelper.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_index;
    }

    @BindView(R.id.index_resource_animator)
    ViewAnimator indexResourceAnimator;
    @BindView(R.id.index_resource_no_data)
    LinearLayout indexResourceNoData;
    @BindView(R.id.tv_seven_more)
    TextView tvSevenMore;
    @BindView(R.id.tv_day_title)
    TextView tvDayTitle; //日接待游客title
    @BindView(R.id.tv_real_people)
    TextView tvRealPeople; //实时接待人数title

    /**
     * Order matters: the adapter is attached before any data arrives, and region is read before
     * initTitles and initData, because both depend on it.
     */
    @Override
    protected void initView() {
        indexSwipeRefresh.setOnRefreshListener(this);
        tvSevenMore.setVisibility(View.VISIBLE);
        initResourceRecycle();
        region = SPUtils.getInstance().getString("region");
        initTitles();

        //区域
        indexTvRegion.setText(SPUtils.getInstance().getString("area"));
        // Each time the view is built, the "selected" keys restart from the stored default region
        // and area, replacing any earlier pick.
        SPUtils.getInstance().put("region_selected", SPUtils.getInstance().getString("region"));
        SPUtils.getInstance().put("area_selected", SPUtils.getInstance().getString("area"));
        initData();
    }

    /**
     * Titles change only for APPID 73375 together with region 511423. The start, the region
     * picker callback and a refresh each set them for the region they load.
     */
    private void initTitles() {
        // APPID is the constant "73375", so only the region decides the branch. Region "511423"
        // gets the first pair of titles; any other region, including an empty one, gets the second
        // pair.
        if (ProjectConfig.APPID.equals("73375") && region.equals("511423")) {
            tvDayTitle.setText("昨日县城累计客流量");
            tvRealPeople.setText("县城实时游客(人)");
        } else {
            tvDayTitle.setText("今日累计接待游客");
            tvRealPeople.setText("实时接待人数(人)");
        }
    }

    /**
     * The four calls do not wait for each other, and their responses may arrive in any order. Only
     * the seven-day request shows a progress bar.
     */
    public void initData() {
        getEntryPeopleDay();
        getScenerySevenData();
        getResourceData();
        getVideoCount();
    }

    /**
     * 获取今日接待及团队数据
     */
    public void getEntryPeopleDay() {
        // The four text views change only when code is 0 and data is non-empty; otherwise they
        // keep whatever they showed before. The "" + prefix turns each number into text.
        RetrofitHelper.getApiService().getEntryDay(region)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<EntryDayEntity>() {
                    @Override
                    public void onSuccess(BaseResponse<EntryDayEntity> response) {
                        if (response.getCode() == 0 && ObjectUtils.isNotEmpty(response.getData())) {
                            EntryDayEntity data = response.getData();
                            indexTvTotalPeople.setText("" + data.getReception().getTotal());
                            indexTvRealPeople.setText("" + data.getReception().getRealTimeNum());
                            indexTvTourNum.setText("" + data.getTour().getTourNum());
                            indexTvTourPeople.setText("" + data.getTour().getPeopleNum());
                        }
                    }
                });
    }

    /**
     * 获取近七日的游客信息
     */
    public void getScenerySevenData() {
        // Hidden before the request so the previous region's chart is not shown while loading; it
        // becomes visible again only when a non-empty list arrives.
        indexSevenLineChart.setVisibility(View.GONE);
        RetrofitHelper.getApiService().getScenerySeven(region)
                .compose(ProgressUtils.applyProgressBar(getActivity(), true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ScenerySevenEntity>() {
                    @Override
                    public void onSuccess(BaseResponse<ScenerySevenEntity> response) {
                        // Set from the response time even when code is not 0. The pattern ends at
                        // the hour and "时" is appended, so a response at hour 14 reads "...14时".
                        indexTvUpdateTime.setText("数据更新:" + TimeUtils.getDateLongToString(response.getResponseTime(), "yyyy-MM-dd HH") + "时");
                        if (response.getCode() == 0 && ObjectUtils.isNotEmpty(response.getDatas())) {
                            if (response.getDatas().size() > 0) {
                                // Replaced in full so the chart draws only the newest seven-day
                                // data.
                                scenerySevenList.clear();
                                scenerySevenList.addAll(response.getDatas());
                                frameNoData.setVisibility(View.GONE);
                                indexSevenLineChart.setVisibility(View.VISIBLE);
                                LineChartUtils.initLineChart(indexSevenLineChart, getActivity(), scenerySevenList);
                            } else {
                                // An empty list and a failed or empty response lead to the same
                                // state: no-data frame shown, chart hidden.
                                frameNoData.setVisibility(View.VISIBLE);
                                indexSevenLineChart.setVisibility(View.GONE);
                            }
                        } else {
                            frameNoData.setVisibility(View.VISIBLE);
                            indexSevenLineChart.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * 资源列表的初始化
     */
    public void initResourceRecycle() {
        // The adapter is built on the shared static resourceList, so it must exist before
        // getResourceData calls notifyDataSetChanged.
        resourceAdapter = new IndexRecyclerAdapter(getActivity(), resourceList);
        // Vertical scrolling is turned off on the list itself, so it never scrolls its own rows.
        itemIndexResourceList.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        itemIndexResourceList.setAdapter(resourceAdapter);
    }


    /**
     * 获取资源
     */
    public void getResourceData() {
        // Each request starts from the loading state: animator shown on its first child, no-data
        // view hidden. Without this reset, an earlier no-data result would stay on screen.
        indexResourceAnimator.setVisibility(View.VISIBLE);
        indexResourceAnimator.setDisplayedChild(0);
        indexResourceNoData.setVisibility(View.GONE);
        RetrofitHelper.getApiService().getResourceCount(region)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResourceCountEntity>(){
                    @Override
                    public void onSuccess(BaseResponse<ResourceCountEntity> response) {
                        if (response.getCode() == 0 && ObjectUtils.isNotEmpty(response.getDatas())) {
                            if (response.getDatas().size() > 0) {
                                // Cleared only on this success path. On failure the old rows stay
                                // in the list, although the animator holding them is hidden.
                                resourceList.clear();

                                //判断数据是否为0
                                // Rows with a total of zero or less are dropped. For example,
                                // totals 3, 0, 5 give a list of two rows.
                                for (ResourceCountEntity resourceCount : response.getDatas()) {
                                    if (resourceCount.getTotal()>0){
                                        resourceList.add(resourceCount);
                                    }
                                }

                                //判断是否只有0 的数据
                                if (resourceList.size() >0){
                                    // Notified in both branches so the adapter also drops old rows
                                    // when every total was zero.
                                    resourceAdapter.notifyDataSetChanged();
                                }else {
                                    resourceAdapter.notifyDataSetChanged();
                                    indexResourceAnimator.setVisibility(View.GONE);
                                    indexResourceNoData.setVisibility(View.VISIBLE);
                                }
                            } else {
                                indexResourceAnimator.setVisibility(View.GONE);
                                indexResourceNoData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            indexResourceAnimator.setVisibility(View.GONE);
                            indexResourceNoData.setVisibility(View.VISIBLE);
                        }
                    }
        });
    }

    /**
     * 获取视频的统计数。未接入（待接入）、已接入
     */
    public void getVideoCount() {
        // Same success rule as the other requests: on a non-zero code or empty data, the previous
        // counts stay.
        RetrofitHelper.getApiService().getVideoCount(region)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<VideoCountEntity>() {
                    @Override
                    public void onSuccess(BaseResponse<VideoCountEntity> response) {
                        if (response.getCode() == 0 && ObjectUtils.isNotEmpty(response.getData())) {
                            indexTvVideoUnfinishedNum.setText("" + response.getData().getNoJoinNum());
                            indexTvVideoFinishedNum.setText("" + response.getData().getJoinNum());
                        }
                    }
                });
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // Resets the picker positions so the next picker opens at its first entries, matching the
        // stored default region reloaded below.
        provPosition = 0;
        cityPosition = 0;
        distPosition = 0;
        region = SPUtils.getInstance().getString("region");
        initTitles();
        indexTvRegion.setText(SPUtils.getInstance().getString("area"));
        SPUtils.getInstance().put("region_selected", SPUtils.getInstance().getString("region"));
        SPUtils.getInstance().put("area_selected", SPUtils.getInstance().getString("area"));
        initData();
        // Turned off right after the requests start, not when they finish, so the spinner stops
        // before the data arrives.
        indexSwipeRefresh.setRefreshing(false);
    }

    @OnClick({R.id.index_tv_region, R.id.index_video_info, R.id.index_tour_people_ll, R.id.index_tour_ll, R.id.index_real_ll, R.id.tv_seven_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.index_tv_region: //点击区域
                // The callback gives the area text, the region code and the three picker
                // positions. It stores them, writes the "selected" keys and reloads all four
                // panels.
                Utils.ShowRegionWindow(getActivity(), provPosition, cityPosition, distPosition, new Utils.DataBack() {
                    @Override
                    public void dataBack(String msg, String region, int pp, int cp, int dp) {
                        indexTvRegion.setText(msg);
                        // The qualifier is needed because the callback parameter region hides the
                        // field.
                        IndexFragment.this.region = region;
                        initTitles();
                        provPosition = pp;
                        cityPosition = cp;
                        distPosition = dp;
                        SPUtils.getInstance().put("region_selected", region);
                        SPUtils.getInstance().put("area_selected", msg);
                        initData();
                    }
                });
                break;
            case R.id.index_video_info: //视频数量
                ((TabMainActivity) getActivity()).setIndexSelected(1);
                break;
            case R.id.index_tour_people_ll: //团队游客人数
                // With APPID fixed at "73375", this check fails and TeamActivity opens;
                // WSTeamActivity opens only for "94483". The next case repeats the same choice.
                if (ProjectConfig.APPID.equals("94483")) {
                    startActivity(new Intent(getActivity(), WSTeamActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), TeamActivity.class));
                }
                break;
            case R.id.index_tour_ll: //团队数量
                if (ProjectConfig.APPID.equals("94483")) {
                    startActivity(new Intent(getActivity(), WSTeamActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), TeamActivity.class));
                }
                break;
            case R.id.index_real_ll: //实时游客数据
                ((TabMainActivity) getActivity()).setIndexSelected(2);
                break;
            case R.id.tv_seven_more: //近七日客流量统计
                ((TabMainActivity) getActivity()).setIndexSelected(2);
                break;
        }
    }
}
