/*
 * Runs the app once without assertions and prints the home screen as text. It starts ApiServer on
 * a free port, sets the base URL property and the stored region, and builds TabMainActivity. It
 * then waits until the first answers have filled some key views and walks the fragment's view
 * tree.
 */
package com.dravevel.android.emergency.index;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravevel.android.emergency.TabMainActivity;
import com.dravevel.android.emergency.stub.ApiServer;
import com.example.tomasyb.baselib.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): serves the API stand-in on this machine, stores the signed-in region,
 * launches TabMainActivity and prints what the home screen shows, a line per group of views.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.setProperty("emergency.base_url", "http://127.0.0.1:" + ApiServer.start(0).getAddress().getPort());
        SPUtils.getInstance().put("region", "511423");
        SPUtils.getInstance().put("area", "洪雅县");
        TabMainActivity activity = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        IndexFragment home = (IndexFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // The io scheduler is not swapped here as it is in IndexFragmentTest, so answers may
        // arrive later and the loop polls. Each pass sleeps 50 ms and runs the main looper's
        // queued tasks, stopping after 100 passes, about 5 seconds, and printing whatever is shown
        // by then.
        for (int i = 0; i < 100 && (home.indexTvTotalPeople.length() == 0 || home.indexTvVideoFinishedNum.length() == 0
                || home.indexTvUpdateTime.length() == 0 || IndexFragment.resourceList.isEmpty()); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        print(home.getView());
    }

    /**
     * Walks children depth first and collects the text of consecutive leaf views into one line.
     * For a layout holding TextView "A", TextView "B" and then a group with "C", it prints "A B "
     * and then "C ". The top view must be a ViewGroup, because it is cast without a check.
     */
    private static void print(View view) {
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            // isShown() is false when the view or any ancestor is not visible, so hidden panels
            // print nothing.
            if (!child.isShown()) {
                continue;
            }
            if (child instanceof ViewGroup) {
                // A pending line is printed before descending into a group, so each group's texts
                // stay on their own line.
                System.out.print(line.length() > 0 ? line + "\n" : "");
                line.setLength(0);
                print(child);
            } else if (child instanceof TextView || child.getContentDescription() != null) {
                line.append(child instanceof TextView ? ((TextView) child).getText() : child.getContentDescription()).append(' ');
            }
        }
        // Prints whatever is left after the last child.
        System.out.print(line.length() > 0 ? line + "\n" : "");
    }
}
