/*
 * Drives MainActivity under Robolectric through its tabs, chapter lists, bottom navigation,
 * bookmarks, settings, search and drawer, and checks views, the "save" shared preferences and the
 * intents it starts. Tests that need stored data write it into the preferences before start()
 * builds the activity, because the activity reads them while being set up. The helpers look up
 * views in the current activity, take the next started intent, and tap texts in the latest dialog.
 * To check what the reader shows after a tap, one test builds ReadActivity from the captured
 * intent.
 */
package com.callevan.mm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Two bookmarks in the JSON form kept under "title", each with title, link and page; tapping
	 * row 1 must copy the second one's link "c05", page "0" and title into the preferences.
	 */
	private static final String TWO_BOOKMARKS = "[{\"title\":\"first\",\"link\":\"c03\",\"page\":\"1\"},"
			+ "{\"title\":\"second\",\"link\":\"c05\",\"page\":\"0\"}]";

	private MainActivity activity;

	/**
	 * The same preferences file that both activities read and write; mode 0 is
	 * Context.MODE_PRIVATE.
	 */
	private SharedPreferences save() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("save", 0);
	}

	private void start() {
		// setup() runs create, start, post-create, resume and visible, so settings restored on
		// resume are already applied when a test looks at the views.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private <T extends View> T view(int id) {
		return activity.findViewById(id);
	}

	private Intent startedIntent() {
		// The shadow removes the intent it returns from its queue, so each call yields the next
		// started activity, or null when none is left.
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Clicks the text view of this id in the dialog shown last. */
	private void clickInDialog(int id) {
		// Throws if no dialog has been shown, because getLatestDialog then returns null.
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
	}

	@Test
	public void startsWithFiveTabsAndFourBottomItems() {
		start();
		TabLayout tabs = view(R.id.tablayout2);
		// Titles are compared by position, so the tab order is part of what is checked.
		String[] titles = {"နိဒါန်း", "ပဌမတွဲ", "ဒုတိယတွဲ", "တတိယတွဲ", "စတုတ္ထတွဲ"};
		assertEquals(titles.length, tabs.getTabCount());
		for (int t = 0; t < titles.length; t++) {
			assertEquals(titles[t], tabs.getTabAt(t).getText().toString());
		}
		Menu menu = ((BottomNavigationView) view(R.id.bottomnavigation1)).getMenu();
		String[] items = {"Home", "Bookmark", "Settings", "Search"};
		assertEquals(items.length, menu.size());
		for (int m = 0; m < items.length; m++) {
			assertEquals(items[m], menu.getItem(m).getTitle().toString());
		}
		// A toast of any kind shown during setup fails this test.
		assertEquals("no error toast", 0, ShadowToast.shownToastCount());
	}

	/**
	 * Selects the tab, lets the main looper run, then asks the adapter for the fragment at that
	 * position and reads its list view.
	 */
	private ListView tabList(int tab) {
		ViewPager pager = view(R.id.v_1);
		pager.setCurrentItem(tab);
		// Without idling, the fragment work posted by setCurrentItem has not run yet, and
		// getView() could still be null.
		ShadowLooper.idleMainLooper();
		PagerAdapter adapter = pager.getAdapter();
		return ((Fragment) adapter.instantiateItem(pager, tab)).getView().findViewById(R.id.listview1);
	}

	@Test
	public void eachTabListsItsFileEntriesInOrder() {
		start();
		// Expected row texts per tab, in order; tab 1 has three rows and every other tab has two.
		String[][] entries = {
			{"အခန်း ၁", "အခန်း ၂"},
			{"အခန်း ၃", "အခန်း ၃ - ၃", "အခန်း ၄"},
			{"အခန်း ၅", "အခန်း ၆"},
			{"အခန်း ၇", "အခန်း ၈"},
			{"အခန်း ၉", "အခန်း ၁၀"}};
		for (int tab = 0; tab < entries.length; tab++) {
			ListView list = tabList(tab);
			assertEquals(entries[tab].length, list.getAdapter().getCount());
			for (int row = 0; row < entries[tab].length; row++) {
				// getView with a null convertView builds a fresh row, so the text can be read
				// without the list being laid out.
				View rowView = list.getAdapter().getView(row, null, list);
				assertEquals(entries[tab][row], ((TextView) rowView.findViewById(R.id.textview1)).getText().toString());
			}
		}
	}

	@Test
	public void tappingAnEntryOpensTheReaderOnItsChapterAndPage() {
		start();
		ListView list = tabList(1);
		// Position 1 of tab 1 is its second row, which the activity maps to chapter c03, page
		// index 2.
		list.performItemClick(null, 1, 1);
		assertEquals("အခန်း ၃ - ၃", save().getString("name", ""));
		assertEquals("c03", save().getString("link", ""));
		// The stored page is parsed as a double and truncated, so both "2" and "2.0" pass.
		assertEquals(2, (int) Double.parseDouble(save().getString("page", "")));
		Intent intent = startedIntent();
		assertEquals(ReadActivity.class.getName(), intent.getComponent().getClassName());

		// Built from the captured intent; the reader takes its chapter and page from the
		// preferences that were just written.
		ReadActivity reader = Robolectric.buildActivity(ReadActivity.class, intent).setup().get();
		// Page indexes run from 0 to the seek bar max, so a max of 2 means three pages, and index
		// 2 is shown to the user as page "3".
		assertEquals("three pages of c03", 2, ((SeekBar) reader.findViewById(R.id.seekbar1)).getMax());
		assertEquals(2, ((ViewPager) reader.findViewById(R.id.viewpager1)).getCurrentItem());
		assertEquals("3", ((TextView) reader.findViewById(R.id.button1)).getText().toString());
	}

	@Test
	public void bottomNavigationShowsOneSectionAndSetsTheTitle() {
		start();
		BottomNavigationView navigation = view(R.id.bottomnavigation1);
		// Parallel arrays: sections[i] must be the only visible section and titles[i] the activity
		// title when the menu item with id i + 1 is selected.
		int[] sections = {R.id.Home, R.id.Bookmark, R.id.Setting, R.id.Search};
		String[] titles = {"ဝိသုဒ္ဓိမဂ်မြန်မာပြန်", "Bookmark", "Settings", "Search"};
		// Goes from 4 down to 1, so each step changes the selection; for example, item 2 must show
		// only R.id.Bookmark and set the title "Bookmark".
		for (int item = 4; item >= 1; item--) {
			navigation.setSelectedItemId(item);
			for (int s = 0; s < sections.length; s++) {
				assertEquals(s == item - 1 ? View.VISIBLE : View.GONE, view(sections[s]).getVisibility());
			}
			assertEquals(titles[item - 1], activity.getTitle().toString());
		}
	}

	@Test
	public void bookmarksOpenAndAreRemovedOneByOneOrAll() {
		// Written before start() so the bookmark list is filled from it during setup.
		save().edit().putString("title", TWO_BOOKMARKS).commit();
		start();
		ListView list = view(R.id.listview2);
		TextView count = view(R.id.count_textview);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("သိမ်းထားစာရင်း - 2", count.getText().toString());

		list.performItemClick(null, 1, 1);
		assertEquals("c05", save().getString("link", ""));
		assertEquals("0", save().getString("page", ""));
		assertEquals("second", save().getString("name", ""));
		assertEquals(ReadActivity.class.getName(), startedIntent().getComponent().getClassName());

		// A long press on row 0 opens a dialog that shows that bookmark's title.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		assertEquals("first", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textview1)).getText().toString());
		// textview2 cancels: the list and the stored JSON stay exactly as they were.
		clickInDialog(R.id.textview2);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals(TWO_BOOKMARKS, save().getString("title", ""));

		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		// textview3 confirms: row 0 is removed, the stored JSON is rewritten without it, and the
		// count label drops to 1.
		clickInDialog(R.id.textview3);
		assertEquals(1, list.getAdapter().getCount());
		// Each adapter item is a map with the same keys as the stored JSON objects.
		assertEquals("second", ((java.util.Map<?, ?>) list.getAdapter().getItem(0)).get("title"));
		assertTrue(save().getString("title", "").contains("second"));
		assertFalse(save().getString("title", "").contains("first"));
		assertEquals("သိမ်းထားစာရင်း - 1", count.getText().toString());

		// del_textview asks whether to remove every bookmark, with the same cancel and confirm
		// texts; confirming stores an empty JSON array "[]" rather than removing the key.
		view(R.id.del_textview).performClick();
		clickInDialog(R.id.textview2);
		assertEquals(1, list.getAdapter().getCount());
		view(R.id.del_textview).performClick();
		clickInDialog(R.id.textview3);
		assertEquals(0, list.getAdapter().getCount());
		assertEquals("[]", save().getString("title", ""));
		assertEquals("သိမ်းထားစာရင်း - 0", count.getText().toString());
	}

	@Test
	public void settingsSaveTheTextSizeAndNightMode() {
		start();
		SeekBar size = view(R.id.seekbar2);
		WebView preview = view(R.id.webview2);
		Switch night = view(R.id.switch2);
		// setProgress fires the change listener, which sets the preview's text zoom, stores the
		// value as a string under "z" and shows it in the size label.
		size.setProgress(150);
		assertEquals(150, preview.getSettings().getTextZoom());
		assertEquals("150", save().getString("z", ""));
		assertEquals("150", ((TextView) view(R.id.tsizeN_textview)).getText().toString());

		// The switch stores "1" or "0" under "N" and reloads the preview with a black or white
		// background in its page style.
		night.setChecked(true);
		assertEquals("1", save().getString("N", ""));
		assertTrue(shadowOf(preview).getLastLoadedUrl().contains("background: black"));
		night.setChecked(false);
		assertEquals("0", save().getString("N", ""));
		assertTrue(shadowOf(preview).getLastLoadedUrl().contains("background: white"));
	}

	@Test
	public void settingsAreRestoredOnResume() {
		// These values are stored before start(); restoring them must set the seek bar, label,
		// preview zoom, switch and preview background.
		save().edit().putString("z", "120").putString("N", "1").commit();
		start();
		assertEquals(120, ((SeekBar) view(R.id.seekbar2)).getProgress());
		assertEquals("120", ((TextView) view(R.id.tsizeN_textview)).getText().toString());
		assertEquals(120, ((WebView) view(R.id.webview2)).getSettings().getTextZoom());
		assertTrue(((Switch) view(R.id.switch2)).isChecked());
		assertTrue(shadowOf((WebView) view(R.id.webview2)).getLastLoadedUrl().contains("background: black"));
	}

	/** The search results list; the tabs' lists hold the same id. */
	private ListView results() {
		// Each tab's fragment also holds a listview1, so the lookup starts from the Search section
		// to reach the results list.
		return view(R.id.Search).findViewById(R.id.listview1);
	}

	private void search(String query) {
		((EditText) view(R.id.edittext1)).setText(query);
		view(R.id.search_textview).performClick();
	}

	@Test
	public void searchListsHighlightedPiecesWithMyanmarNumbers() {
		start();
		ListView results = results();
		TextView total = view(R.id.total_textview);
		search("မေတ္တာ");
		assertEquals(View.VISIBLE, results.getVisibility());
		// Three matches; the total label writes the count in Myanmar digits.
		assertEquals(3, results.getAdapter().getCount());
		assertEquals("တွေ့ရှိ-၃", total.getText().toString());
		// Row 2 is the third match; its text must have tags and ASCII removed and carry exactly
		// one background span over the query.
		View row = results.getAdapter().getView(2, null, results);
		TextView text = row.findViewById(R.id.textview1);
		assertTrue(text.getText().toString().contains("မေတ္တာ ပွား ပါ"));
		assertFalse("tags and ASCII are stripped", text.getText().toString().contains("h3"));
		Spanned spanned = (Spanned) text.getText();
		BackgroundColorSpan[] marks = spanned.getSpans(0, spanned.length(), BackgroundColorSpan.class);
		assertEquals(1, marks.length);
		assertEquals("မေတ္တာ", spanned.subSequence(spanned.getSpanStart(marks[0]), spanned.getSpanEnd(marks[0])).toString());
		assertEquals("book 5", "၅", ((TextView) row.findViewById(R.id.textview2)).getText().toString());

		((EditText) view(R.id.edittext1)).append("x");
		assertEquals(View.GONE, results.getVisibility());
		assertEquals(View.GONE, total.getVisibility());
	}

	@Test
	public void searchWithNoQueryOrNoMatchSaysNotFound() {
		start();
		// An empty query hides the list and shows the not-found label; a query without matches
		// leaves an empty adapter and the same label.
		search("");
		assertEquals(View.GONE, results().getVisibility());
		assertEquals("မတွေ့ပါ", ((TextView) view(R.id.total_textview)).getText().toString());
		search("ကရုဏာ");
		assertEquals(0, results().getAdapter().getCount());
		assertEquals("မတွေ့ပါ", ((TextView) view(R.id.total_textview)).getText().toString());
		// An ASCII query is not found either, because the text being searched has had its ASCII
		// removed.
		search("dhamma");
		assertEquals("raw text has no ASCII query", "မတွေ့ပါ", ((TextView) view(R.id.total_textview)).getText().toString());
	}

	@Test
	public void tappingAResultOpensTheReaderWithTheQuery() {
		start();
		search("ဥပေက္ခာ");
		ListView results = results();
		assertEquals(1, results.getAdapter().getCount());
		// Tapping a result stores its chapter and page, and stores the query under "edittext" for
		// the reader to search on each page.
		results.performItemClick(null, 0, 0);
		assertEquals("c05", save().getString("link", ""));
		assertEquals("1", save().getString("page", ""));
		assertEquals("ဥပေက္ခာ", save().getString("edittext", ""));
		assertEquals(ReadActivity.class.getName(), startedIntent().getComponent().getClassName());
	}

	@Test
	public void drawerRowsOpenAboutAndGuideAndTheContactLink() {
		save().edit().putString("title", TWO_BOOKMARKS).commit();
		start();
		View drawer = view(R.id._nav_view);
		// text_linear and guide_linear open alert dialogs with different titles and different
		// messages.
		drawer.findViewById(R.id.text_linear).performClick();
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("အမှာစာ", shadowOf(about).getTitle().toString());
		assertTrue(shadowOf(about).getMessage().length() > 0);
		drawer.findViewById(R.id.guide_linear).performClick();
		AlertDialog guide = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("လမ်းညွှန်", shadowOf(guide).getTitle().toString());
		assertNotEquals(shadowOf(about).getMessage().toString(), shadowOf(guide).getMessage().toString());

		// A bookmark opened first must not turn the contact link into the reader.
		((ListView) view(R.id.listview2)).performItemClick(null, 0, 0);
		startedIntent();
		drawer.findViewById(R.id.link_linear).performClick();
		Intent contact = startedIntent();
		assertEquals(Intent.ACTION_VIEW, contact.getAction());
		assertEquals("https://m.me/example.contact", contact.getDataString());
		// Without a component the intent is an implicit view request that the system resolves, not
		// an explicit start of ReadActivity.
		assertNull(contact.getComponent());
	}
}
