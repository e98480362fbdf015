/*
 * Binds a list of ResourceCountEntity to two-line rows of the platform layout simple_list_item_2,
 * with the name on text1 and the total on text2.
 */
package com.dravevel.android.emergency.index.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravevel.android.emergency.index.entity.ResourceCountEntity;

import java.util.List;

/**
 * A row per resource kind of the list it was given: its name and its total.
 */
public class IndexRecyclerAdapter extends RecyclerView.Adapter<IndexRecyclerAdapter.ViewHolder> {
    private final Context context;
    /**
     * This is the caller's list itself, not a copy, and binding reads it live; after changing it,
     * the owner must call a notify method for the RecyclerView to redraw.
     */
    private final List<ResourceCountEntity> list;

    public IndexRecyclerAdapter(Context context, List<ResourceCountEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // gives the row its layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.name.setText(list.get(position).getName());
        // Concatenating with "" makes the int a string, since setText(int) would treat it as a
        // string resource id; a total of 5 shows "5".
        holder.total.setText("" + list.get(position).getTotal());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the two TextViews so that rebinding a recycled row does not search the view tree
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView total;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(android.R.id.text1);
            total = view.findViewById(android.R.id.text2);
        }
    }
}
