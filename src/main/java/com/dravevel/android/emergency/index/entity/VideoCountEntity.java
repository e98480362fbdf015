package com.dravevel.android.emergency.index.entity;

/**
 * Cameras joined to the platform and not yet joined.
 */
public class VideoCountEntity {
    private int joinNum;
    private int noJoinNum;

    public int getJoinNum() {
        return joinNum;
    }

    public int getNoJoinNum() {
        return noJoinNum;
    }
}
