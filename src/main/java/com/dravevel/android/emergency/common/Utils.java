/*
 * Shows a three-level region picker in a PopupWindow, built from the nested arrays of region.json,
 * and reports the chosen district through DataBack. Each ListView keeps the JsonArray it was
 * filled from as its tag, so picked() and children() can turn a checked position back into a JSON
 * object. A lower list is always filled from the checked entry of the list above it, so prov must
 * be filled before city, and city before dist.
 */
package com.dravevel.android.emergency.common;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dravevel.android.emergency.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class Utils {

    /**
     * Receives the district's name as msg and its code as region, then the checked positions in
     * the province, city and district lists, in that order.
     */
    public interface DataBack {
        void dataBack(String msg, String region, int pp, int cp, int dp);
    }

    /**
     * Province, city and district lists (res/raw/region.json) over the activity, opened at the
     * given positions. Picking a province or a city refills the lists under it from position 0;
     * confirming calls back with the district's name, its code and the three positions.
     */
    public static void ShowRegionWindow(Activity activity, int provPosition, int cityPosition, int distPosition, DataBack dataBack) {
        View view = activity.getLayoutInflater().inflate(R.layout.window_region, null);
        ListView prov = view.findViewById(R.id.region_prov);
        ListView city = view.findViewById(R.id.region_city);
        ListView dist = view.findViewById(R.id.region_dist);
        // children() reads the checked entry, so provPosition and cityPosition must be valid
        // indexes in their arrays; a position with nothing checked makes JsonArray.get fail.
        fill(prov, new JsonParser().parse(new InputStreamReader(
                activity.getResources().openRawResource(R.raw.region), StandardCharsets.UTF_8)).getAsJsonArray(), provPosition);
        fill(city, children(prov), cityPosition);
        fill(dist, children(city), distPosition);
        // The listener ignores its position argument and reads the checked position instead,
        // relying on the click having moved the check first. city is refilled before dist because
        // children(city) reads city's new tag.
        prov.setOnItemClickListener((parent, v, position, id) -> {
            fill(city, children(prov), 0);
            fill(dist, children(city), 0);
        });
        // Picking a city resets only the districts; the province list keeps its check.
        city.setOnItemClickListener((parent, v, position, id) -> fill(dist, children(city), 0));
        // The last argument makes the window focusable, so its lists and button take input.
        PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        view.findViewById(R.id.region_ok).setOnClickListener(v -> {
            // The checked positions are still read after dismiss(), because the ListViews keep
            // their state.
            JsonObject district = picked(dist);
            window.dismiss();
            // Every district object must carry name and code strings; if either is missing, get()
            // returns null and the call throws.
            dataBack.dataBack(district.get("name").getAsString(), district.get("code").getAsString(),
                    prov.getCheckedItemPosition(), city.getCheckedItemPosition(), dist.getCheckedItemPosition());
        });
        window.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private static void fill(ListView list, JsonArray regions, int position) {
        List<String> names = new ArrayList<>();
        for (JsonElement region : regions) {
            names.add(region.getAsJsonObject().get("name").getAsString());
        }
        // The tag is what picked() casts back to a JsonArray, so every list must go through fill()
        // before it is read.
        list.setTag(regions);
        list.setAdapter(new ArrayAdapter<>(list.getContext(), android.R.layout.simple_list_item_single_choice, names));
        // Positions index into names, which has the same order as regions, so a checked row maps
        // straight to its JSON object.
        list.setItemChecked(position, true);
    }

    private static JsonObject picked(ListView list) {
        return ((JsonArray) list.getTag()).get(list.getCheckedItemPosition()).getAsJsonObject();
    }

    /**
     * Only province and city entries are asked for children; district entries are never read this
     * way.
     */
    private static JsonArray children(ListView list) {
        return picked(list).getAsJsonArray("children");
    }
}
