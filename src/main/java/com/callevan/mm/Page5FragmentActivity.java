/*
 * Shows a styled list of entries parsed from the bundled four.json asset and opens ReadActivity
 * for the entry tapped. onCreateView inflates the layout, initialize binds the views, preferences
 * and click handler, and initializeLogic then fills listmap, attaches the adapter and styles the
 * frame. The adapter and the click handler both read the same listmap maps by position. A tap
 * copies that entry's "title1", "link" and "page" values into the "save" preferences, so they
 * reach the next screen through preferences rather than intent extras.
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

public class Page5FragmentActivity extends Fragment {
	
	/**
	 * Holds the last tapped row index as a double; it is overwritten on every click.
	 */
	private double selectedPosition = 0;
	private String json = "";
	private double page = 0;
	
	/**
	 * Starts as an empty list, so the adapter still has something to count if the asset cannot be
	 * parsed. Each map is one JSON object with at least "title1", "link" and "page" keys read
	 * below.
	 */
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	
	private Intent intent = new Intent();
	
	private LinearLayout linear1;
	private ListView listview1;
	
	/**
	 * Preferences file named "save", the one written on each list click.
	 */
	private SharedPreferences save;
	private SharedPreferences edittext;
	
	@Override
	@NonNull
	
	public View onCreateView(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _container, @Nullable Bundle _savedInstanceState) {
		View _view = _inflater.inflate(R.layout.page5_fragment, _container, false);
		// initialize must run before initializeLogic, because the latter uses listview1 and
		// linear1, which are assigned there.
		initialize(_savedInstanceState, _view);
		initializeLogic();
		return _view;
	}
	
	private void initialize(Bundle _savedInstanceState, View _view) {
		linear1 = _view.findViewById(R.id.linear1);
		listview1 = _view.findViewById(R.id.listview1);
		// getContext() is non-null here because onCreateView only runs while the fragment is
		// attached.
		save = getContext().getSharedPreferences("save", Activity.MODE_PRIVATE);
		edittext = getContext().getSharedPreferences("edittext", Activity.MODE_PRIVATE);
		
		listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> _parent, View _view, int _position, long _id) {
				selectedPosition = _position;
				if (selectedPosition == selectedPosition) {
					// Each value is written with its own commit(), which is synchronous, so all
					// three keys are stored before ReadActivity starts. Gson parses JSON numbers
					// inside Object maps as Double, so a page of 12 is stored as the string
					// "12.0".
					save.edit().putString("name", listmap.get(_position).get("title1").toString()).commit();
					save.edit().putString("link", listmap.get(_position).get("link").toString()).commit();
					save.edit().putString("page", listmap.get(_position).get("page").toString()).commit();
					// The same Intent field is reused for every click. Only its target class is
					// set, with no extras.
					intent.setClass(getContext(), ReadActivity.class);
					startActivity(intent);
				}
			}
		});
	}
	
	private void initializeLogic() {
		try {
			// Reads the whole asset into a buffer sized by available() and decodes it as UTF-8
			// text.
			InputStream is = getActivity().getAssets().open("four.json");
			byte[] buffer = new byte[is.available()];
			is.read(buffer);
			is.close();
			json = new String(buffer, "UTF-8");
			// The type token makes Gson build a list of string-keyed maps, one per array element.
			// If any step above throws, listmap keeps its previous contents.
			listmap = new Gson().fromJson(json, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
			
		}catch (Exception e) {
		}
		// The adapter gets the same list object as listmap, so positions in the adapter and in the
		// click handler refer to the same maps.
		listview1.setAdapter(new Listview1Adapter(listmap));
		((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
		
		int[] colors = new int[]{
			Color.parseColor("#F5F5F5"),
			Color.parseColor("#F5F5F5")
		};
		
		GradientDrawable linear1_gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
		// The radii are x/y pairs for top-left, top-right, bottom-right and bottom-left, so only
		// the two top corners are rounded. Both gradient colors are equal, which gives a flat fill
		// with a 5px purple border.
		linear1_gd.setCornerRadii(new float[]{51,51,51,51,0,0,0,0});
		linear1_gd.setStroke(5, Color.parseColor("#673AB7"));
		linear1.setElevation(0);
		linear1.setBackground(linear1_gd);
	}
	
	@Override
	public void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	/**
	 * Binds each map to the cus row layout. It restyles rows at a fixed set of positions as
	 * highlighted headers.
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
			// The row index doubles as the item id, so ids are not stable if the list changes.
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			// A recycled row view is reused when one is given. This is why every branch below
			// resets color, gravity, size and background, so a row that was drawn as a header
			// never keeps its styling at an ordinary position.
			if (_view == null) {
				_view = _inflater.inflate(R.layout.cus, null);
			}
			
			final LinearLayout linear3 = _view.findViewById(R.id.linear3);
			final TextView textview1 = _view.findViewById(R.id.textview1);
			
			// Reads the title from the fragment's listmap rather than _data. Both point to the
			// same list here.
			textview1.setText(listmap.get(_position).get("title1").toString());
			// The font is loaded from assets on every bind.
			textview1.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/pyi.ttf"), Typeface.BOLD);
			// Positions 0, 147, 171, 202, 264, 304 and 359 each get identical header styling: dark
			// red centered 20sp text, a left-to-right white-to-peach gradient, only the top
			// corners rounded, a 5px stroke and 32 elevation.
			if (_position == 0) {
				textview1.setTextColor(0xFFB71C1C);
				textview1.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
				textview1.setTextSize(20);
				int[] colors = new int[]{
					Color.parseColor("#FFFFFF"),
					Color.parseColor("#FEE4C4")
				};
				
				GradientDrawable linear3_gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
				linear3_gd.setCornerRadii(new float[]{61,61,61,61,0,0,0,0});
				linear3_gd.setStroke(5, Color.parseColor("#B38086"));
				linear3.setElevation(32);
				linear3.setBackground(linear3_gd);
			}
			else {
				if (_position == 147) {
					textview1.setTextColor(0xFFB71C1C);
					textview1.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
					textview1.setTextSize(20);
					int[] colors = new int[]{
						Color.parseColor("#FFFFFF"),
						Color.parseColor("#FEE4C4")
					};
					
					GradientDrawable linear3_gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
					linear3_gd.setCornerRadii(new float[]{61,61,61,61,0,0,0,0});
					linear3_gd.setStroke(5, Color.parseColor("#B38086"));
					linear3.setElevation(32);
					linear3.setBackground(linear3_gd);
				}
				else {
					if (_position == 171) {
						textview1.setTextColor(0xFFB71C1C);
						textview1.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
						textview1.setTextSize(20);
						int[] colors = new int[]{
							Color.parseColor("#FFFFFF"),
							Color.parseColor("#FEE4C4")
						};
						
						GradientDrawable linear3_gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
						linear3_gd.setCornerRadii(new float[]{61,61,61,61,0,0,0,0});
						linear3_gd.setStroke(5, Color.parseColor("#B38086"));
						linear3.setElevation(32);
						linear3.setBackground(linear3_gd);
					}
					else {
						if (_position == 202) {
							textview1.setTextColor(0xFFB71C1C);
							textview1.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
							textview1.setTextSize(20);
							int[] colors = new int[]{
								Color.parseColor("#FFFFFF"),
								Color.parseColor("#FEE4C4")
							};
							
							GradientDrawable linear3_gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
							linear3_gd.setCornerRadii(new float[]{61,61,61,61,0,0,0,0});
							linear3_gd.setStroke(5, Color.parseColor("#B38086"));
							linear3.setElevation(32);
							linear3.setBackground(linear3_gd);
						}
						else {
							if (_position == 264) {
								textview1.setTextColor(0xFFB71C1C);
								textview1.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
								textview1.setTextSize(20);
								int[] colors = new int[]{
									Color.parseColor("#FFFFFF"),
									Color.parseColor("#FEE4C4")
								};
								
								GradientDrawable linear3_gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
								linear3_gd.setCornerRadii(new float[]{61,61,61,61,0,0,0,0});
								linear3_gd.setStroke(5, Color.parseColor("#B38086"));
								linear3.setElevation(32);
								linear3.setBackground(linear3_gd);
							}
							else {
								if (_position == 304) {
									textview1.setTextColor(0xFFB71C1C);
									textview1.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
									textview1.setTextSize(20);
									int[] colors = new int[]{
										Color.parseColor("#FFFFFF"),
										Color.parseColor("#FEE4C4")
									};
									
									GradientDrawable linear3_gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
									linear3_gd.setCornerRadii(new float[]{61,61,61,61,0,0,0,0});
									linear3_gd.setStroke(5, Color.parseColor("#B38086"));
									linear3.setElevation(32);
									linear3.setBackground(linear3_gd);
								}
								else {
									if (_position == 359) {
										textview1.setTextColor(0xFFB71C1C);
										textview1.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
										textview1.setTextSize(20);
										int[] colors = new int[]{
											Color.parseColor("#FFFFFF"),
											Color.parseColor("#FEE4C4")
										};
										
										GradientDrawable linear3_gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
										linear3_gd.setCornerRadii(new float[]{61,61,61,61,0,0,0,0});
										linear3_gd.setStroke(5, Color.parseColor("#B38086"));
										linear3.setElevation(32);
										linear3.setBackground(linear3_gd);
									}
									else {
										// Any other position gets the ordinary row style: muted
										// 18sp left-aligned text.
										textview1.setTextColor(0xFF89526B);
										textview1.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
										textview1.setTextSize(18);
										int[] colors = new int[]{
											Color.parseColor("#FFFFFF"),
											Color.parseColor("#FEE4C4")
										};
										
										// Ordinary rows use a top-to-bottom gradient with all four
										// corners rounded at 55, a thinner 3px stroke and a lower
										// elevation of 8, so headers stand out above them.
										GradientDrawable linear3_gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
										linear3_gd.setCornerRadii(new float[]{55,55,55,55,55,55,55,55});
										linear3_gd.setStroke(3, Color.parseColor("#B38086"));
										linear3.setElevation(8);
										linear3.setBackground(linear3_gd);
									}
								}
							}
						}
					}
				}
			}
			
			return _view;
		}
	}
}
