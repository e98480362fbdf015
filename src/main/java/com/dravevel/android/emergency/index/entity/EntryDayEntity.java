/*
 * Holds one entryDay answer: a Reception with total and realTimeNum, and a Tour with tourNum and
 * peopleNum. Gson fills the private fields by name, so the field names must match the JSON keys.
 */
package com.dravevel.android.emergency.index.entity;

/**
 * Today's reception and tour groups of a region.
 */
public class EntryDayEntity {
    /**
     * reception and tour stay null when the JSON lacks them, and missing int fields stay 0.
     */
    private Reception reception;
    private Tour tour;

    public Reception getReception() {
        return reception;
    }

    public Tour getTour() {
        return tour;
    }

    public static class Reception {
        private int total;
        private int realTimeNum;

        public int getTotal() {
            return total;
        }

        public int getRealTimeNum() {
            return realTimeNum;
        }
    }

    public static class Tour {
        private int tourNum;
        private int peopleNum;

        public int getTourNum() {
            return tourNum;
        }

        public int getPeopleNum() {
            return peopleNum;
        }
    }
}
