/*
 * Drives ReadActivity under Robolectric after storing a chapter link and page in the "save"
 * preferences, as the main screen does before starting it. Tests cover moving between pages by
 * swiping, by the seek bar and by the go-to-page dialog, adding a bookmark, and how night mode,
 * zoom and a stored search text reach each page's WebView. A WebView shadow records every text
 * passed to findAll, so a test can see what each page searched for. pages() treats the pager's
 * children as the built pages.
 */
package com.callevan.mm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ReadActivityTest.FindAllWebView.class)
public class ReadActivityTest {

	/** Keeps the texts that pages search for, which Robolectric's WebView drops. */
	@Implements(WebView.class)
	public static class FindAllWebView extends ShadowWebView {
		/**
		 * Static, so it collects calls from every WebView and is kept between tests unless a test
		 * clears it first.
		 */
		static final List<String> searched = new ArrayList<>();

		@Implementation
		protected int findAll(String find) {
			searched.add(find);
			// Reports zero matches; no test reads the return value.
			return 0;
		}
	}

	private ReadActivity activity;

	private SharedPreferences save() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("save", 0);
	}

	/** Stores the chapter and page as a tab does, then opens the reader. */
	private void open(String link, String page) {
		save().edit().putString("link", link).putString("page", page).commit();
		// Built without an intent, since the reader takes its chapter and page from the
		// preferences.
		activity = Robolectric.buildActivity(ReadActivity.class).setup().get();
	}

	private ViewPager pager() {
		return activity.findViewById(R.id.viewpager1);
	}

	private String pageNumber() {
		return ((TextView) activity.findViewById(R.id.button1)).getText().toString();
	}

	/** The pages that the pager has built. */
	private List<WebView> pages() {
		List<WebView> pages = new ArrayList<>();
		// Only the pages the pager has built are its children, so this list can be shorter than
		// the chapter.
		for (int c = 0; c < pager().getChildCount(); c++) {
			pages.add((WebView) pager().getChildAt(c));
		}
		return pages;
	}

	private Dialog openDialog(int id) {
		activity.findViewById(id).performClick();
		return ShadowDialog.getLatestDialog();
	}

	/** Types the text, where there is one, then taps the confirm text. */
	private void confirm(Dialog dialog, String text) {
		// With empty text the field keeps what it already holds, so the dialog can be confirmed
		// without typing.
		if (!text.isEmpty()) {
			((EditText) dialog.findViewById(R.id.edittext1)).setText(text);
		}
		// textview3 is the confirm text in both the page and bookmark dialogs; textview2 cancels.
		dialog.findViewById(R.id.textview3).performClick();
	}

	@Test
	public void swipeAndSeekbarMoveBetweenTheChaptersPages() {
		open("c03", "0");
		// Chapter c03 has three pages (max 2), and stored page "0" is shown as "1".
		assertEquals(2, ((SeekBar) activity.findViewById(R.id.seekbar1)).getMax());
		assertEquals("1", pageNumber());
		for (WebView page : pages()) {
			assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("<h3>အခန်း ၃</h3>"));
		}
		// Moving the pager updates both the page label and the seek bar progress.
		pager().setCurrentItem(2);
		assertEquals("3", pageNumber());
		assertEquals(2, ((SeekBar) activity.findViewById(R.id.seekbar1)).getProgress());

		SeekBar seekbar = activity.findViewById(R.id.seekbar1);
		// Dragging the seek bar updates the label at once, but the pager only moves when tracking
		// stops, so onStopTrackingTouch is called by hand.
		seekbar.setProgress(1);
		assertEquals("2", pageNumber());
		shadowOf(seekbar).getOnSeekBarChangeListener().onStopTrackingTouch(seekbar);
		assertEquals(1, pager().getCurrentItem());
	}

	@Test
	public void goToPageChecksTheNumber() {
		open("c03", "0");
		Dialog dialog = openDialog(R.id.button1);
		// Empty input shows a prompt toast and leaves the dialog open.
		confirm(dialog, "");
		assertEquals("စာမျက်နှာထည့်ပါ", ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isShowing());
		// "4" and "0" lie outside pages 1 to 3; the toast count of 3 shows that each bad input
		// raised its own toast.
		confirm(dialog, "4");
		assertEquals("စာမျက်နှာမရှိပါ", ShadowToast.getTextOfLatestToast());
		confirm(dialog, "0");
		assertEquals(3, ShadowToast.shownToastCount());
		assertEquals("စာမျက်နှာမရှိပါ", ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isShowing());
		// A valid number goes to index number minus 1, here 2, and closes the dialog.
		confirm(dialog, "3");
		assertEquals(2, pager().getCurrentItem());
		assertEquals("3", pageNumber());
		assertFalse(dialog.isShowing());

		dialog = openDialog(R.id.button1);
		((EditText) dialog.findViewById(R.id.edittext1)).setText("1");
		// Cancelling with "1" typed leaves the pager on index 2; the reopened dialog's field
		// starts empty again, as the empty-input toast shows.
		dialog.findViewById(R.id.textview2).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(2, pager().getCurrentItem());
		dialog = openDialog(R.id.button1);
		confirm(dialog, "");
		assertEquals("a cancelled number is not kept", "စာမျက်နှာထည့်ပါ", ShadowToast.getTextOfLatestToast());
		assertEquals(2, pager().getCurrentItem());
	}

	@Test
	public void addBookmarkAppendsToTheSavedList() {
		// A bookmark already saved; the new one must be appended after it with the chapter and
		// page the reader was opened with.
		save().edit().putString("title", "[{\"title\":\"old\",\"link\":\"c01\",\"page\":\"0\"}]").commit();
		open("c03", "1");
		Dialog dialog = openDialog(R.id.imageview1);
		((EditText) dialog.findViewById(R.id.edittext1)).setText("cancelled");
		dialog.findViewById(R.id.textview2).performClick();
		assertFalse(dialog.isShowing());
		dialog = openDialog(R.id.imageview1);
		// An empty title shows a prompt toast and keeps the dialog open.
		confirm(dialog, "");
		assertEquals("ခေါင်းစဉ်တခုခု ထည့်ပါ", ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isShowing());
		confirm(dialog, "mine");
		List<Map<String, String>> saved = new Gson().fromJson(save().getString("title", ""),
				new TypeToken<List<Map<String, String>>>(){}.getType());
		assertEquals(2, saved.size());
		assertEquals("old", saved.get(0).get("title"));
		Map<String, String> added = new HashMap<>();
		added.put("title", "mine");
		added.put("link", "c03");
		added.put("page", "1");
		assertEquals(added, saved.get(1));
		assertEquals("သိမ်းပြီးပြီ", ShadowToast.getTextOfLatestToast());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void nightModeZoomAndSearchTextApplyToEachPage() {
		// Night mode on, zoom 150 and a search text, all stored before the reader opens.
		save().edit().putString("N", "1").putString("z", "150").putString("edittext", "မေတ္တာ").commit();
		FindAllWebView.searched.clear();
		open("c01", "0");
		for (WebView page : pages()) {
			assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("background: black"));
			assertEquals(150, page.getSettings().getTextZoom());
		}
		// findAll is not called when a page is loaded, only from onPageFinished, which the next
		// loop calls for each page.
		assertTrue("no search before the page has loaded", FindAllWebView.searched.isEmpty());
		for (WebView page : pages()) {
			shadowOf(page).getWebViewClient().onPageFinished(page, null);
		}
		// Each page searches once for the stored text.
		assertEquals(pages().size(), FindAllWebView.searched.size());
		assertEquals("မေတ္တာ", FindAllWebView.searched.get(0));
		// Night mode also sets linear1's background to 0xff263238.
		assertEquals(0xff263238, ((ColorDrawable) activity.findViewById(R.id.linear1).getBackground()).getColor());

		// Going back removes "edittext" from the preferences and finishes the activity.
		activity.onBackPressed();
		assertFalse(save().contains("edittext"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void otherNightValuesGiveTheLightPages() {
		// With N set to "0" the pages use the white style and linear1 gets 0xffe0e0e0.
		save().edit().putString("N", "0").commit();
		open("c01", "0");
		for (WebView page : pages()) {
			assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("background: white"));
		}
		assertEquals(0xffe0e0e0, ((ColorDrawable) activity.findViewById(R.id.linear1).getBackground()).getColor());
	}
}
