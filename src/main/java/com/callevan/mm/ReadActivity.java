/*
 * Shows one book as swipeable pages. Each page is an HTML fragment from rows of the SQLite table
 * MyTable whose "link" contains the link saved in the "save" preferences, and each page is
 * rendered in a WebView inside a ViewPager. onCreate calls initialize to bind views and listeners,
 * then initializeLogic to load the rows, pick a light or dark stylesheet from the "N" preference,
 * restore saved bookmarks and open the saved page. The pager, the seek bar and the page-number
 * button are kept in step through the shared field n. Two dialogs either jump to a typed page
 * number or append a titled bookmark, stored as JSON under "title".
 */
package com.callevan.mm;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import sq.lite.helper.SqLiteHelper;

public class ReadActivity extends AppCompatActivity {
	
	/**
	 * Index of the current page, counted from 0. The pager and seek bar listeners write it, and so
	 * does the page builder in the adapter.
	 */
	private double n = 0;
	/**
	 * The bookmark being built. It is replaced by a new map before each save.
	 */
	private HashMap<String, Object> m = new HashMap<>();
	/**
	 * Title typed in the bookmark dialog.
	 */
	private String name = "";
	/**
	 * Page number typed in the jump dialog, counted from 1.
	 */
	private String name1 = "";
	/**
	 * Opening HTML, with the stylesheet, that is put before every page body. pas closes the
	 * document after it.
	 */
	private String pish = "";
	private String pas = "";
	private String myHtmlString = "";
	
	/**
	 * Page rows read from the database, in cursor order. Their count fixes the pager size and the
	 * seek bar range.
	 */
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	/**
	 * All bookmarks. initializeLogic loads them from the "title" preference, so new saves add to
	 * the old list.
	 */
	private ArrayList<HashMap<String, Object>> map = new ArrayList<>();
	
	private ViewPager viewpager1;
	private LinearLayout linear1;
	private Button button1;
	private SeekBar seekbar1;
	private ImageView imageview1;
	
	private SharedPreferences save;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.read);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		viewpager1 = (ViewPager) findViewById(R.id.viewpager1);
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		button1 = (Button) findViewById(R.id.button1);
		seekbar1 = (SeekBar) findViewById(R.id.seekbar1);
		imageview1 = (ImageView) findViewById(R.id.imageview1);
		save = getSharedPreferences("save", Activity.MODE_PRIVATE);
		
		viewpager1.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int _param1, float _param2, int _param3) {
				
			}
			
			@Override
			public void onPageSelected(int _param1) {
				// Setting the progress fires onProgressChanged, which updates the button label.
				// Swiping a page therefore keeps both controls in step.
				n = _param1;
				seekbar1.setProgress((int)n);
			}
			
			@Override
			public void onPageScrollStateChanged(int _param1) {
				
			}
		});
		
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				final AlertDialog dialog1 = new AlertDialog.Builder(ReadActivity.this).create();
				LayoutInflater inflater1 = getLayoutInflater();
				View dialogLayout1 = inflater1.inflate(R.layout.c_d1, null);
				// The field is cleared so that the new, empty dialog does not accept an old number
				// left from the last one, confirmed or cancelled.
				name1 = "";
				dialog1.setView(dialogLayout1);
				LinearLayout linear1 = (LinearLayout) dialogLayout1.findViewById(R.id.linear1);
				LinearLayout linear2 = (LinearLayout) dialogLayout1.findViewById(R.id.linear2);
				LinearLayout linear3 = (LinearLayout) dialogLayout1.findViewById(R.id.linear3);
				LinearLayout linear4 = (LinearLayout) dialogLayout1.findViewById(R.id.linear4);
				EditText edittext1 = (EditText) dialogLayout1.findViewById(R.id.edittext1);
				TextView textview1 = (TextView) dialogLayout1.findViewById(R.id.textview1);
				TextView textview2 = (TextView) dialogLayout1.findViewById(R.id.textview2);
				TextView textview3 = (TextView) dialogLayout1.findViewById(R.id.textview3);
				textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/pyi.ttf"), Typeface.BOLD);
				textview2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/pyi.ttf"), Typeface.BOLD);
				textview3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/pyi.ttf"), Typeface.BOLD);
				edittext1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/pyi.ttf"), Typeface.NORMAL);
				int[] colors = new int[] {
					Color.parseColor("#9E9E9E"),
					Color.parseColor("#9E9E9E") 
				};
				
				GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
				gd.setCornerRadii(new float[]{25, 25, 25, 25, 25, 25, 25, 25});
				gd.setStroke(3, Color.parseColor("#FFFFFF"));
				edittext1.setElevation(2);
				edittext1.setBackground(gd);
				edittext1.addTextChangedListener(new TextWatcher() {
					@Override
					public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
						// This runs on every keystroke, so name1 holds the box's whole current
						// text when confirm is pressed.
						final String _charSeq = _param1.toString();
						name1 = _charSeq;
					}
					
					@Override
					public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
						
					}
					
					@Override
					public void afterTextChanged(Editable _param1) {
						
					}
				});
				
				textview3.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						// An empty box only shows a message and keeps the dialog open.
						if (name1.equals("")) {
							SketchwareUtil.showMessage(getApplicationContext(), "\u1005\u102c\u1019\u103b\u1000\u103a\u1014\u103e\u102c\u1011\u100a\u1037\u103a\u1015\u102b");
						}
						else {
							// Accepted numbers run from 1 to the page count. With 10 pages, 0 and
							// 11 are refused and 10 is allowed.
							if ((Double.parseDouble(name1) < 1) || (Double.parseDouble(name1) > listmap.size())) {
								SketchwareUtil.showMessage(getApplicationContext(), "\u1005\u102c\u1019\u103b\u1000\u103a\u1014\u103e\u102c\u1019\u101b\u103e\u102d\u1015\u102b");
							}
							else {
								// The user counts from 1 and the pager from 0. Typing 3 opens item
								// 2.
								viewpager1.setCurrentItem((int)Double.parseDouble(name1) - 1);
								dialog1.dismiss();
							}
						}
					}
				});
				
				textview2.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						dialog1.dismiss();
					}
				});
				// The animation style is set on the window before show so that it applies when the
				// dialog opens.
				dialog1.getWindow().getAttributes().windowAnimations = R.style.PopTheme1;
				dialog1.show();
			}
		});
		
		seekbar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar _param1, int _param2, boolean _param3) {
				final int _progressValue = _param2;
				// The button label is one more than the 0-based progress. Progress 4 shows "5".
				n = _progressValue;
				button1.setText(String.valueOf((long)(n + 1)));
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar _param1) {
				
			}
			
			@Override
			public void onStopTrackingTouch(SeekBar _param1) {
				// The pager moves only when the drag ends, not at each step of the drag.
				viewpager1.setCurrentItem(seekbar1.getProgress());
			}
		});
		
		imageview1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				final AlertDialog dialog1 = new AlertDialog.Builder(ReadActivity.this).create();
				LayoutInflater inflater1 = getLayoutInflater();
				View dialogLayout1 = inflater1.inflate(R.layout.c_d2, null);
				// The field is cleared so an empty box is reported as empty and does not save the
				// title of an earlier dialog.
				name = "";
				dialog1.setView(dialogLayout1);
				LinearLayout linear1 = (LinearLayout) dialogLayout1.findViewById(R.id.linear1);
				LinearLayout linear2 = (LinearLayout) dialogLayout1.findViewById(R.id.linear2);
				LinearLayout linear3 = (LinearLayout) dialogLayout1.findViewById(R.id.linear3);
				LinearLayout linear4 = (LinearLayout) dialogLayout1.findViewById(R.id.linear4);
				EditText edittext1 = (EditText) dialogLayout1.findViewById(R.id.edittext1);
				TextView textview1 = (TextView) dialogLayout1.findViewById(R.id.textview1);
				TextView textview2 = (TextView) dialogLayout1.findViewById(R.id.textview2);
				TextView textview3 = (TextView) dialogLayout1.findViewById(R.id.textview3);
				textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/pyi.ttf"), Typeface.BOLD);
				textview2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/pyi.ttf"), Typeface.BOLD);
				textview3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/pyi.ttf"), Typeface.BOLD);
				edittext1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/pyi.ttf"), Typeface.NORMAL);
				int[] colors = new int[] {
					Color.parseColor("#9E9E9E"),
					Color.parseColor("#9E9E9E") 
				};
				
				GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
				gd.setCornerRadii(new float[]{25, 25, 25, 25, 25, 25, 25, 25});
				gd.setStroke(3, Color.parseColor("#FFFFFF"));
				edittext1.setElevation(2);
				edittext1.setBackground(gd);
				edittext1.addTextChangedListener(new TextWatcher() {
					@Override
					public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
						final String _charSeq = _param1.toString();
						name = _charSeq;
					}
					
					@Override
					public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
						
					}
					
					@Override
					public void afterTextChanged(Editable _param1) {
						
					}
				});
				
				textview3.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						if (name.equals("")) {
							SketchwareUtil.showMessage(getApplicationContext(), "\u1001\u1031\u102b\u1004\u103a\u1038\u1005\u1009\u103a\u1010\u1001\u102f\u1001\u102f \u1011\u100a\u1037\u103a\u1015\u102b");
						}
						else {
							// A new map is needed for each save. Reusing m would make every entry
							// in map point to the same object.
							m = new HashMap<>();
							m.put("title", name);
							// The bookmark records the book's link, the same preference value used
							// to filter rows when pages are loaded.
							m.put("link", save.getString("link", ""));
							// The page is stored as the 0-based seek bar progress, as a string.
							m.put("page", String.valueOf(seekbar1.getProgress()));
							map.add(m);
							// The whole list is written again as JSON each time. commit writes
							// before the confirmation message is shown.
							save.edit().putString("title", new Gson().toJson(map)).commit();
							SketchwareUtil.showMessage(getApplicationContext(), "သိမ်းပြီးပြီ");
							dialog1.dismiss();
						}
					}
				});
				
				textview2.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						dialog1.dismiss();
					}
				});
				dialog1.getWindow().getAttributes().windowAnimations = R.style.PopTheme1;
				dialog1.show();
			}
		});
	}
	
	private void initializeLogic() {
		// Rows are loaded first, because seekbar1.setMax below needs listmap.size().
		_setupOrRefreshTheListView();
		// When "N" is "1" the dark stylesheet is used, with darkgoldenrod headings. Any other
		// value, or no value, gives the light one.
		if (save.getString("N", "").equals("1")) {
			pish = "<html><head>\n<style type=\"text/css\">\n@font-face {font-family: pyidaungsu;\nsrc: url(\"file:///android_asset/font/pyidaungsu.ttf\")\n}\nbody { font-family: 'pyidaungsu' !important; line-height: 1.8em; text-align: justify;\nbackground: black;\n    color: #cccccc;\n}\n\nh2 { color:darkgoldenrod;}\nh3 { color:darkgoldenrod;}\nh4 { color:darkgoldenrod;}\n</style>\n</head><body>";
			pas = "</body></html>";
		}
		else {
			pish = "<html><head>\n<style type=\"text/css\">\n@font-face {font-family: pyidaungsu;\nsrc: url(\"file:///android_asset/font/pyidaungsu.ttf\")\n}\nbody { font-family: 'pyidaungsu' !important; line-height: 1.8em; text-align: justify;\nbackground: white;\n    color: black;\n}\n</style>\n</head><body>";
			pas = "</body></html>";
		}
		// The range runs from 0 to size minus 1, so progress values match pager indices one to
		// one. 10 pages give a maximum of 9.
		seekbar1.setMax(listmap.size() - 1);
		if (!save.getString("title", "").equals("")) {
			// The TypeToken gives Gson the full generic list type, so it builds a list of maps.
			map = new Gson().fromJson(save.getString("title", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
		}
		// The saved page is a number string, possibly with a decimal part. It is cut to an int
		// before the pager is set.
		viewpager1.setCurrentItem((int)Double.parseDouble(save.getString("page", "")));
		button1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/pyi.ttf"), Typeface.NORMAL);
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	@Override
	public void onResume() {
		super.onResume();
		// The same "N" flag that picks the page stylesheet also sets the colours of the controls.
		// This runs on every resume, so a change to the flag shows when the activity comes back to
		// the front.
		if (save.getString("N", "").equals("1")) {
			linear1.setBackgroundColor(0xff263238);
			button1.setBackgroundColor(0xff263238);
			button1.setBackground(new GradientDrawable() {
				// getIns sets up the anonymous drawable inside a single expression. The arguments
				// are corner radius, stroke width, stroke colour and fill colour.
				public GradientDrawable getIns(int a, int b, int c, int d) {
					this.setCornerRadius(a);
					this.setStroke(b, c);
					this.setColor(d);
					return this;
				}	
			}.getIns(100, 1, 0xffffffff, 0xff212121));
			button1.setTextColor(0xffffffff);
		}
		else {
			linear1.setBackgroundColor(0xffe0e0e0);
			button1.setBackgroundColor(0xffe0e0e0);
			button1.setBackground(new GradientDrawable() {
				public GradientDrawable getIns(int a, int b, int c, int d) {
					this.setCornerRadius(a);
					this.setStroke(b, c);
					this.setColor(d);
					return this;
				}	
			}.getIns(100, 1, 0xff000000, 0xfff5f5f5));
			button1.setTextColor(0xff000000);
		}
	}
	@Override
	public void onBackPressed() {
		// The search term is removed before finishing, and commit writes it at once.
		save.edit().remove("edittext").commit();
		finish();
	}
	
	
	@SuppressWarnings("deprecation")
	public void _WebView_Text_Scale(final WebView _wv, final double _data) {
		
		// setTextZoom takes a whole percentage, so the fraction is cut off. 120.0 gives 120, and
		// 100 is normal size.
		_wv.getSettings().setTextZoom((int)_data);
	}
	
	
	/**
	 * Builds one WebView page for each row of the list it is given. The view it returns is also
	 * the key the pager uses for that page.
	 */
	public class Viewpager1Adapter extends PagerAdapter {
		ArrayList<HashMap<String, Object>> _data;
		Context _context;
		/**
		 * This constructor uses the application context to inflate pages.
		 */
		public Viewpager1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
				_context = getApplicationContext();
		}
		public Viewpager1Adapter(Context _ctx, ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
			_context = _ctx;
		}
		@Override
		public int getCount() {
			// The page count is the row count. With no rows the pager has no pages.
			return _data.size();
		}
		@Override
		public CharSequence getPageTitle (int _position){
			return "page "+String.valueOf(_position);
		}
		@Override
		public Object instantiateItem(final ViewGroup _view, final int _position) {
			LayoutInflater _li = LayoutInflater.from(_context);
			View _v = _li.inflate(R.layout.readview, _view, false);
			
			final WebView webview1 = (WebView) _v.findViewById(R.id.webview1);
			
			
			// n starts at this position, so only the first pass loads the page's HTML
			n = _position;
			for (int _repeat = 0; _repeat < listmap.size(); _repeat++) {
				if (_position == n) {
					// The page body is the row's "name" value, read from the title1 column,
					// wrapped in pish and pas.
					myHtmlString = pish.concat(listmap.get(_position).get("name").toString().concat(pas));
					webview1.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
					webview1.loadDataWithBaseURL(null, myHtmlString, "text/html", "UTF-8", null);
				}
				n+=1;
			}
			// "z" holds the text zoom percentage as a string. An empty value keeps the WebView's
			// default size.
			if (!save.getString("z", "").equals("")) {
				_WebView_Text_Scale(webview1, Double.parseDouble(save.getString("z", "")));
			}
			webview1.setBackgroundColor(0xfff5f5f5);
			// Matches of the saved search text from "edittext" are highlighted on each page, once
			// its HTML has loaded. onBackPressed removes that key so the highlight does not remain.
			webview1.setWebViewClient(new WebViewClient() {
				@Override
				public void onPageFinished(WebView _param1, String _param2) {
					_param1.findAll(save.getString("edittext", ""));
				}
			});
			
			_view.addView(_v);
			return _v;
		}
		@Override
		public void destroyItem(ViewGroup _container, int _position, Object _object) {
			// The object removed is the view that instantiateItem added and returned.
			_container.removeView((View)_object);
		}
		
		@Override
		public boolean isViewFromObject(View _v, Object _o) {
			// A plain identity check works because instantiateItem returns the page view itself as
			// the key.
			return _v == _o;
		}
		
		@Override
		public int getItemPosition(Object _object) {
			return super.getItemPosition(_object);
		}
	}
	
	public void _setupOrRefreshTheListView() {
		// Opens the database file by name and reads every row of MyTable through the cursor.
		sql = new SqLiteHelper(this, "Callevan.sqlite");
		mCsr = sql.getAllMyData("MyTable");
		// While mSCA is null, the rows are read into listmap. Otherwise the new cursor is handed
		// to mSCA.
		if (mSCA == null) {
			while (mCsr.moveToNext()) {
				// This is a substring match, so a row counts if its link contains the saved link
				// anywhere.
				if(mCsr.getString(mCsr.getColumnIndex("link")).contains(save.getString("link", ""))){
					
					// A new map is made for each matching row, so each entry in listmap is a
					// separate object.
					map_1 = new HashMap<>();
					map_1.put("name", mCsr.getString(mCsr.getColumnIndex("title1")));
					map_1.put("book", mCsr.getString(mCsr.getColumnIndex("book")));
					map_1.put("page", mCsr.getString(mCsr.getColumnIndex("page")));
					map_1.put("link", mCsr.getString(mCsr.getColumnIndex("link")));
					listmap.add(map_1);
				}
				 // The adapter wraps listmap itself, so rows added on later passes are shared by
				 // the same list.
				 viewpager1.setAdapter(new Viewpager1Adapter(listmap));
				viewpager1.getAdapter().notifyDataSetChanged();
				
				
			}
			// All rows are copied into maps before this, so the cursor and database can be closed.
			mCsr.close();
			sql.close();
			
			
			
			
		}
		else
		{
			mSCA.swapCursor(mCsr);
		}
	}
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		// Both location methods read the view's position relative to its window. X is index 0 and
		// Y is index 1.
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// Both bounds are included. With min 1 and max 6, nextInt(6) gives 0 to 5, and adding 1
		// gives 1 to 6.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		// Only entries whose value is true are kept. Positions that were checked and then cleared
		// are left out.
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts density-independent units to pixels with the screen's display metrics.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	/**
	 * Cursor over MyTable. It is closed after the rows are read.
	 */
	private Cursor mCsr;
	private SqLiteHelper sql;
	private SimpleCursorAdapter mSCA;
	/**
	 * Holds the row map being built. A new map is assigned for each matching row.
	 */
	private HashMap<String, Object> map_1 = new HashMap<>();
	
}
