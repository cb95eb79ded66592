package com.callevan.mm;

import static org.junit.Assert.*;

import android.view.Menu;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void startsWithFiveTabsAndFourBottomItems() {
		MainActivity activity = start();
		TabLayout tabs = activity.findViewById(R.id.tablayout2);
		String[] titles = {"နိဒါန်း", "ပဌမတွဲ", "ဒုတိယတွဲ", "တတိယတွဲ", "စတုတ္ထတွဲ"};
		assertEquals(titles.length, tabs.getTabCount());
		for (int t = 0; t < titles.length; t++) {
			assertEquals(titles[t], tabs.getTabAt(t).getText().toString());
		}
		Menu menu = ((BottomNavigationView) activity.findViewById(R.id.bottomnavigation1)).getMenu();
		String[] items = {"Home", "Bookmark", "Settings", "Search"};
		assertEquals(items.length, menu.size());
		for (int m = 0; m < items.length; m++) {
			assertEquals(items[m], menu.getItem(m).getTitle().toString());
		}
		assertEquals("no error toast", 0, ShadowToast.shownToastCount());
	}
}
