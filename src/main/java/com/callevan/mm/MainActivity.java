/*
 * Runs the main screen of a reader app, where a bottom navigation bar switches between four
 * panels: a home pager of five tabbed pages, a bookmark list, a settings panel with a text-size
 * slider and a night-mode switch, and a text search over an SQLite table. State is shared through
 * the "save" SharedPreferences file. Bookmarks live there as a JSON list under "title". Reader
 * choices go under "z" and "N". The selected link and page are written there just before
 * ReadActivity starts. Search hits are built from database rows into listmap and drawn by
 * Listview1Adapter, which highlights the query. onResume reloads bookmarks and settings every time
 * the screen comes back.
 */
package com.callevan.mm;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.SimpleCursorAdapter;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import sq.lite.helper.SqLiteHelper;

/**
 * Views are bound in initialize and styled in initializeLogic, both run once from onCreate.
 * Listeners, adapters and the helper methods below all share the fields declared here.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Base name of the font asset that overrideFonts loads from "fonts/<name>.ttf".
     * _changeActivityFont sets it with any ".ttf" suffix already removed.
     */
    private String activityFontName = "";

    /**
     * Shared numeric scratch field. The slider stores its progress here, the search-result click
     * stores the tapped position, and _number resets it to 0 and uses it as its loop index. Any
     * value stored here is lost after _number runs.
     */
    private double n = 0;
    private double list2 = 0;
    /**
     * Latest text of the search field, written on every keystroke by the TextWatcher.
     * Listview1Adapter uses it as the pattern to highlight in each result row.
     */
    private String save1 = "";
    private String title = "";
    private double page = 0;
    /**
     * my, eg and res are working strings for _number only: the target digit set, the ASCII digit
     * set and the string being converted.
     */
    private String my = "";
    private String eg = "";
    private String res = "";
    /**
     * Holds one search hit while it is filled. _setupOrRefreshTheListView assigns a new map for
     * every hit, so each entry added to listmap is a distinct object.
     */
    private HashMap<String, Object> map_1 = new HashMap<>();
    /**
     * Text of the current database row's title1 column after markup, lowercase ASCII letters,
     * digits and a few symbols are stripped. It is then cut into chunks for matching.
     */
    private String str = "";

    /**
     * Bookmark list, each entry a map with "title", "link" and "page". It mirrors the JSON stored
     * under the "title" preference. onResume replaces it with a freshly decoded list, and both
     * delete paths rewrite that JSON after changing it.
     */
    private ArrayList<HashMap<String, Object>> map = new ArrayList<>();
    /**
     * Search hits, each with "title1", "book", "page" and "link". The search click clears it
     * before refilling, so hits from an earlier query do not pile up.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    /**
     * Reused Intent. The list click handlers call setClass to aim it at ReadActivity. The drawer
     * link handler replaces the whole object with a view intent.
     */
    private Intent i = new Intent();

    private AppBarLayout _app_bar;
    private CoordinatorLayout _coordinator;
    private Toolbar _toolbar;
    private DrawerLayout _drawer;
    private LinearLayout Main;
    private LinearLayout bottom_linear;
    private LinearLayout Home;
    private LinearLayout Bookmark;
    private LinearLayout Setting;
    private LinearLayout Search;
    private LinearLayout tab_linear;
    private LinearLayout vg_linear;
    private TabLayout tablayout2;
    private ViewPager v_1;
    private LinearLayout linear18;
    private LinearLayout linear17;
    private LinearLayout linear21;
    private ListView listview2;
    private TextView count_textview;
    private LinearLayout linear22;
    private TextView del_textview;
    private LinearLayout linear20;
    private LinearLayout seek_linear;
    private LinearLayout Sw_linear;
    private WebView webview2;
    private LinearLayout text_linear;
    private LinearLayout seek_L;
    private TextView textview4;
    private TextView tsizeN_textview;
    private SeekBar seekbar2;
    private Switch switch2;
    private LinearLayout edittext_linear1;
    private LinearLayout list1_linear19;
    private EditText edittext1;
    private LinearLayout linear23;
    private TextView search_textview;
    private TextView total_textview;
    private ListView listview1;
    private BottomNavigationView bottomnavigation1;
    private LinearLayout _drawer_linear1;
    private CircleImageView _drawer_circleimageview1;
    private TextView _drawer_textview5;
    private LinearLayout _drawer_linear4;
    private LinearLayout _drawer_linear2;
    private LinearLayout _drawer_linear3;
    private LinearLayout _drawer_text_linear;
    private LinearLayout _drawer_guide_linear;
    private LinearLayout _drawer_link_linear;
    private ImageView _drawer_imageview6;
    private TextView _drawer_textview1;
    private ImageView _drawer_imageview3;
    private TextView _drawer_textview2;
    private ImageView _drawer_imageview4;
    private TextView _drawer_textview3;
    private ImageView _drawer_imageview5;
    private TextView _drawer_textview4;
    
    /**
     * Preferences file "save". The code here uses these keys: "title" (bookmark JSON), "z" (text
     * zoom), "N" (night flag "1"/"0"), "n" (last _number result), and "link", "page", "name" and
     * "edittext", which are handed to ReadActivity.
     */
    private SharedPreferences save;
    /**
     * Builder shared by the two drawer info dialogs. The long-click and delete-all handlers
     * declare their own local dd and never touch this one.
     */
    private AlertDialog.Builder dd;
    /**
     * Cursor and helper are replaced on every search, because _setupOrRefreshTheListView opens a
     * new pair each time it is called.
     */
    private Cursor mCsr;
    private SqLiteHelper sql;
    /**
     * Only checked for null in _setupOrRefreshTheListView. While it is null, that method reads the
     * cursor rows itself rather than handing the cursor to an adapter.
     */
    private SimpleCursorAdapter mSCA;

    @Override
    protected void onCreate(Bundle _savedInstanceState) {
        // setContentView must come before initialize, because every findViewById there needs the
        // inflated layout. initializeLogic comes last, because it styles and wires the views those
        // fields hold.
        super.onCreate(_savedInstanceState);
        setContentView(R.layout.main);
        initialize(_savedInstanceState);
        initializeLogic();
    }

    private void initialize(Bundle _savedInstanceState) {

        _app_bar = (AppBarLayout) findViewById(R.id._app_bar);
        _coordinator = (CoordinatorLayout) findViewById(R.id._coordinator);
        _toolbar = (Toolbar) findViewById(R.id._toolbar);
        // The toolbar becomes the action bar so that setTitle calls, such as those in the bottom
        // navigation listener, show in it.
        setSupportActionBar(_toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        _toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        _drawer = (DrawerLayout) findViewById(R.id._drawer);
        // The toggle links the toolbar's navigation icon to the drawer, with app_name used for
        // both the open and close accessibility strings. syncState makes the icon match the
        // drawer's current open or closed state.
        androidx.appcompat.app.ActionBarDrawerToggle _toggle = new androidx.appcompat.app.ActionBarDrawerToggle(MainActivity.this, _drawer, _toolbar, R.string.app_name, R.string.app_name);
        _drawer.addDrawerListener(_toggle);
        _toggle.syncState();

        // Root of the drawer panel. The drawer views below are searched inside it, so ids such as
        // text_linear and textview4 resolve to the panel's views and not to the main layout's
        // views that carry the same id names.
        LinearLayout _nav_view = (LinearLayout) findViewById(R.id._nav_view);


        Main = (LinearLayout) findViewById(R.id.Main);
        bottom_linear = (LinearLayout) findViewById(R.id.bottom_linear);
        Home = (LinearLayout) findViewById(R.id.Home);
        Bookmark = (LinearLayout) findViewById(R.id.Bookmark);
        Setting = (LinearLayout) findViewById(R.id.Setting);
        Search = (LinearLayout) findViewById(R.id.Search);
        tab_linear = (LinearLayout) findViewById(R.id.tab_linear);
        vg_linear = (LinearLayout) findViewById(R.id.vg_linear);
        tablayout2 = (TabLayout) findViewById(R.id.tablayout2);
        v_1 = (ViewPager) findViewById(R.id.v_1);

        linear18 = (LinearLayout) findViewById(R.id.linear18);
        linear17 = (LinearLayout) findViewById(R.id.linear17);
        linear21 = (LinearLayout) findViewById(R.id.linear21);
        listview2 = (ListView) findViewById(R.id.listview2);
        count_textview = (TextView) findViewById(R.id.count_textview);
        linear22 = (LinearLayout) findViewById(R.id.linear22);
        del_textview = (TextView) findViewById(R.id.del_textview);
        linear20 = (LinearLayout) findViewById(R.id.linear20);
        seek_linear = (LinearLayout) findViewById(R.id.seek_linear);
        Sw_linear = (LinearLayout) findViewById(R.id.Sw_linear);
        // Hidden preview of reading text, used only by the settings panel. JavaScript and zoom are
        // enabled on it, and its text size follows the slider.
        webview2 = (WebView) findViewById(R.id.webview2);
        webview2.getSettings().setJavaScriptEnabled(true);
        webview2.getSettings().setSupportZoom(true);

        text_linear = (LinearLayout) findViewById(R.id.text_linear);
        seek_L = (LinearLayout) findViewById(R.id.seek_L);
        textview4 = (TextView) findViewById(R.id.textview4);
        tsizeN_textview = (TextView) findViewById(R.id.tsizeN_textview);
        seekbar2 = (SeekBar) findViewById(R.id.seekbar2);
        switch2 = (Switch) findViewById(R.id.switch2);

        edittext_linear1 = (LinearLayout) findViewById(R.id.edittext_linear1);
        list1_linear19 = (LinearLayout) findViewById(R.id.list1_linear19);
        edittext1 = (EditText) findViewById(R.id.edittext1);
        linear23 = (LinearLayout) findViewById(R.id.linear23);
        search_textview = (TextView) findViewById(R.id.search_textview);
        total_textview = (TextView) findViewById(R.id.total_textview);
        listview1 = (ListView) findViewById(R.id.listview1);
        bottomnavigation1 = (BottomNavigationView) findViewById(R.id.bottomnavigation1);

        _drawer_linear1 = (LinearLayout) _nav_view.findViewById(R.id.linear1);
        _drawer_circleimageview1 = (CircleImageView) _nav_view.findViewById(R.id.circleimageview1);
        _drawer_textview5 = (TextView) _nav_view.findViewById(R.id.textview5);
        _drawer_linear4 = (LinearLayout) _nav_view.findViewById(R.id.linear4);
        _drawer_linear2 = (LinearLayout) _nav_view.findViewById(R.id.linear2);
        _drawer_linear3 = (LinearLayout) _nav_view.findViewById(R.id.linear3);
        _drawer_text_linear = (LinearLayout) _nav_view.findViewById(R.id.text_linear);
        _drawer_guide_linear = (LinearLayout) _nav_view.findViewById(R.id.guide_linear);
        _drawer_link_linear = (LinearLayout) _nav_view.findViewById(R.id.link_linear);
        _drawer_imageview6 = (ImageView) _nav_view.findViewById(R.id.imageview6);
        _drawer_textview1 = (TextView) _nav_view.findViewById(R.id.textview1);
        _drawer_imageview3 = (ImageView) _nav_view.findViewById(R.id.imageview3);
        _drawer_textview2 = (TextView) _nav_view.findViewById(R.id.textview2);
        _drawer_imageview4 = (ImageView) _nav_view.findViewById(R.id.imageview4);
        _drawer_textview3 = (TextView) _nav_view.findViewById(R.id.textview3);
        _drawer_imageview5 = (ImageView) _nav_view.findViewById(R.id.imageview5);
        _drawer_textview4 = (TextView) _nav_view.findViewById(R.id.textview4);
        save = getSharedPreferences("save", Context.MODE_PRIVATE);
        dd = new AlertDialog.Builder(this);

        // Tapping a bookmark hands its link, page and title to ReadActivity through preferences.
        // commit writes synchronously, so the values are stored before the next activity starts.
        listview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> _param1, View _param2, int _param3, long _param4) {
                final int _position = _param3;

                list2 = _position;
                if (list2 == _position) {
                    // Each key gets its own edit and commit. The map values are read with
                    // toString, so a bookmark missing any of these three keys throws here before
                    // ReadActivity starts.
                    save.edit().putString("link", map.get(_position).get("link").toString()).commit();
                    save.edit().putString("page", map.get(_position).get("page").toString()).commit();
                    save.edit().putString("name", map.get(_position).get("title").toString()).commit();
                    i.setClass(getApplicationContext(), ReadActivity.class);
                    startActivity(i);
                }
            }
        });

        listview2.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> _param1, View _param2, int _param3, long _param4) {
                final int _position = _param3;

                // A new dialog is created per long click so that setView and the listeners below
                // bind to this dialog only. The local dd shadows the shared builder field.
                final AlertDialog dd = new AlertDialog.Builder(MainActivity.this).create();
                // The c_d3 layout gives four text views. textview1 shows the bookmark title and
                // textview4 the prompt; per the listeners below, textview3 confirms the delete and
                // textview2 cancels.
                View inflate = getLayoutInflater().inflate(R.layout.c_d3, null);
                dd.setView(inflate);

                TextView textview1 = (TextView) inflate.findViewById(R.id.textview1);
                textview1.setText(map.get(_position).get("title").toString());
                TextView textview2 = (TextView) inflate.findViewById(R.id.textview2);
                textview2.setText("\u1019\u1016\u103b\u1000\u103a\u1018\u1030\u1038");
                TextView textview3 = (TextView) inflate.findViewById(R.id.textview3);
                textview3.setText("\u1016\u103b\u1000\u103a\u1019\u101a\u103a");
                TextView textview4 = (TextView) inflate.findViewById(R.id.textview4);
                textview4.setText("\u1016\u103b\u1000\u103a\u1019\u103e\u102c \u101e\u1031\u1001\u103b\u102c\u101c\u102c\u1038..?");

                // Each text view loads the pyi font from assets separately; all four get the same
                // face, bold for the title and normal for the rest.
                textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/pyi.ttf"), Typeface.BOLD);
                textview2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/pyi.ttf"), Typeface.NORMAL);
                textview3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/pyi.ttf"), Typeface.NORMAL);
                textview4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/pyi.ttf"), Typeface.NORMAL);

                int[] gradientColors = {Color.parseColor("#FFFFFF"), Color.parseColor("#F4C6B1")};
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);
                // The radii array holds an x,y pair for each corner, clockwise from top-left.
                // Eight values of 25 round all four corners equally.
                gradientDrawable.setCornerRadii(new float[] {25, 25, 25, 25, 25, 25, 25, 25});
                gradientDrawable.setStroke(3, Color.parseColor("#B38086"));
                textview4.setElevation(2);
                textview4.setBackground(gradientDrawable);

                textview3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View _view) {
                        // _position was captured when the long click happened, so it still names
                        // the same row while the dialog is open. The whole list is then rewritten
                        // as JSON so the removal survives the reload done in onResume.
                        map.remove(_position);
                        save.edit().putString("title", new Gson().toJson(map)).commit();
                        // A new adapter is set instead of only notifying, and the count label
                        // reads the new adapter's size. For example, deleting one of three
                        // bookmarks shows a count of 2.
                        listview2.setAdapter(new Listview2Adapter(map));
                        count_textview.setText("\u101e\u102d\u1019\u103a\u1038\u1011\u102c\u1038\u1005\u102c\u101b\u1004\u103a\u1038 - " + listview2.getAdapter().getCount());
                        ((BaseAdapter) listview2.getAdapter()).notifyDataSetChanged();
                        dd.dismiss();
                    }
                });

                textview2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View _view) {
                        dd.dismiss();
                    }
                });

                // The window animation style is set on the dialog's window before show(), so it
                // applies to the opening of this dialog.
                dd.getWindow().getAttributes().windowAnimations = R.style.PopTheme1;

                dd.show();

                // Returning true consumes the long press, so the normal item click, which would
                // open ReadActivity, does not also fire.
                return true;
            }
        });

        // Delete-all button. It builds the same confirm dialog as a bookmark long click, with
        // different fixed texts; confirming empties the whole list.
        del_textview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                final AlertDialog dd = new AlertDialog.Builder(MainActivity.this).create();
                View inflate = getLayoutInflater().inflate(R.layout.c_d3, null);
                dd.setView(inflate);

                TextView textview1 = (TextView) inflate.findViewById(R.id.textview1);
                textview1.setText("\u1021\u1000\u102f\u1014\u103a\u1016\u103b\u1000\u103a\u1001\u103c\u1004\u103a\u1038");
                TextView textview2 = (TextView) inflate.findViewById(R.id.textview2);
                textview2.setText("\u1019\u1016\u103b\u1000\u103a\u1018\u1030\u1038");
                TextView textview3 = (TextView) inflate.findViewById(R.id.textview3);
                textview3.setText("\u1016\u103b\u1000\u103a\u1019\u101a\u103a");
                TextView textview4 = (TextView) inflate.findViewById(R.id.textview4);
                textview4.setText("\u1021\u1000\u102f\u1014\u103a\u1016\u103b\u1000\u103a\u1019\u103e\u102c \u101e\u1031\u1001\u103b\u102c\u101c\u102c\u1038..?");

                textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/pyi.ttf"), Typeface.BOLD);
                textview2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/pyi.ttf"), Typeface.NORMAL);
                textview3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/pyi.ttf"), Typeface.NORMAL);
                textview4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/pyi.ttf"), Typeface.NORMAL);

                int[] gradientColors = {Color.parseColor("#FFFFFF"), Color.parseColor("#F4C6B1")};
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);
                gradientDrawable.setCornerRadii(new float[] {25, 25, 25, 25, 25, 25, 25, 25});
                gradientDrawable.setStroke(3, Color.parseColor("#B38086"));
                textview4.setElevation(2);
                textview4.setBackground(gradientDrawable);

                textview3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View _view) {
                        // clear empties the existing list object in place. Gson then writes it as
                        // "[]", which is not an empty string, so onResume still decodes it and
                        // shows an empty list with a count of 0.
                        map.clear();
                        save.edit().putString("title", new Gson().toJson(map)).commit();
                        listview2.setAdapter(new Listview2Adapter(map));
                        count_textview.setText("\u101e\u102d\u1019\u103a\u1038\u1011\u102c\u1038\u1005\u102c\u101b\u1004\u103a\u1038 - " + listview2.getAdapter().getCount());
                        ((BaseAdapter) listview2.getAdapter()).notifyDataSetChanged();
                        dd.dismiss();
                    }
                });

                textview2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View _view) {
                        dd.dismiss();
                    }
                });

                dd.getWindow().getAttributes().windowAnimations = R.style.PopTheme1;

                dd.show();
            }
        });

        // Setting a WebViewClient keeps any navigation inside webview2 rather than handing it to
        // another app. Both callbacks only defer to the default behaviour.
        webview2.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView _param1, String _param2, Bitmap _param3) {
                super.onPageStarted(_param1, _param2, _param3);
            }

            @Override
            public void onPageFinished(WebView _param1, String _param2) {
                super.onPageFinished(_param1, _param2);
            }
        });

        // The slider sets the reading text zoom: it updates the preview, stores the value under
        // "z" and shows the number in tsizeN_textview.
        seekbar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar _param1, int _param2, boolean _param3) {
                final int _progressValue = _param2;

                // _WebView_Text_Scale also calls seekbar2.setProgress, but with the value the bar
                // already holds, so no second progress event follows and the calls do not loop.
                _WebView_Text_Scale(webview2, _progressValue);
                // Saved as a decimal string, for example "120". onResume parses it back with
                // Double.parseDouble.
                save.edit().putString("z", String.valueOf(_progressValue)).commit();
                n = _progressValue;
                // The cast to long drops the fraction of the double, so a progress of 120 shows as
                // "120" and not "120.0".
                tsizeN_textview.setText(String.valueOf((long) (n)));
                if ((n == _progressValue) && save.getString("z", "").equals("")) {
                    _WebView_Text_Scale(webview2, n);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar _param1) {
                // The preview is visible only while the thumb is being dragged, so the sample text
                // shows the size as it changes. It is hidden again on release.
                webview2.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar _param1) {
                webview2.setVisibility(View.GONE);
            }
        });

        // The night-mode switch stores "1" or "0" under "N" and reloads the preview with the
        // matching colours, so the sample shows the chosen mode.
        switch2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
                final boolean _isChecked = _param2;

                if (_isChecked) {
                    save.edit().putString("N", "1").commit();
                    // The page is passed as a data: URL, with a style block placed ahead of the
                    // document markup. It sets the body to white text on black; the other branch
                    // uses black on white.
                    webview2.loadUrl("data:text/html,".concat("<style>\nbody{\nbackground: black; color: white;}\n</style>".concat("<!DOCTYPE html> <html> <head> <title></title> </head> <body align=\"justify\"> <p>\u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a</p> </body></html>")));
                }
                else {
                    save.edit().putString("N", "0").commit();
                    webview2.loadUrl("data:text/html,".concat("<style>\nbody{\nbackground: white; color: black;}\n</style>".concat("<!DOCTYPE html> <html> <head> <title></title> </head> <body align=\"justify\"> <p>\u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a</p> </body></html>")));
                }
            }
        });

        // Only onTextChanged does work. The other two callbacks are required by TextWatcher and
        // are left empty.
        edittext1.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
                final String _charSeq = _param1.toString();
                // Keeps the raw query for highlighting. It holds the field's full text after each
                // change, not just the inserted characters.
                save1 = _charSeq;
                // Hides the count and results from the previous query as soon as the text changes,
                // so old hits never appear under a new query until search is tapped again.
                total_textview.setVisibility(View.GONE);
                listview1.setVisibility(View.GONE);
            }

            @Override
            public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {

            }

            @Override
            public void afterTextChanged(Editable _param1) {

            }
        });

        // The search button runs a fresh search: clear the hits, refill them from the database,
        // bind a new adapter, then set the count label.
        search_textview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                listmap.clear();
                // Fills listmap with chunks that contain the current text of edittext1. It must
                // run after the clear above and before the adapter is built from listmap.
                _setupOrRefreshTheListView();
                listview1.setAdapter(new Listview1Adapter(listmap));
                ((BaseAdapter) listview1.getAdapter()).notifyDataSetChanged();
                total_textview.setVisibility(View.VISIBLE);
                // With an empty query the list stays hidden and the count label shows the same
                // no-result text as a search with zero hits.
                if (edittext1.getText().toString().equals("")) {
                    listview1.setVisibility(View.GONE);
                    total_textview.setText("\u1019\u1010\u103d\u1031\u1037\u1015\u102b");
                }
                else {
                    listview1.setVisibility(View.VISIBLE);
                    if (listmap.size() == 0) {
                        total_textview.setText("\u1019\u1010\u103d\u1031\u1037\u1015\u102b");
                    }
                    else {
                        // The hit count goes through _number, which stores a Myanmar-digit version
                        // under "n". The label then reads it back. For example, 12 hits give the
                        // prefix followed by the Myanmar digits for 1 and 2.
                        _number(String.valueOf(listmap.size()));
                        total_textview.setText("\u1010\u103d\u1031\u1037\u101b\u103e\u102d-".concat(save.getString("n", "")));
                    }
                }
            }
        });

        // Tapping a hit hands its link and page, plus the current query under "edittext", to
        // ReadActivity through preferences, then opens it.
        listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> _param1, View _param2, int _param3, long _param4) {
                final int _position = _param3;

                // Overwrites the shared n field. Any slider value stored there is gone after this.
                n = _position;
                if (n == _position) {
                    save.edit().putString("link", listmap.get(_position).get("link").toString()).commit();
                    save.edit().putString("page", listmap.get(_position).get("page").toString()).commit();
                    save.edit().putString("edittext", edittext1.getText().toString()).commit();
                    i.setClass(getApplicationContext(), ReadActivity.class);
                    startActivity(i);
                }
            }
        });

        // The listener toggles four panels by hand instead of using fragments. It returns true so
        // the tapped item is shown as selected.
        bottomnavigation1.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {

                // Ids 1 to 4 are the ones given to the menu items added in initializeLogic: Home,
                // Bookmark, Settings and Search.
                int id=item.getItemId();

                // Each branch shows one panel, hides the other three and sets the toolbar title.
                // The four ids are distinct, so at most one branch runs even though these are
                // separate if statements.
                if(id == 1){
                    Home.setVisibility(View.VISIBLE);
                    Bookmark.setVisibility(View.GONE);
                    Setting.setVisibility(View.GONE);
                    Search.setVisibility(View.GONE);
                    setTitle("\u101d\u102d\u101e\u102f\u1012\u1039\u1013\u102d\u1019\u1002\u103a\u1019\u103c\u1014\u103a\u1019\u102c\u1015\u103c\u1014\u103a");
                } if(id == 2){
                    Home.setVisibility(View.GONE);
                    Bookmark.setVisibility(View.VISIBLE);
                    Setting.setVisibility(View.GONE);
                    Search.setVisibility(View.GONE);
                    setTitle("Bookmark");
                } if(id == 3){
                    Home.setVisibility(View.GONE);
                    Bookmark.setVisibility(View.GONE);
                    Setting.setVisibility(View.VISIBLE);
                    Search.setVisibility(View.GONE);
                    setTitle("Settings");
                } if(id == 4){
                    Home.setVisibility(View.GONE);
                    Bookmark.setVisibility(View.GONE);
                    Setting.setVisibility(View.GONE);
                    Search.setVisibility(View.VISIBLE);
                    setTitle("Search");
                }

                return true;
            }
        });

        // Drawer info entry. It sets a fixed title and message on the shared builder, then creates
        // a new dialog on each tap, so repeated taps do not reuse a dismissed dialog.
        _drawer_text_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                dd.setTitle("\u1021\u1019\u103e\u102c\u1005\u102c");
                dd.setMessage("\u1000\u103b\u1031\u1038\u1007\u1030\u1038\u101b\u103e\u1004\u103a \u1019\u101f\u102c\u1005\u100a\u103a\u1006\u101b\u102c\u1010\u1031\u102c\u103a\u1018\u102f\u101b\u102c\u1038\u1000\u103c\u102e\u1038 \u101b\u1031\u1038\u101e\u102c\u1038\u1005\u102e\u101b\u1004\u103a\u104d \u1017\u102f\u1012\u1039\u1013\u101e\u102c\u101e\u1014\u102c\u1014\u102f\u1002\u1039\u1002\u101f\u1021\u1016\u103d\u1032\u1037\u1001\u103b\u102f\u1015\u103a\u1019\u103e \u1015\u102f\u1036\u1014\u103e\u102d\u1015\u103a\u1011\u102f\u1010\u103a\u101d\u1031\u101e\u1031\u102c \u201c\u101d\u102d\u101e\u102f\u1012\u1039\u1013\u102d\u1019\u1002\u103a\u1019\u103c\u1014\u103a\u1019\u102c\u1015\u103c\u1014\u103a\u201d\u1005\u102c\u1021\u102f\u1015\u103a\u1019\u103b\u102c\u1038\u1021\u102c\u1038 \u1001\u1031\u1010\u103a\u1014\u103e\u1004\u1037\u103a\u1021\u100a\u102e \u1015\u1031\u102b\u1037\u1015\u102b\u1038\u101c\u103d\u101a\u103a\u1000\u1030\u1005\u103d\u102c \u101c\u1031\u1037\u101c\u102c\u1016\u1010\u103a\u101b\u103e\u102f\u1014\u102d\u102f\u1004\u103a\u1005\u1031\u101b\u1014\u103a android app-\u1021\u1016\u103c\u1005\u103a \u1015\u103c\u1014\u103a\u101c\u100a\u103a\u104d \u1016\u1014\u103a\u1010\u102e\u1038\u1015\u1030\u1007\u1031\u102c\u103a\u1011\u102c\u1038\u1001\u103c\u1004\u103a\u1038 \u1016\u103c\u1005\u103a\u1015\u102b\u1010\u101a\u103a\u104b\n\n\u1019\u1030\u101b\u1004\u103a\u1038\u1005\u102c\u1021\u102f\u1015\u103a\u1014\u103e\u1004\u1037\u103a \u1021\u1014\u102e\u1038\u1005\u1015\u103a\u1006\u102f\u1036\u1038\u1010\u1030\u100a\u102e\u1021\u1031\u102c\u1004\u103a \u1000\u103c\u102d\u102f\u1038\u1005\u102c\u1038\u1016\u1014\u103a\u1010\u102e\u1038\u1011\u102c\u1038\u1015\u103c\u102e\u1038 \u1005\u102c\u1019\u103b\u1000\u103a\u1014\u103e\u102c\u1019\u103b\u102c\u1038\u1000\u102d\u102f\u101c\u100a\u103a\u1038 \u1005\u102c\u1021\u102f\u1015\u103a\u1015\u102b \u1021\u101b\u103e\u102d\u1021\u1010\u102d\u102f\u1004\u103a\u1038\u101e\u102c \u1001\u103d\u1032\u1011\u102c\u1038\u1015\u102b\u1010\u101a\u103a\u104b\n\n\u1021\u101c\u1031\u1038\u1002\u101b\u102f\u1015\u103c\u102f\u104d \u1002\u101b\u102f\u1010\u1005\u102d\u102f\u1000\u103a \u1016\u1014\u103a\u1010\u102e\u1038\u1011\u102c\u1038\u101e\u1031\u102c\u103a\u101c\u100a\u103a\u1038 \u1021\u1019\u103e\u102c\u1038\u1000\u1004\u103a\u1038\u1005\u1004\u103a\u1019\u101a\u103a\u101c\u102d\u102f\u1037 \u1021\u102c\u1019\u1019\u1001\u1036\u1014\u102d\u102f\u1004\u103a\u101e\u1031\u1038\u1015\u102b\u104b \u1021\u1019\u103e\u102c\u1038\u1010\u1005\u102f\u1036\u1010\u101b\u102c \u1010\u103d\u1031\u1037\u101b\u103e\u102d\u1015\u102b\u1000 (\u1015\u103c\u1014\u103a\u101c\u100a\u103a\u1016\u1014\u103a\u1010\u102e\u1038\u101e\u1030)\u1019\u102d\u1019\u102d\u104f \u1001\u103b\u102d\u102f\u1037\u101a\u103d\u1004\u103a\u1038\u1001\u103b\u1000\u103a\u101e\u102c\u1016\u103c\u1005\u103a\u104d \u101d\u1031\u1016\u1014\u103a\u1021\u1000\u103c\u1036\u1015\u103c\u102f\u1014\u102d\u102f\u1004\u103a\u1000\u103c\u1015\u102b\u1010\u101a\u103a\u104b \u1014\u1031\u102c\u1000\u103a \u1014\u1031\u102c\u1000\u103a update\u1019\u103b\u102c\u1038\u1019\u103e\u102c \u1015\u103c\u1014\u103a\u101c\u100a\u103a\u1015\u103c\u1004\u103a\u1006\u1004\u103a\u1015\u1031\u1038\u1014\u102d\u102f\u1004\u103a\u1021\u1031\u102c\u1004\u103a \u1000\u103c\u102d\u102f\u1038\u1005\u102c\u1038\u1015\u102b\u1037\u1019\u101a\u103a\u104b\n\n\u101e\u102d\u102f\u1037\u1021\u1010\u103d\u1000\u103a\u1000\u103c\u1031\u102c\u1004\u1037\u103a \u1021\u1019\u103e\u102c\u1038\u1010\u103d\u1031\u1037\u101b\u103e\u102d\u1015\u102b\u1000 \u1021\u1010\u103d\u1032\u1014\u1036\u1015\u102b\u1010\u103a, \u1005\u102c\u1019\u103b\u1000\u103a\u1014\u103e\u102c\u1014\u103e\u1004\u1037\u103a \u1021\u1015\u102d\u102f, \u1021\u101c\u102d\u102f, \u1005\u102c\u1021\u1019\u103e\u102c\u1038\u1010\u102d\u102f\u1037\u1000\u102d\u102f \u1011\u1031\u102c\u1000\u103a\u1015\u103c\u1015\u1031\u1038\u1000\u103c\u1016\u102d\u102f\u1037 \u1019\u1031\u1010\u1039\u1010\u102c\u101b\u1015\u103a\u1001\u1036\u1015\u102b\u1010\u101a\u103a\u104b");
                dd.create().show();
            }
        });

        // Drawer guide entry. It uses the same builder as the info entry and simply overwrites the
        // title and message that entry set.
        _drawer_guide_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                dd.setTitle("\u101c\u1019\u103a\u1038\u100a\u103d\u103e\u1014\u103a");
                dd.setMessage("\u2605 \u1005\u102c\u101b\u103e\u102c\u101b\u1014\u103a \n\u101b\u103e\u102c\u1016\u103d\u1031\u101c\u102d\u102f\u101e\u1031\u102c\u1005\u1000\u102c\u1038\u1005\u102f\u1000\u102d\u102f \u1015\u103c\u100a\u1037\u103a\u1005\u102f\u1036\u1021\u1031\u102c\u1004\u103a\u101b\u1031\u1038\u104d \u101b\u103e\u102c\u1015\u102b\u1000 \u1015\u102d\u102f\u104d \u1021\u1006\u1004\u103a\u1015\u103c\u1031\u1015\u102b\u101e\u100a\u103a\u104b \n\n\u2605 Night Mode \u1011\u100a\u1037\u103a\u1011\u102c\u1038\u1015\u102b\u101e\u100a\u103a\u104b \u1005\u102c\u1016\u1010\u103a\u101e\u100a\u1037\u103a\u1014\u1031\u101b\u102c\u1019\u103e\u102c\u101e\u102c \u1015\u103c\u1031\u102c\u1004\u103a\u1038\u1015\u1031\u1038\u1015\u102b\u1019\u100a\u103a\u104b\n\n\u2605 \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \nSetting\u1011\u1032\u1019\u103e\u102c \u1019\u102d\u1019\u102d\u1021\u1006\u1004\u103a\u1015\u103c\u1031\u1019\u101a\u1037\u103a\u1006\u102d\u102f\u1012\u103a\u1000\u102d\u102f \u101b\u103d\u1031\u1038\u1001\u103b\u101a\u103a\u1015\u102b\u104b\n\n\u2605 Copy \n\u101c\u102d\u102f\u1021\u1015\u103a\u1015\u102b\u1000 \u101c\u102d\u102f\u1021\u1015\u103a\u101e\u1031\u102c\u1005\u102c\u1000\u102d\u102f (\u1014\u100a\u103a\u1038\u1014\u100a\u103a\u1038\u101c\u1031\u102c\u1000\u103a) \u1000\u103c\u102c\u1000\u103c\u102c\u1016\u102d\u1014\u103e\u102d\u1015\u103a\u1015\u103c\u102e\u1038 Copy\u101a\u1030\u1014\u102d\u102f\u1004\u103a\u1015\u102b\u1010\u101a\u103a\u104b\n\n\u2605 \u1005\u102c\u1019\u103b\u1000\u103a\u101e\u102d\u102f\u1037--\n\u1005\u102c\u1016\u1010\u103a\u101e\u100a\u103a\u1037\u1014\u1031\u101b\u102c\u104c \u1018\u101a\u103a\u1018\u1000\u103a\u1021\u1031\u102c\u1000\u103a\u1001\u103c\u1031\u1019\u103e\u102c '\u1005\u102c\u1019\u103b\u1000\u103a\u1014\u103e\u102c\u1015\u103c \u1014\u1031\u101b\u102c'\u1000\u102d\u102f \u1014\u103e\u102d\u1015\u103a\u1015\u103c\u102e\u1038 \u1005\u102c\u1019\u103b\u1000\u103a\u1014\u103e\u102c\u1014\u1036\u1015\u102b\u1010\u103a \u1011\u100a\u1037\u103a\u104d\u1016\u103c\u1005\u103a\u1005\u1031.. seekbar-\u1000\u102d\u102f \u1006\u103d\u1032\u104d\u1016\u103c\u1005\u103a\u1005\u1031.. \u1019\u102d\u1019\u102d\u101e\u103d\u102c\u1038\u101c\u102d\u102f\u101e\u1031\u102c \u1005\u102c\u1019\u103b\u1000\u103a\u1014\u103e\u102c\u101e\u102d\u102f\u1037 \u101e\u103d\u102c\u1038\u1014\u102d\u102f\u1004\u103a\u1015\u102b\u101e\u100a\u103a\u104b\n\n\u2605 Bookmark\n\u1005\u102c\u1016\u1010\u103a\u101e\u100a\u103a\u1037\u1014\u1031\u101b\u102c\u104c \u100a\u102c\u1018\u1000\u103a\u1021\u1031\u102c\u1000\u103a\u1001\u103c\u1031\u1019\u103e\u102c \u1021\u101e\u1032\u1015\u102f\u1036\u1000\u102d\u102f\u1014\u103e\u102d\u1015\u103a\u104d \u1019\u102d\u1019\u102d\u1019\u103e\u1010\u103a\u101e\u102c\u1038\u101c\u102d\u102f\u101e\u1031\u102c \u1005\u102c\u1000\u102d\u102f\u1016\u103c\u1005\u103a\u1005\u1031, \u1016\u1010\u103a\u1019\u1015\u103c\u102e\u1038\u101e\u1031\u1038\u104d \u1014\u1031\u102c\u1000\u103a\u1019\u103e\u1006\u1000\u103a\u1016\u1010\u103a\u1019\u101a\u103a\u1006\u102d\u102f\u101c\u103b\u103e\u1004\u103a\u1016\u103c\u1005\u103a\u1005\u1031 \u201c\u1019\u103e\u1010\u103a\u101e\u102c\u1038\u1001\u103b\u1000\u103a\u1011\u100a\u1037\u103a\u104d\u201d \u1019\u103e\u1010\u103a\u1011\u102c\u1038 \u101e\u102d\u1019\u103a\u1038\u1011\u102c\u1038\u1014\u102d\u102f\u1004\u103a\u1015\u102b\u1010\u101a\u103a\u104b \u1014\u1031\u102c\u1000\u103a\u1001\u102b\u1000\u103b \u104e\u1004\u103a\u1038\u1019\u103e\u1010\u103a\u1011\u102c\u1038\u1010\u102c\u1000\u102d\u102f Bookmark\u1005\u102c\u1019\u103b\u1000\u103a\u1014\u103e\u102c\u1019\u103e\u102c \u1015\u103c\u1014\u103a\u101b\u103e\u102c\u1015\u103c\u102e\u1038 \u1006\u1000\u103a\u1016\u1010\u103a\u101e\u103d\u102c\u1038\u1014\u102d\u102f\u1004\u103a\u1015\u102b\u1010\u101a\u103a\u104b\n\n\u2605 \u1015\u103c\u1014\u103a\u1016\u103b\u1000\u103a\u1001\u103c\u1004\u103a\u1038\nBookmark-\u1011\u1032\u1019\u103e \u1019\u103e\u1010\u103a\u1011\u102c\u1038\u101e\u1031\u102c \u1005\u102c\u1019\u103b\u1000\u103a\u1014\u103e\u102c\u1019\u103b\u102c\u1038\u1000\u102d\u102f \u1015\u103c\u1014\u103a\u1016\u103b\u1000\u103a\u101c\u102d\u102f\u1015\u102b\u1000--\n(\u1041) \u1021\u1000\u102f\u1014\u103a\u101c\u102f\u1036\u1038\u1016\u103b\u1000\u103a\u101c\u102d\u102f\u101c\u103b\u103e\u1004\u103a \u201c\u1021\u1000\u102f\u1014\u103a\u1016\u103b\u1000\u103a\u201d \u1006\u102d\u102f\u1010\u102c\u1000\u102d\u102f \u1014\u103e\u102d\u1015\u103a\u1015\u102b\u104b\n(\u1042) \u1010\u1001\u102f\u1001\u103b\u1004\u103a\u1038 \u1016\u103b\u1000\u103a\u101c\u102d\u102f\u1015\u102b\u1000 \u1016\u103b\u1000\u103a\u101c\u102d\u102f\u101e\u1031\u102c \u1019\u103e\u1010\u103a\u101e\u102c\u1038\u1019\u103e\u102f\u1021\u1015\u1031\u102b\u103a\u1000\u102d\u102f (\u1014\u100a\u103a\u1038\u1014\u100a\u103a\u1038) \u1000\u103c\u102c\u1000\u103c\u102c\u1016\u102d\u1014\u103e\u102d\u1015\u103a\u1015\u102b\u104b");
                dd.create().show();
            }
        });

        _drawer_link_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                // A fresh Intent, so the class that an earlier tap set on i does not take the link;
                // later setClass calls keep its action and data.
                i = new Intent(Intent.ACTION_VIEW);
                // Opens the fixed address with ACTION_VIEW. If no installed app handles the URI,
                // startActivity throws ActivityNotFoundException, which is not caught here.
                i.setData(Uri.parse("https://m.me/example.contact"));
                startActivity(i);
            }
        });
    }

    private void initializeLogic() {

        // Five pages, matching the five positions MyFragmentAdapter can build. The adapter keeps
        // the application context it is given.
        v_1.setAdapter(new MyFragmentAdapter(getApplicationContext(), getSupportFragmentManager(), 5));
        // Tab titles come from MyFragmentAdapter.getPageTitle, and tapping a tab moves the pager.
        tablayout2.setupWithViewPager(v_1);
        // The first colour is for unselected tab text and the second for the selected tab.
        tablayout2.setTabTextColors(0xFF89526B, 0xFF64B5F6);
        // Colour 0 and height 0 together hide the selected-tab indicator, so the text colour alone
        // marks the current tab.
        tablayout2.setSelectedTabIndicatorColor(0);
        tablayout2.setSelectedTabIndicatorHeight(0);
        // The ripple colour list has only a pressed state, so the ripple shows that colour while a
        // tab is held down.
        android.content.res.ColorStateList sb = new android.content.res.ColorStateList(new int[][]{ new int[]{ android.R.attr.state_pressed } }, new int[]{ 0xFFE1BEE7 });
        tablayout2.setTabRippleColor(sb);
        int[] gradientColors = {Color.parseColor("#FFFFFF"), Color.parseColor("#FEE4C4")};
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);
        // In the clockwise-from-top-left pairs, the first pair is 25,50, so only the top-left
        // corner is elliptical: 25px across and 50px down. The other corners use 25 for both.
        gradientDrawable.setCornerRadii(new float[] {25, 50, 25, 25, 25, 25, 25, 25});
        gradientDrawable.setStroke(2, Color.parseColor("#B38086"));
        tablayout2.setElevation(0);
        tablayout2.setBackground(gradientDrawable);
        // The menu is built in code, with the ids 1 to 4 that the navigation listener checks.
        bottomnavigation1.getMenu().add(0, 1, 0, "Home").setIcon(R.drawable.ic_home_white);
        bottomnavigation1.getMenu().add(0, 2, 0, "Bookmark").setIcon(R.drawable.ic_bookmark_white);
        bottomnavigation1.getMenu().add(0, 3, 0, "Settings").setIcon(R.drawable.ic_settings_white);
        bottomnavigation1.getMenu().add(0, 4, 0, "Search").setIcon(R.drawable.ic_search_white);
        // The preview starts hidden and is shown only during a slider drag.
        webview2.setVisibility(View.GONE);
        int[] gradientColors1 = {Color.parseColor("#FFFFFF"), Color.parseColor("#FEE4C4")};
        GradientDrawable gradientDrawable1 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors1);
        gradientDrawable1.setCornerRadii(new float[]{25, 25, 25, 25, 25, 25, 25, 25});
        gradientDrawable1.setStroke(2, Color.parseColor("#B38086"));
        seek_linear.setElevation(17);
        seek_linear.setBackground(gradientDrawable1);

        int[] gradientColors2 = {Color.parseColor("#FFFFFF"), Color.parseColor("#FEE4C4")};
        GradientDrawable gradientDrawable2 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors2);
        gradientDrawable2.setCornerRadii(new float[]{25, 25, 25, 25, 25, 25, 25, 25});
        gradientDrawable2.setStroke(2, Color.parseColor("#B38086"));
        switch2.setElevation(17);
        switch2.setBackground(gradientDrawable2);
        // Gives the bottom bar its horizontal gradient, border, elevation and rounded top corners.
        _style(bottomnavigation1);
        // Loads fonts/uke.ttf and applies it to every text view in the window. The pyi typefaces
        // set below come later, so they replace it on those views.
        _changeActivityFont("uke");
        // Drawer panel width in dp, converted to pixels inside _drawer.
        _drawer(300);
        setTitle("\u101d\u102d\u101e\u102f\u1012\u1039\u1013\u102d\u1019\u1002\u103a \u1019\u103c\u1014\u103a\u1019\u102c\u1015\u103c\u1014\u103a");
        listview1.setVisibility(View.GONE);
        // Set after _changeActivityFont so that the search field keeps pyi rather than the
        // activity-wide font.
        edittext1.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/pyi.ttf"),Typeface.NORMAL);

        int[] gradientColors3 = {Color.parseColor("#FFFFFF"), Color.parseColor("#FEE4C4")};
        GradientDrawable gradientDrawable3= new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors3);
        // Only the first two corner pairs are 25, so the top corners are rounded and the bottom
        // corners stay square.
        gradientDrawable3.setCornerRadii(new float[] {25, 25, 25, 25, 0, 0, 0, 0});
        gradientDrawable3.setStroke(2, Color.parseColor("#673AB7"));
        linear18.setElevation(0);
        linear18.setBackground(gradientDrawable3);

        // An anonymous GradientDrawable subclass whose getIns sets the radius, stroke and fill and
        // returns itself, so the drawable is built in one expression. Here: radius 30, stroke 2px
        // in the border colour, and fill 0, which is fully transparent.
        GradientDrawable gradientDrawable4 = new GradientDrawable() {
            public GradientDrawable getIns(int _round, int _stroke, int _strokeColor, int _bgColor) {
                setCornerRadius(_round);
                setStroke(_stroke, _strokeColor);
                setColor(_bgColor);
                return this;
            }
        }.getIns(30,2,0xffb38086,0);
        del_textview.setBackground(gradientDrawable4);

        GradientDrawable gradientDrawable5 = new GradientDrawable() {
            public GradientDrawable getIns(int _round, int _stroke, int _strokeColor, int _bgColor) {
                setCornerRadius(_round);
                setStroke(_stroke, _strokeColor);
                setColor(_bgColor);
                return this;
            }
        }.getIns(30,2,0xffb38086,0);
        count_textview.setBackground(gradientDrawable5);

        GradientDrawable gradientDrawable6 = new GradientDrawable() {
            public GradientDrawable getIns(int _round, int _stroke, int _strokeColor, int _bgColor) {
                setCornerRadius(_round);
                setStroke(_stroke, _strokeColor);
                setColor(_bgColor);
                return this;
            }
        }.getIns(30,2,0xffb38086,0);
        tsizeN_textview.setBackground(gradientDrawable6);
        // Default count text. The label stays hidden until the first search tap makes it visible.
        total_textview.setText("\u1010\u103d\u1031\u1037\u101b\u103e\u102d\u1019\u103e\u102f");
        total_textview.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/pyi.ttf"),Typeface.NORMAL);
        search_textview.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/pyi.ttf"),Typeface.NORMAL);
        total_textview.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
        super.onActivityResult(_requestCode, _resultCode, _data);

    }

    @Override
    public void onResume() {
        // Runs on first start and again every time the screen comes back, for example from
        // ReadActivity. It reapplies night mode, text zoom and bookmarks from preferences.
        super.onResume();
        // A missing "N" reads as "", so only an explicit "1" selects night mode.
        if (save.getString("N", "").equals("1")) {
            webview2.loadUrl("data:text/html,".concat("<style>\nbody{\nbackground: black; color: white;}\n</style>".concat("<!DOCTYPE html> <html> <head> <title></title> </head> <body align=\"justify\"> <p>\u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a</p> </body></html>")));
            // If the switch was off, this fires its listener, which reloads the same dark page and
            // writes "1" again. If it was already on, nothing fires.
            switch2.setChecked(true);
        }
        else {
            // The light preview is loaded without changing the switch, so its checked state is
            // left as it was.
            webview2.loadUrl("data:text/html,".concat("<style>\nbody{\nbackground: white; color: black;}\n</style>".concat("<!DOCTYPE html> <html> <head> <title></title> </head> <body align=\"justify\"> <p>\u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a \u1014\u1019\u1030\u1014\u102c \u1005\u102c\u101c\u102f\u1036\u1038\u1006\u102d\u102f\u1012\u103a</p> </body></html>")));
        }
        // An absent "z" leaves the current zoom alone. A stored "120" parses to 120.0 and is cast
        // back to 120 for both the bar and the zoom. A value that is not numeric would throw
        // NumberFormatException here.
        if (!save.getString("z", "").equals("")) {
            _WebView_Text_Scale(webview2, Double.parseDouble(save.getString("z", "")));
        }
        if (!save.getString("title", "").equals("")) {
            // The TypeToken carries the generic list type that Gson needs to build a list of maps.
            // The result replaces map, and a new adapter is bound, so the list and count match
            // what was last saved.
            map = new Gson().fromJson(save.getString("title", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
            listview2.setAdapter(new Listview2Adapter(map));
            count_textview.setText("\u101e\u102d\u1019\u103a\u1038\u1011\u102c\u1038\u1005\u102c\u101b\u1004\u103a\u1038 - " + listview2.getAdapter().getCount());
            ((BaseAdapter) listview2.getAdapter()).notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and only leaves the activity when the drawer is already
        // closed.
        if (_drawer.isDrawerOpen(GravityCompat.START)) {
            _drawer.closeDrawer(GravityCompat.START);
        }
        else {
            super.onBackPressed();
        }
    }

    /**
     * Accepts a name with or without ".ttf". For example, "uke" and " uke.ttf " both become "uke",
     * which loads fonts/uke.ttf.
     */
    public void _changeActivityFont(final String _fontName) {
        activityFontName = _fontName.trim();
        if (activityFontName.contains(".ttf")) {
            activityFontName = activityFontName.replace(".ttf", "");
        }
        // Starting at the decor view covers every view in the window, including the toolbar and
        // the drawer panel.
        overrideFonts(this,(getWindow().getDecorView()));
    }
    private void overrideFonts(final Context context, final View root) {
        try {
            // The typeface is loaded again on every recursive call. If the asset is missing,
            // createFromAsset throws on the first call before any child is visited, so no view is
            // changed and one message is shown.
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/"+activityFontName+".ttf");
            if (root instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) root;
                // Depth-first walk: view groups only recurse, and leaf views get the typeface.
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    overrideFonts(context, viewGroup.getChildAt(i));
                }
            } else if (root instanceof TextView) {
                ((TextView) root).setTypeface(typeface);
            } else if (root instanceof EditText ) {
                ((EditText) root).setTypeface(typeface);
            } else if (root instanceof Switch ) {
                ((Switch) root).setTypeface(typeface);
            } else if (root instanceof CheckBox ) {
                ((CheckBox) root).setTypeface(typeface);
            } else if (root instanceof Button ) {
                ((Button) root).setTypeface(typeface);
            } 
        } catch (Exception e) {
            // Any failure during the walk is caught and its text shown as a message, so a bad font
            // name does not stop the activity.
            SketchwareUtil.showMessage(getApplicationContext(), e.toString());
        }
    }
    /**
     * Sets the drawer panel width in dp and its height to match the parent. It must run after
     * setContentView so that _nav_view exists and already has DrawerLayout.LayoutParams.
     */
    public void _drawer(final double _width) {
        LinearLayout _nav_view = (LinearLayout) findViewById(R.id._nav_view);
        DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams)_nav_view.getLayoutParams(); 

        // For example, 300dp on a screen with density 2.0 gives 600.0, stored as 600 pixels.
        params.width = (int)getDip((int)_width);
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;

        _nav_view.setLayoutParams(params);
    }


    /**
     * Keeps the slider and the preview's text zoom in step. setTextZoom takes a percentage where
     * 100 is normal size, and the double is truncated to int for both calls.
     */
    public void _WebView_Text_Scale(final WebView _webview, final double _number) {
        seekbar2.setProgress((int)_number);
        _webview.getSettings().setTextZoom((int)_number);
    }


    /**
     * Builds a left-to-right gradient with a 5px border and rounded top corners only, then raises
     * the view with elevation 32.
     */
    public void _style(final View _view) {
        int[] gradientColors = {Color.parseColor("#ffffff"), Color.parseColor("#FEE4C4")};
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors);
        gradientDrawable.setCornerRadii(new float[] {25, 25, 25, 25, 0, 0, 0, 0});
        gradientDrawable.setStroke(5, Color.parseColor("#B38086"));
        _view.setElevation(32);
        _view.setBackground(gradientDrawable);
    }


	 
		/**
		 * Pager adapter for the home tabs. FragmentStatePagerAdapter may destroy off-screen pages
		 * and save their state, so getItem can be called again for a position and returns a new
		 * instance each time.
		 */
		public class MyFragmentAdapter extends FragmentStatePagerAdapter{
			Context context;
			/**
			 * Number of pages reported to the pager. It must stay at 5 or less, because getItem
			 * and getPageTitle return null for any position past 4.
			 */
			int tabCount;
			public MyFragmentAdapter(Context context, FragmentManager fm, int tabCount) {
				super(fm);
				this.context = context;
				this.tabCount = tabCount;
			}

		@Override
        public int getCount(){
            return tabCount;
        }

		@Override
        public Fragment getItem(int position){
            if(position == 0){
                return new Page1FragmentActivity();
            }else if(position == 1){
                return new Page2FragmentActivity();
            }else if(position == 2){
                return new Page3FragmentActivity();
            }else if(position == 3){
                return new Page4FragmentActivity();
            }else if(position == 4){
                return new Page5FragmentActivity();
            }
            else{
                return null;
            }
        }

		@Override
        public CharSequence getPageTitle(int position){
            if(position == 0){
                return "\u1014\u102d\u1012\u102b\u1014\u103a\u1038";
            }else if(position == 1){
                return "\u1015\u100c\u1019\u1010\u103d\u1032";
            }else if(position == 2){
                return "\u1012\u102f\u1010\u102d\u101a\u1010\u103d\u1032";
            }else if(position == 3){
                return "\u1010\u1010\u102d\u101a\u1010\u103d\u1032";
            }else if(position == 4){
                return "\u1005\u1010\u102f\u1010\u1039\u1011\u1010\u103d\u1032";
            }
            else{
                return null;
            }
        }
		}
    // Converts ASCII digits to Myanmar digits and stores the result under "n"
    public void _number(final String _res) {
        // my and eg list the target and ASCII digits in the same order, so index d in each holds
        // the same digit.
        my = "\u1040\u1041\u1042\u1043\u1044\u1045\u1046\u1047\u1048\u1049";
        eg = "0123456789";
        res = _res;
        // n is reset and reused as the loop index, which overwrites any slider or list value it
        // held.
        n = 0;
        for(int _repeat = 0; _repeat < my.length(); _repeat++) {
            // Each pass replaces every occurrence of one ASCII digit with its counterpart. For
            // "27", the pass at index 2 and the pass at index 7 each change one character, and the
            // other eight passes change nothing.
            res = res.replace(eg.substring((int)(n), (int)(n + 1)), my.substring((int)(n), (int)(n + 1)));
            n++;
        }
        // The result is not returned. Callers read it back from the "n" preference, so every call
        // overwrites the previous result.
        save.edit().putString("n", res).commit();
    }


    public void _setupOrRefreshTheListView () {
         // Each call opens a new helper and cursor over the "Callevan.sqlite" table "MyTable"
         // and assigns them to sql and mCsr; both are closed once the rows are read.
         mCsr = (sql = new SqLiteHelper(MainActivity.this, "Callevan.sqlite")).getAllMyData("MyTable");
         // With mSCA null, every row of the cursor is scanned here and the matches are appended to
         // listmap, which the caller has already cleared.
         if (mSCA == null) {
             while (this.mCsr.moveToNext()) {
                 // A cheap filter on the raw column text. A row that passes may still give no hits
                 // if the query only matched inside stripped markup, because each chunk is tested
                 // again below.
                 if(this.mCsr.getString(this.mCsr.getColumnIndex("title1")).contains(edittext1.getText().toString())){ 
                     // Removes tags, lowercase ASCII letters, digits and the characters &:#{}%;.
                     // For example, "<p>abc 12 X</p>" becomes "  X", with both spaces kept.
                     str = this.mCsr.getString(this.mCsr.getColumnIndex("title1")).replaceAll("<[^>]*>|[a-z0-9]|[&:#{}%;]", "");
                     // Greedy: each match takes up to 100 characters and then backs off until it
                     // ends at a word boundary. Successive finds walk the text in chunks of at
                     // most 100 characters.
                     Pattern pattern = Pattern.compile("(.{1,100})\\b");
                     Matcher matcher = pattern.matcher(str);
                     // Every chunk that contains the query becomes its own hit, so one row can
                     // give several entries in listmap.
                     while (matcher.find()) {
                         if(matcher.group(0).contains(edittext1.getText().toString())){
                             map_1 = new HashMap<>();
                             
                             // title1 holds the matched chunk, not the full row. book, page and
                             // link are copied from the row for display and for the item click.
                             map_1.put("title1", matcher.group(0));
                             map_1.put("book", this.mCsr.getString(this.mCsr.getColumnIndex("book")));
                             map_1.put("page", this.mCsr.getString(this.mCsr.getColumnIndex("page")));
                             map_1.put("link", this.mCsr.getString(this.mCsr.getColumnIndex("link")));
                             listmap.add(map_1);
                         }
                     }
                 }
            }
            // Both are closed as soon as the scan ends, because the hits are already copied into
            // listmap.
            mCsr.close();
            sql.close();
        }
        else {
             // When an adapter exists, the new cursor is handed to it instead of being scanned or
             // closed here.
             mSCA.swapCursor(mCsr);
         }
    }
    @Deprecated
    public void showMessage(String _s) {
        // Short toast on the application context.
        Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
    }

    @Deprecated
    public int getLocationX(View _v) {
        int _location[] = new int[2];
        // Fills the array with the view's x and y in window coordinates, and the getter returns
        // one of the two.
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
        // nextInt(bound) returns 0 to bound-1, so the result covers _min to _max inclusive. For
        // example, (3, 5) gives nextInt(3)+3, which is 3, 4 or 5.
        return random.nextInt(_max - _min + 1) + _min;
    }

    @Deprecated
    public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
        ArrayList<Double> _result = new ArrayList<Double>();
        SparseBooleanArray _arr = _list.getCheckedItemPositions();
        // Walks only the stored entries of the sparse array and keeps the positions whose value is
        // true. For example, {1:true, 3:false, 4:true} gives [1.0, 4.0].
        for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
            if (_arr.valueAt(_iIdx))
            _result.add((double)_arr.keyAt(_iIdx));
        }
        return _result;
    }

    @Deprecated
    public float getDip(int _input) {
        // Converts dp to pixels using the current display density.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
    }

    @Deprecated
    public int getDisplayWidthPixels() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    @Deprecated
    public int getDisplayHeightPixels() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Binds search hits to the search row layout. Each row shows the matched chunk with the query
     * highlighted and the book number in Myanmar digits.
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
            // A recycled row view is reused when the list passes one in, and the search layout is
            // inflated only when none is given.
            LayoutInflater _inflater = (LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View _view = _v;
            if (_view == null) {
                _view = _inflater.inflate(R.layout.search, null);
            }
            
            final LinearLayout linear3 = (LinearLayout) _view.findViewById(R.id.linear3);
            final LinearLayout linear6 = (LinearLayout) _view.findViewById(R.id.linear6);
            final TextView textview1 = (TextView) _view.findViewById(R.id.textview1);
            final TextView textview2 = (TextView) _view.findViewById(R.id.textview2);
            
            // Reads listmap rather than _data. The search click builds this adapter from listmap,
            // so both name the same list.
            textview1.setText(listmap.get(_position).get("title1").toString());
            SpannableString t = new SpannableString(textview1.getText().toString());
            // Highlight every literal occurrence of the search text
            Pattern pat = Pattern.compile(Pattern.quote(save1));
            Matcher mat = pat.matcher(textview1.getText().toString());
            while (mat.find()) {
            // Each match gets red text on a yellow background. SPAN_EXCLUSIVE_EXCLUSIVE stops the
            // span from spreading to text inserted at its edges.
            t.setSpan(new ForegroundColorSpan(0xFFF44336), mat.start(), mat.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            t.setSpan(new BackgroundColorSpan(0xFFFFEB3B), mat.start(), mat.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textview1.setText(t);
            // Converts the book value through _number and reads it back from "n". This overwrites
            // "n" for every row drawn, so the search click must read the total from "n" before the
            // list draws, which it does.
            _number(listmap.get(_position).get("book").toString());
            textview2.setText(save.getString("n", ""));
            textview1.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/pyi.ttf"),Typeface.NORMAL);
            textview2.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/pyi.ttf"),Typeface.NORMAL);
            int[] gradientColors = {Color.parseColor("#FFFFFF"), Color.parseColor("#FEE4C4")};
            GradientDrawable gradientDrawable3= new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);
            gradientDrawable3.setCornerRadii(new float[] {25, 25, 25, 25, 0, 0, 0, 0});
            gradientDrawable3.setStroke(1, Color.parseColor("#673AB7"));
            linear6.setElevation(0);
            linear6.setBackground(gradientDrawable3);
            
            return _view;
        }
    }

    /**
     * Binds bookmarks to the bookmark row layout, showing each title in bold pyi in a rounded
     * gradient box.
     */
    public class Listview2Adapter extends BaseAdapter {
        ArrayList<HashMap<String, Object>> _data;
        public Listview2Adapter(ArrayList<HashMap<String, Object>> _arr) {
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
            LayoutInflater _inflater = (LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View _view = _v;
            if (_view == null) {
                // Inflated only when no recycled row is passed in, as in Listview1Adapter.
                _view = _inflater.inflate(R.layout.bookmark, null);
            }
            
            final LinearLayout linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
            final TextView textview1 = (TextView) _view.findViewById(R.id.textview1);
            
            // Reads the map field directly, so after onResume reassigns map a new adapter must be
            // set, which onResume does right away.
            textview1.setText(map.get(_position).get("title").toString());
            int[] gradientColors = {Color.parseColor("#FFFFFF"), Color.parseColor("#FEE4C4")};
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);
            // 55 on every corner pair gives the row box rounded corners of 55px.
            gradientDrawable.setCornerRadii(new float[] {55, 55, 55, 55, 55, 55, 55, 55});
            gradientDrawable.setStroke(3, Color.parseColor("#B38086"));
            linear1.setElevation(8);
            linear1.setBackground(gradientDrawable);
            textview1.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/pyi.ttf"),Typeface.BOLD);
            textview1.setTextColor(0xFF89526B);
            
            return _view;
        }
    }
}
