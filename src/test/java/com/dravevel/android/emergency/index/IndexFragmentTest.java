/*
 * Robolectric tests that launch TabMainActivity against a local ApiServer and check what the home
 * fragment shows. One server on a free port serves every test, and its address goes into the
 * emergency.base_url system property. Before each test, work on the io scheduler is swapped for
 * trampoline. Each launch stores a region and area in SPUtils, builds the activity and idles the
 * main looper, so queued work has run before the assertions. Expected figures follow the records
 * ApiServer serves from stubs/api-data.json.
 */
package com.dravevel.android.emergency.index;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.TabMainActivity;
import com.dravevel.android.emergency.more.team.TeamActivity;
import com.dravevel.android.emergency.stub.ApiServer;
import com.example.tomasyb.baselib.util.SPUtils;
import com.github.mikephil.charting.data.LineDataSet;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app as it starts, TabMainActivity with the home dashboard, against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexFragmentTest {
    /**
     * Expected texts for region 511423, in the order numbers() reads its views: total people,
     * real-time people, tour count, tour people, then the two video counts.
     */
    private static final List<String> HONGYA = Arrays.asList("8620", "1315", "3", "95", "2", "1");
    /**
     * What numbers() reads when no answer has filled the six views.
     */
    private static final List<String> NONE = Arrays.asList("", "", "", "", "", "");
    /**
     * Shared by every test; withNoServer stops it and restarts it on the same port, so the base
     * URL set once still reaches it.
     */
    private static HttpServer server;

    @BeforeClass
    public static void startStandIn() throws Exception {
        // Port 0 lets the system choose a free port, which is read back for the property.
        server = ApiServer.start(0);
        System.setProperty("emergency.base_url", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @Before
    public void runRequestsInPlace() {
        // From now on every Schedulers.io() call yields trampoline, so work subscribed on io runs
        // synchronously on the subscribing thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    private static TabMainActivity launch(String region, String area) {
        // The region code and area name must be stored before the activity is built, since the
        // home page is created during setup().
        SPUtils.getInstance().put("region", region);
        SPUtils.getInstance().put("area", area);
        // setup() runs create, start, resume and visible, so TabMainActivity has already added its
        // pages and checked tab 0.
        TabMainActivity activity = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        // Runs the tasks posted to the main looper, such as results delivered back to the main
        // thread.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static IndexFragment home(TabMainActivity activity) {
        // Index 0 is the home page because TabMainActivity adds IndexFragment first.
        return (IndexFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    private static void click(View view) {
        view.performClick();
        // A click handler may post work, so the looper is idled before the caller asserts.
        shadowOf(getMainLooper()).idle();
    }

    private static List<String> numbers(Activity activity) {
        List<String> numbers = new ArrayList<>();
        for (int id : new int[]{R.id.index_tv_total_people, R.id.index_tv_real_people, R.id.index_tv_tour_num,
                R.id.index_tv_tour_people, R.id.index_tv_video_finished_num, R.id.index_tv_video_unfinished_num}) {
            // The view ids are read in a fixed order that the HONGYA and NONE lists follow.
            numbers.add(((TextView) activity.findViewById(id)).getText().toString());
        }
        return numbers;
    }

    private static void assertTitles(IndexFragment home, String region, String day, String real) {
        assertEquals(region, home.indexTvRegion.getText().toString());
        assertEquals(day, home.tvDayTitle.getText().toString());
        assertEquals(real, home.tvRealPeople.getText().toString());
    }

    @Test
    public void launchShowsTheHomeTabWithItsViewsBound() {
        TabMainActivity activity = launch("511423", "洪雅县");
        // onCreate calls setIndexSelected(0), which checks the first child of main_tabs, so that
        // child must be tab_index.
        assertEquals(R.id.tab_index, ((RadioGroup) activity.findViewById(R.id.main_tabs)).getCheckedRadioButtonId());
        assertTrue(home(activity).isVisible());
        assertTitles(home(activity), "洪雅县", "昨日县城累计客流量", "县城实时游客(人)");
    }

    @Test
    public void numbersComeFromTheRegionsRecords() {
        assertEquals(HONGYA, numbers(launch("511423", "洪雅县")));
    }

    @Test
    public void panelsSelectTheirTabs() {
        TabMainActivity activity = launch("511423", "洪雅县");
        RadioGroup tabs = activity.findViewById(R.id.main_tabs);
        // Each pair is a view on the home page and the tab it should select; the real-time panel
        // and the "more" link of the chart both lead to the flow tab.
        int[][] panels = {{R.id.index_video_info, R.id.tab_video}, {R.id.index_real_ll, R.id.tab_flow}, {R.id.tv_seven_more, R.id.tab_flow}};
        for (int[] panel : panels) {
            // Each click starts from the home tab, so isHidden() below shows that onCheckedChanged
            // hid the home page for the newly checked tab.
            activity.setIndexSelected(0);
            click(activity.findViewById(panel[0]));
            assertEquals(panel[1], tabs.getCheckedRadioButtonId());
            assertTrue(home(activity).isHidden());
        }
    }

    @Test
    public void tourNumbersStartTheTeamScreen() {
        TabMainActivity activity = launch("511423", "洪雅县");
        for (int id : new int[]{R.id.index_tour_ll, R.id.index_tour_people_ll}) {
            click(activity.findViewById(id));
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // activity its own click started.
            assertEquals(TeamActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void resourceRowsWithATotalOfZeroAreDropped() {
        TabMainActivity activity = launch("511423", "洪雅县");
        // For region 511423 the list shows two rows, and the second row's total is 5.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.item_index_resource_list)).getAdapter().getItemCount());
        assertEquals(5, IndexFragment.resourceList.get(1).getTotal());
        // Region 511425 gives no rows, so the resource panel is gone and its no-data view shows.
        activity = launch("511425", "青神县");
        assertEquals(View.GONE, activity.findViewById(R.id.index_resource_animator).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.index_resource_no_data).getVisibility());
    }

    @Test
    public void chartShowsAPointPerDayAndTheUpdateTime() {
        IndexFragment home = home(launch("511423", "洪雅县"));
        assertEquals(View.VISIBLE, home.indexSevenLineChart.getVisibility());
        LineDataSet line = home.indexSevenLineChart.getData().getDataSetByIndex(0);
        assertEquals(7, line.getEntryCount());
        // The last point, x = 6, carries the same 8620 that HONGYA expects as its first figure.
        assertEquals(8620, line.getEntryForIndex(6).getY(), 0);
        String[] dates = home.indexSevenLineChart.getXAxis().getValueFormatter().getValues();
        // ApiServer dates the last count as today, and LineChartUtils labels each x with the date
        // at the same index, so label 6 is today's MM-dd.
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("MM-dd")), dates[6]);
        // The update line uses the current hour, in the form "数据更新:" plus yyyy-MM-dd HH plus "时".
        assertEquals("数据更新:" + new SimpleDateFormat("yyyy-MM-dd HH").format(new Date()) + "时", home.indexTvUpdateTime.getText().toString());
    }

    @Test
    public void aRegionWithNoRecordsKeepsTheNumbersAndShowsNoData() {
        // ApiServer has no records for 511402, so each of its answers carries code 1 and no data.
        TabMainActivity activity = launch("511402", "东坡区");
        assertEquals(NONE, numbers(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.frame_no_data).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.index_resource_no_data).getVisibility());
    }

    @Test
    public void withNoServerTheHomeScreenStaysAndTheProgressDialogCloses() throws Exception {
        // The port is kept so the server can be restarted where emergency.base_url still points.
        int port = server.getAddress().getPort();
        // stop(0) closes the server at once, so every request from this launch fails to connect.
        server.stop(0);
        try {
            TabMainActivity activity = launch("511423", "洪雅县");
            assertFalse(activity.isFinishing());
            assertEquals(NONE, numbers(activity));
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The latest dialog is a ProgressDialog of the kind ProgressUtils shows, and it must
            // be closed even though the requests failed.
            assertTrue(dialog instanceof ProgressDialog);
            assertFalse(dialog.isShowing());
        } finally {
            // Restarting in finally keeps the later tests working even if an assertion above
            // fails.
            server = ApiServer.start(port);
        }
    }

    @Test
    public void destroyingTheViewClearsTheBindings() {
        TabMainActivity activity = launch("511423", "洪雅县");
        IndexFragment home = home(activity);
        // Removing the fragment runs onDestroyView, where BaseFragment unbinds the bound fields.
        activity.getSupportFragmentManager().beginTransaction().remove(home).commitNow();
        assertNull(home.indexTvRegion);
        // A second onDestroyView calls unbind again, and the ButterKnife unbinder rejects that
        // with this message.
        assertEquals("Bindings already cleared.", assertThrows(IllegalStateException.class, home::onDestroyView).getMessage());
    }

    private static View regionWindow(TabMainActivity activity) {
        click(activity.findViewById(R.id.index_tv_region));
        // The picker is read through the latest PopupWindow the application has shown, which is
        // the window Utils.ShowRegionWindow builds.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static ListView pick(View window, int list, int position) {
        ListView view = window.findViewById(list);
        // With null as the clicked view, the list still moves its check (given a choice mode)
        // before calling the item click listener, which Utils uses to refill the lists below.
        view.performItemClick(null, position, 0);
        return view;
    }

    @Test
    public void aPickedRegionLoadsUntilRefreshRestoresTheStoredOne() {
        TabMainActivity activity = launch("511425", "青神县");
        IndexFragment home = home(activity);
        View window = regionWindow(activity);
        pick(window, R.id.region_prov, 0);
        pick(window, R.id.region_city, 0);
        // Province 0, city 0 and district 3 lead to code 511423 and the name 洪雅县, which the
        // callback below stores as the selection.
        pick(window, R.id.region_dist, 3);
        click(window.findViewById(R.id.region_ok));
        // The titles follow the region: 洪雅县 shows the same pair here as when it is the stored
        // region at launch.
        assertTitles(home, "洪雅县", "昨日县城累计客流量", "县城实时游客(人)");
        assertEquals("511423", SPUtils.getInstance().getString("region_selected"));
        assertEquals("洪雅县", SPUtils.getInstance().getString("area_selected"));
        assertEquals(HONGYA, numbers(activity));

        window = regionWindow(activity);
        // The window reopens at the positions kept from the last confirmation, so district 3 is
        // still checked.
        assertEquals(3, ((ListView) window.findViewById(R.id.region_dist)).getCheckedItemPosition());
        // pick() returns the city list; getRootView() climbs back to the window content to find
        // the districts, which Utils has refilled from the second city.
        ListView districts = pick(window, R.id.region_city, 1).getRootView().findViewById(R.id.region_dist);
        assertEquals(2, districts.getCount());
        assertEquals(0, districts.getCheckedItemPosition());

        // A refresh returns to the region stored at launch: titles, figures and the stored
        // selection are back to 511425 and 青神县, and the kept positions are reset to 0, 0, 0.
        home.onRefresh();
        shadowOf(getMainLooper()).idle();
        assertTitles(home, "青神县", "今日累计接待游客", "实时接待人数(人)");
        assertArrayEquals(new int[3], new int[]{IndexFragment.provPosition, IndexFragment.cityPosition, IndexFragment.distPosition});
        assertEquals("511425", SPUtils.getInstance().getString("region_selected"));
        assertEquals("青神县", SPUtils.getInstance().getString("area_selected"));
        assertEquals(Arrays.asList("2310", "402", "2", "46", "1", "2"), numbers(activity));
        // The refresh indicator must be off once the answers are in.
        assertFalse(((SwipeRefreshLayout) activity.findViewById(R.id.index_swipe_refresh)).isRefreshing());
    }
}
