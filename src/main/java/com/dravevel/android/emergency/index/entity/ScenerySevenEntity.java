/*
 * One point of the seven-day chart: LineChartUtils plots num at the point's index and labels it
 * with date.
 */
package com.dravevel.android.emergency.index.entity;

/**
 * One day's visitor count.
 */
public class ScenerySevenEntity {
    private String date;
    private int num;

    public String getDate() {
        return date;
    }

    public int getNum() {
        return num;
    }
}
