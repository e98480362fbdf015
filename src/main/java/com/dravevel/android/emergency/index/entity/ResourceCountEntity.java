package com.dravevel.android.emergency.index.entity;

/**
 * One kind of resource and how many a region has.
 */
public class ResourceCountEntity {
    private String name;
    private int total;

    public String getName() {
        return name;
    }

    public int getTotal() {
        return total;
    }
}
