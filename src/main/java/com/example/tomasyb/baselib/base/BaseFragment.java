/*
 * Base for fragments whose views are bound by ButterKnife: subclasses supply the layout and two
 * setup hooks, and the binding is undone when the view is destroyed.
 */
package com.example.tomasyb.baselib.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates getLayoutResource(), binds it, then calls initPresenter() and initView().
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResource(), container, false);
        // Bound fields are set before initPresenter() and initView() run, so both hooks can use
        // them.
        unbinder = ButterKnife.bind(this, view);
        initPresenter();
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound fields to null; ButterKnife's unbinder throws
        // IllegalStateException if it is called twice, as IndexFragmentTest checks.
        unbinder.unbind();
    }

    public abstract void initPresenter();

    protected abstract int getLayoutResource();

    protected abstract void initView();
}
