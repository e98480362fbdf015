// Stand-in for MPAndroidChart's IndexAxisValueFormatter: a label per x index.
package com.github.mikephil.charting.formatter;

public class IndexAxisValueFormatter {
    private final String[] values;

    public IndexAxisValueFormatter(String[] values) {
        this.values = values;
    }

    public String[] getValues() {
        return values;
    }
}
