/*
 * Shows a scrollable list of entries loaded from the bundled asset "nidan.json", and opens a
 * reader screen for the tapped entry. onCreateView inflates the layout, then initialize binds the
 * views, opens the preference files and registers the click listener, then initializeLogic loads
 * and parses the asset and attaches the adapter; that order matters because initializeLogic uses
 * listview1 and linear1, which initialize assigns. The click handler and the adapter both read
 * from the same listmap. A tap copies the row's "title1", "link" and "page" values into the "save"
 * preferences before ReadActivity starts.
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

public class Page1FragmentActivity extends Fragment {
	
	private String json = "";
	private double n = 0;
	private double page = 0;
	
	/**
	 * Parsed rows, one map per JSON object; each is expected to hold "title1", "link" and "page",
	 * and a missing key makes the toString calls below throw a NullPointerException.
	 */
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	/**
	 * One Intent instance is reused for every tap; setClass retargets it to ReadActivity each
	 * time.
	 */
	private Intent i = new Intent();
	
	private LinearLayout linear1;
	private ListView listview1;
	private SharedPreferences save;
	private SharedPreferences st;
	private SharedPreferences night;
	private SharedPreferences edittext;
	
	@Override
	@NonNull
	public View onCreateView(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _container, @Nullable Bundle _savedInstanceState) {
		View _v = _inflater.inflate(R.layout.page1_fragment, _container, false);
		initialize(_savedInstanceState, _v);
		initializeLogic();
		return _v;
	}
	private void initialize(Bundle _savedInstanceState, View _view) {
		linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
		listview1 = (ListView) _view.findViewById(R.id.listview1);
		// Private per-app preference files opened by name; "save" is the one written on a tap.
		save = getContext().getSharedPreferences("save", Activity.MODE_PRIVATE);
		st = getContext().getSharedPreferences("st", Activity.MODE_PRIVATE);
		night = getContext().getSharedPreferences("night", Activity.MODE_PRIVATE);
		edittext = getContext().getSharedPreferences("edittext", Activity.MODE_PRIVATE);
		
		listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> _param1, View _param2, final int _param3, long _param4) {
				final int _position = _param3;
				
				n = _position;
				if (_position == n) {
					// Each commit writes synchronously, so all three values are stored before
					// startActivity runs; the values come from the map at the tapped index in
					// listmap.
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
			// The whole asset is read into one byte array and decoded as UTF-8 before Gson turns
			// it into a list of maps.
			InputStream is = getActivity().getAssets().open("nidan.json");
			int size = is.available();
			byte[] buff = new byte[size];
			is.read(buff);
			is.close();
			json = new String(buff, "UTF-8");
			// With an Object value type Gson gives JSON numbers back as Double, so a numeric
			// "page" of 3 is saved as the string "3.0" by the click handler.
			listmap = new Gson().fromJson(json, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
		} catch(Exception e){
			
		}
		// The adapter is built after listmap is loaded, so it holds the parsed list; if loading
		// threw, the catch left listmap as the initial empty list and the list shows no rows.
		listview1.setAdapter(new Listview1Adapter(listmap));
		((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
		int[] colors = {Color.parseColor("#FFFFFF"), Color.parseColor("#FEE4C4")};
		GradientDrawable gd = new GradientDrawable( GradientDrawable.Orientation.TOP_BOTTOM, colors);
		// Eight radii are x/y pairs for top-left, top-right, bottom-right and bottom-left, so 51
		// rounds only the two top corners and the bottom stays square.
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
	 * Exposes the list to the ListView with the row's index used as its id.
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
			// A recycled row view (_v) is reused, and R.layout.cus is inflated only when none is
			// offered.
			LayoutInflater _inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			if (_view == null) {
				_view = _inflater.inflate(R.layout.cus, null);
			}
			
			final LinearLayout linear3 = _view.findViewById(R.id.linear3);
			final TextView textview1 = _view.findViewById(R.id.textview1);
			
			// The text comes from the fragment's listmap, which is the same list object this
			// adapter was given.
			textview1.setText(listmap.get(_position).get("title1").toString());
			// The font file is loaded from assets again on every row bind.
			textview1.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/pyi.ttf"), Typeface.BOLD);
			
			textview1.setTextColor(0xFF89526B);
			textview1.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			textview1.setTextSize(18);
			// Every style property is set again on each bind, so a reused row never keeps another
			// row's look.
			int[] colors = {Color.parseColor("#FFFFFF"), Color.parseColor("#FEE4C4")};
			GradientDrawable gd = new GradientDrawable( GradientDrawable.Orientation.TOP_BOTTOM, colors);
			gd.setCornerRadii(new float[] {55 ,55 ,55 ,55 ,55 ,55 ,55 ,55});
			gd.setStroke(3, Color.parseColor("#B38086"));
			linear3.setElevation(8);
			linear3.setBackground(gd);
			
			return _view;
		}
	}

}
