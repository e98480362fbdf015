package com.dravevel.android.emergency;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.dravevel.android.emergency.index.IndexFragment;

/**
 * The main screen: a page per tab of the bottom bar. Tab 0 is the home dashboard; the video and
 * visitor-flow pages are blank here.
 */
public class TabMainActivity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener {
    private final Fragment[] pages = {new IndexFragment(), new Fragment(), new Fragment()};
    private RadioGroup tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_main);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment page : pages) {
            transaction.add(R.id.main_container, page);
        }
        transaction.commitNow();
        tabs = findViewById(R.id.main_tabs);
        tabs.setOnCheckedChangeListener(this);
        setIndexSelected(0);
    }

    /**
     * Selects tab index and shows its page, as tapping the tab does.
     */
    public void setIndexSelected(int index) {
        tabs.check(tabs.getChildAt(index).getId());
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment page : pages) {
            transaction.hide(page);
        }
        transaction.show(pages[group.indexOfChild(findViewById(checkedId))]).commitNow();
    }
}
