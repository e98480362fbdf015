/*
 * Plots visitor counts per day as one line on an MPAndroidChart LineChart, with each day's date
 * string as its x-axis label.
 */
package com.dravevel.android.emergency.common;

import android.app.Activity;

import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.index.entity.ScenerySevenEntity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class LineChartUtils {

    /**
     * One line with a point per day, its visitor count; the days' dates label the x axis.
     */
    public static void initLineChart(LineChart chart, Activity activity, List<ScenerySevenEntity> list) {
        // Each point's x is its index in list, so x = i is labelled by dates[i]; for seven days
        // the points sit at 0 to 6 and the label under 6 is the seventh day's date.
        List<Entry> entries = new ArrayList<>();
        String[] dates = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            entries.add(new Entry(i, list.get(i).getNum()));
            dates[i] = list.get(i).getDate();
        }
        chart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(dates));
        chart.setData(new LineData(new LineDataSet(entries, activity.getString(R.string.index_seven_label))));
        // invalidate() makes the chart redraw with the new data and formatter.
        chart.invalidate();
    }
}
