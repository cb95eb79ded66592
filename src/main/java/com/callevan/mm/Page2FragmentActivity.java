/*
 * Shows a list of entries loaded from the bundled asset "one.json", styled as cards, and opens a
 * reader screen for the tapped entry. onCreateView inflates the layout, initialize binds the
 * views, opens the "save" and "edittext" preferences and sets the click listener, then
 * initializeLogic parses the asset with Gson and installs the adapter, which needs the views
 * already bound. A tap writes the row's "title1", "link" and "page" into "save" and starts
 * ReadActivity. The adapter gives five fixed row indices a distinct heading style and all other
 * rows a plain card style.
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

public class Page2FragmentActivity extends Fragment {
	
	private String json = "";
	private double n = 0;
	private double page = 0;
	
	/**
	 * One map per JSON object; the click handler and getView call toString on "title1", "link" and
	 * "page" without checking that the keys exist.
	 */
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	/**
	 * Reused for every tap; setClass points it at ReadActivity before each start.
	 */
	private Intent i = new Intent();
	
	private LinearLayout linear1;
	private ListView listview1;
	private SharedPreferences save;
	private SharedPreferences edittext;
	
	@Override
	@NonNull
	public View onCreateView(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _container, @Nullable Bundle _savedInstanceState) {
		View _v = _inflater.inflate(R.layout.page2_fragment, _container, false);
		initialize(_savedInstanceState, _v);
		initializeLogic();
		return _v;
	}
	private void initialize(Bundle _savedInstanceState, View _view) {
		linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
		listview1 = (ListView) _view.findViewById(R.id.listview1);
		// MODE_PRIVATE keeps these preference files readable only by this app.
		save = getContext().getSharedPreferences("save", Activity.MODE_PRIVATE);
		edittext = getContext().getSharedPreferences("edittext", Activity.MODE_PRIVATE);
		
		listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> _param1, View _param2, final int _param3, long _param4) {
				final int _position = _param3;
				
				n = _position;
				if (_position == n) {
					// commit is synchronous, so the three stored strings are written before
					// ReadActivity is launched; values are taken from listmap at the tapped
					// position.
					save.edit().putString("name", listmap.get(_position).get("title1").toString()).commit();
					save.edit().putString("link", listmap.get(_position).get("link").toString()).commit();
					save.edit().putString("page", listmap.get(_position).get("page").toString()).commit();
					i.setClass(getContext(), ReadActivity.class);
					startActivity(i);
				}
			}
		});
	}
	
	private void initializeLogic() {
		try{
			// The asset is read in one go into a buffer and decoded as UTF-8; any exception here
			// is caught and ignored, leaving listmap as the empty list.
			InputStream is = getActivity().getAssets().open("one.json");
			int size = is.available();
			byte[] buff = new byte[size];
			is.read(buff);
			is.close();
			json = new String(buff, "UTF-8");
			// Gson stores JSON numbers as Double when the value type is Object, so a numeric field
			// prints as "12.0", not "12".
			listmap = new Gson().fromJson(json, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
		} catch(Exception e){
			
		}
		// The adapter receives listmap after parsing, so it and getView read the same list.
		listview1.setAdapter(new Listview1Adapter(listmap));
		((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
		int[] colors = {Color.parseColor("#FFFFFF"), Color.parseColor("#FEE4C4")};
		GradientDrawable gd = new GradientDrawable( GradientDrawable.Orientation.TOP_BOTTOM, colors);
		// Radii come in x/y pairs per corner starting at top-left, so 51 rounds the top two
		// corners and zero leaves the bottom square.
		gd.setCornerRadii(new float[] {51 ,51 ,51 ,51 ,0 ,0 ,0 ,0});
		gd.setStroke(5, Color.parseColor("#673AB7"));
		linear1.setElevation(0);
		linear1.setBackground(gd);
	}
	
	
	@Override
	public void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	/**
	 * Wraps the parsed list; item ids are simply the positions.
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
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			// The inflater is fetched on each call, but a view is inflated from R.layout.cus only
			// when the ListView passes no recycled row.
			LayoutInflater _inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			if (_view == null) {
				_view = _inflater.inflate(R.layout.cus, null);
			}
			
			final LinearLayout linear3 = _view.findViewById(R.id.linear3);
			final TextView textview1 = _view.findViewById(R.id.textview1);
			
			textview1.setText(listmap.get(_position).get("title1").toString());
			// Bold applies to both heading and plain rows.
			textview1.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/pyi.ttf"), Typeface.BOLD);
			
			// Section heading rows get a centered, larger style
			if (_position == 12) {
				// Heading rows use red text, centered and 2sp larger than plain rows, on a
				// left-to-right gradient with only the top corners rounded to 61 and elevation 32.
				textview1.setTextColor(0xFFB71C1C);
				textview1.setGravity(Gravity.CENTER);
				textview1.setTextSize(20);
				int[] colors = {Color.parseColor("#FFFFFF"), Color.parseColor("#FEE4C4")};
				GradientDrawable gd = new GradientDrawable( GradientDrawable.Orientation.LEFT_RIGHT, colors);
				gd.setCornerRadii(new float[] {61 ,61 ,61 ,61 ,0 ,0 ,0 ,0});
				gd.setStroke(5, Color.parseColor("#B38086"));
				linear3.setElevation(32);
				linear3.setBackground(gd);
			} else {
				// The heading indices are bound to entry order in one.json: adding or removing an
				// entry before index 83 would style a different row.
				if (_position == 83) {
					textview1.setTextColor(0xFFB71C1C);
					textview1.setGravity(Gravity.CENTER);
					textview1.setTextSize(20);
					int[] colors = {Color.parseColor("#FFFFFF"), Color.parseColor("#FEE4C4")};
					GradientDrawable gd = new GradientDrawable( GradientDrawable.Orientation.LEFT_RIGHT, colors);
					gd.setCornerRadii(new float[] {61 ,61 ,61 ,61 ,0 ,0 ,0 ,0});
					gd.setStroke(5, Color.parseColor("#B38086"));
					linear3.setElevation(32);
					linear3.setBackground(gd);
				} else {
					// Each branch repeats the same heading style; only the matching index differs,
					// so index 167 is handled exactly like 12 and 83.
					if (_position == 167) {
						textview1.setTextColor(0xFFB71C1C);
						textview1.setGravity(Gravity.CENTER);
						textview1.setTextSize(20);
						int[] colors = {Color.parseColor("#FFFFFF"), Color.parseColor("#FEE4C4")};
						GradientDrawable gd = new GradientDrawable( GradientDrawable.Orientation.LEFT_RIGHT, colors);
						gd.setCornerRadii(new float[] {61 ,61 ,61 ,61 ,0 ,0 ,0 ,0});
						gd.setStroke(5, Color.parseColor("#B38086"));
						linear3.setElevation(32);
						linear3.setBackground(gd);
					} else {
						// Index 241 or 243 falls through to the plain style; only an exact match
						// on 242 counts as a heading.
						if (_position == 242) {
							textview1.setTextColor(0xFFB71C1C);
							textview1.setGravity(Gravity.CENTER);
							textview1.setTextSize(20);
							int[] colors = {Color.parseColor("#FFFFFF"), Color.parseColor("#FEE4C4")};
							GradientDrawable gd = new GradientDrawable( GradientDrawable.Orientation.LEFT_RIGHT, colors);
							gd.setCornerRadii(new float[] {61 ,61 ,61 ,61 ,0 ,0 ,0 ,0});
							gd.setStroke(5, Color.parseColor("#B38086"));
							linear3.setElevation(32);
							linear3.setBackground(gd);
						} else {
							// Last heading index checked; any position that is not 12, 83, 167,
							// 242 or 306 reaches the else below.
							if (_position == 306) {
								textview1.setTextColor(0xFFB71C1C);
								textview1.setGravity(Gravity.CENTER);
								textview1.setTextSize(20);
								int[] colors = {Color.parseColor("#FFFFFF"), Color.parseColor("#FEE4C4")};
								GradientDrawable gd = new GradientDrawable( GradientDrawable.Orientation.LEFT_RIGHT, colors);
								gd.setCornerRadii(new float[] {61 ,61 ,61 ,61 ,0 ,0 ,0 ,0});
								gd.setStroke(5, Color.parseColor("#B38086"));
								linear3.setElevation(32);
								linear3.setBackground(gd);
							} else {
								// The plain style must reset colour, gravity, size, background and
								// elevation, because a recycled view may have been drawn as a
								// heading at elevation 32.
								textview1.setTextColor(0xFF89526B);
								textview1.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
								textview1.setTextSize(18);
								int[] colors = {Color.parseColor("#FFFFFF"), Color.parseColor("#FEE4C4")};
								GradientDrawable gd = new GradientDrawable( GradientDrawable.Orientation.TOP_BOTTOM, colors);
								// All eight radii are 55, so plain rows are rounded on every
								// corner, unlike the heading rows.
								gd.setCornerRadii(new float[] {55 ,55 ,55 ,55 ,55 ,55 ,55 ,55});
								gd.setStroke(3, Color.parseColor("#B38086"));
								linear3.setElevation(8);
								linear3.setBackground(gd);
							}
						}
					}
				}
			}
			
			return _view;
		}
	}

}
