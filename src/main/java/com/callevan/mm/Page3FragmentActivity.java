/*
 * Shows the entries of the bundled asset two.json as a styled list and opens ReadActivity for the
 * tapped entry. onCreateView inflates the layout, then initialize binds the views, opens the
 * "save" and "edittext" preference files and installs the click handler, and initializeLogic
 * parses the asset into listmap and attaches Listview1Adapter. The adapter and the click handler
 * both index listmap by row position, so a row's shown title and its stored link and page come
 * from the same map. A tap copies those values into the "save" preferences before ReadActivity is
 * started.
 */
package com.callevan.mm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class Page3FragmentActivity extends Fragment {

    private String json = "";
    /**
     * Holds the last tapped row position, widened to a double by the assignment in the click
     * handler.
     */
    private double selected = 0;
    private double pageNumber = 0;

    /**
     * Parsed rows of two.json, each a map from JSON keys to Gson values; replaced as a whole in
     * initializeLogic and read by both the adapter and the click handler.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * One intent reused for every tap; only its target class is set before each launch.
     */
    private Intent launchIntent = new Intent();

    /**
     * Private preference file "save" that the click handler fills with name, link and page.
     */
    private SharedPreferences save;
    private SharedPreferences edittext;

    private LinearLayout linear1;
    private ListView listview1;

    @Override
    @NonNull
    public View onCreateView(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _container, @Nullable Bundle _savedInstanceState) {
        // initialize must run before initializeLogic, because initializeLogic uses listview1 and
        // linear1, which are only assigned there.
        View _view = _inflater.inflate(R.layout.page3_fragment, _container, false);
        initialize(_savedInstanceState, _view);
        initializeLogic();
        return _view;
    }

    private void initialize(Bundle _savedInstanceState, View _view) {
        linear1 = _view.findViewById(R.id.linear1);
        listview1 = _view.findViewById(R.id.listview1);
        // getContext is used directly here, which relies on the fragment being attached while
        // onCreateView runs.
        save = getContext().getSharedPreferences("save", Activity.MODE_PRIVATE);
        edittext = getContext().getSharedPreferences("edittext", Activity.MODE_PRIVATE);

        listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> _param1, View _param2, int _param3, long _param4) {
                final int _position = _param3;

                selected = _position;
                if (selected == selected) {
                    // commit writes synchronously, so all three values are stored before
                    // ReadActivity starts; every row must carry title1, link and page, since
                    // toString is called on each. If page is a JSON number, Gson holds it as a
                    // Double, so a page of 3 is saved as "3.0".
                    save.edit().putString("name", listmap.get(_position).get("title1").toString()).commit();
                    save.edit().putString("link", listmap.get(_position).get("link").toString()).commit();
                    save.edit().putString("page", listmap.get(_position).get("page").toString()).commit();

                    // No extras are put on the intent, so the chosen row reaches ReadActivity only
                    // through the "save" preferences.
                    launchIntent.setClass(getContext(), ReadActivity.class);

                    startActivity(launchIntent);
                }

            }
        });
    }

    private void initializeLogic() {
        // If opening, reading or parsing throws, the exception is dropped and listmap keeps its
        // earlier value (empty on first creation), so the list shows no rows.
        try {
            InputStream is = getActivity().getAssets().open("two.json");

            int size = is.available();
            byte[] buffer = new byte[size];

            is.read(buffer);
            is.close();

            // The whole asset is read into one buffer and decoded as UTF-8 before parsing.
            json = new String(buffer, "UTF-8");
            // The TypeToken keeps the generic list-of-maps type, so Gson builds a HashMap per JSON
            // object, with numbers as Double and nested arrays as lists.
            listmap = new Gson().fromJson(json, new TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.getType());
        } catch (Exception e) {

        }

        // The adapter receives the same list object that getView reads through listmap.
        listview1.setAdapter(new Listview1Adapter(listmap));
        ((BaseAdapter) listview1.getAdapter()).notifyDataSetChanged();
        // Container background: a vertical gradient from white to #FEE4C4 with a 5 px #673AB7
        // border.
        int[] colors = {Color.parseColor("#FFFFFF"), Color.parseColor("#FEE4C4")};
        GradientDrawable box = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        // Radii are x/y pairs for top-left, top-right, bottom-right and bottom-left, so 51 in the
        // first four values rounds only the top corners and leaves the bottom square.
        box.setCornerRadii(new float[]{51, 51, 51, 51, 0, 0, 0, 0});
        box.setStroke(5, Color.parseColor("#673AB7"));
        linear1.setElevation(0);
        linear1.setBackground(box);
    }

    @Override
    public void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
        // Only delegates; no request code is handled here.
        super.onActivityResult(_requestCode, _resultCode, _data);
    }

    /**
     * Serves the parsed rows; count and items come from _data, while row text is read from the
     * fragment's listmap, the same list initializeLogic passes in as _data.
     */
    public class Listview1Adapter extends BaseAdapter {

        ArrayList<HashMap<String, Object>> _data;

        public Listview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
            _data = _arr;
        }

        @Override
        public int getCount() {
            return _data.size();
        }

        @Override
        public HashMap<String, Object> getItem(int _index) {
            return _data.get(_index);
        }

        @Override
        public long getItemId(int _index) {
            // The row id is simply its position.
            return _index;
        }

        @Override
        public View getView(final int _position, View _v, ViewGroup _container) {
            LayoutInflater _inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View _view = _v;
            // A recycled row view is reused as is and cus is inflated only when none is offered,
            // which is why every branch below sets color, gravity, size, elevation and background,
            // so a recycled heading row does not keep its heading look.
            if (_view == null) {
                _view = _inflater.inflate(R.layout.cus, null);
            }

            final LinearLayout linear3 = _view.findViewById(R.id.linear3);
            final TextView textview1 = _view.findViewById(R.id.textview1);

            // Throws if a row has no title1 key.
            textview1.setText(listmap.get(_position).get("title1").toString());
            // The asset font is loaded again for every row bound.
            textview1.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/pyi.ttf"), Typeface.BOLD);
            // Positions 0, 28, 110, 231, 269 and 280 are drawn as headings: centered 20 sp text in
            // 0xffb71c1c on a left-to-right gradient rounded only at the top, with a 5 px border
            // and 32 px elevation. For example, position 28 matches the second test, while 29
            // fails all six and gets the plain style.
            if (_position == 0) {
                textview1.setTextColor(0xffb71c1c);
                textview1.setGravity(Gravity.CENTER);
                textview1.setTextSize(20);
                int[] colors = {Color.parseColor("#FFFFFF"), Color.parseColor("#FEE4C4")};
                GradientDrawable box = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                box.setCornerRadii(new float[]{61, 61, 61, 61, 0, 0, 0, 0});
                box.setStroke(5, Color.parseColor("#B38086"));
                linear3.setElevation(32);
                linear3.setBackground(box);
            } else {
                if (_position == 28) {
                    textview1.setTextColor(0xffb71c1c);
                    textview1.setGravity(Gravity.CENTER);
                    textview1.setTextSize(20);
                    int[] colors = {Color.parseColor("#FFFFFF"), Color.parseColor("#FEE4C4")};
                    GradientDrawable box = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                    box.setCornerRadii(new float[]{61, 61, 61, 61, 0, 0, 0, 0});
                    box.setStroke(5, Color.parseColor("#B38086"));
                    linear3.setElevation(32);
                    linear3.setBackground(box);
                } else {
                    if (_position == 110) {
                        textview1.setTextColor(0xffb71c1c);
                        textview1.setGravity(Gravity.CENTER);
                        textview1.setTextSize(20);
                        int[] colors = {Color.parseColor("#FFFFFF"), Color.parseColor("#FEE4C4")};
                        GradientDrawable box = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                        box.setCornerRadii(new float[]{61, 61, 61, 61, 0, 0, 0, 0});
                        box.setStroke(5, Color.parseColor("#B38086"));
                        linear3.setElevation(32);
                        linear3.setBackground(box);
                    } else {
                        if (_position == 231) {
                            textview1.setTextColor(0xffb71c1c);
                            textview1.setGravity(Gravity.CENTER);
                            textview1.setTextSize(20);
                            int[] colors = {Color.parseColor("#FFFFFF"), Color.parseColor("#FEE4C4")};
                            GradientDrawable box = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                            box.setCornerRadii(new float[]{61, 61, 61, 61, 0, 0, 0, 0});
                            box.setStroke(5, Color.parseColor("#B38086"));
                            linear3.setElevation(32);
                            linear3.setBackground(box);
                        } else {
                            if (_position == 269) {
                                textview1.setTextColor(0xffb71c1c);
                                textview1.setGravity(Gravity.CENTER);
                                textview1.setTextSize(20);
                                int[] colors = {Color.parseColor("#FFFFFF"), Color.parseColor("#FEE4C4")};
                                GradientDrawable box = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                                box.setCornerRadii(new float[]{61, 61, 61, 61, 0, 0, 0, 0});
                                box.setStroke(5, Color.parseColor("#B38086"));
                                linear3.setElevation(32);
                                linear3.setBackground(box);
                            } else {
                                if (_position == 280) {
                                    textview1.setTextColor(0xffb71c1c);
                                    textview1.setGravity(Gravity.CENTER);
                                    textview1.setTextSize(20);
                                    int[] colors = {Color.parseColor("#FFFFFF"), Color.parseColor("#FEE4C4")};
                                    GradientDrawable box = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                                    box.setCornerRadii(new float[]{61, 61, 61, 61, 0, 0, 0, 0});
                                    box.setStroke(5, Color.parseColor("#B38086"));
                                    linear3.setElevation(32);
                                    linear3.setBackground(box);
                                } else {
                                    // Ordinary rows: 18 sp text, left aligned and vertically
                                    // centered, on a top-to-bottom gradient with all four corners
                                    // at radius 55, a thinner 3 px border and a lower 8 px
                                    // elevation.
                                    textview1.setTextColor(0xff89526b);
                                    textview1.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                                    textview1.setTextSize(18);
                                    int[] colors = {Color.parseColor("#FFFFFF"), Color.parseColor("#FEE4C4")};
                                    GradientDrawable box = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
                                    box.setCornerRadii(new float[]{55, 55, 55, 55, 55, 55, 55, 55});
                                    box.setStroke(3, Color.parseColor("#B38086"));
                                    linear3.setElevation(8);
                                    linear3.setBackground(box);
                                }
                            }
                        }
                    }
                }
            }
            // The same view object, possibly recycled, is returned after being restyled for this
            // position.
            return _view;
        }
    }
}
