/*
 * Checks every web section screen with one helper, which builds the activity and then drives its
 * WebView's shadow and options menu directly. Each section must load its own page with JavaScript
 * enabled. It must show a loading title while progress is under way and its own title once the
 * page is done. Its Reload item must load the page again.
 */
package com.pelnorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Menu;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

	private static void assertPage(Class<? extends Activity> screenClass, String page, String title) {
		Activity screen = Robolectric.buildActivity(screenClass).setup().get();
		WebView webView = screen.findViewById(R.id.webView1);
		ShadowWebView shadow = shadowOf(webView);
		assertEquals("http://www.ember-records.example/" + page, shadow.getLastLoadedUrl());
		assertTrue(webView.getSettings().getJavaScriptEnabled());

		// Progress runs from 0 to 100, so 40 is a page still loading and 100 is a finished one.
		shadow.getWebChromeClient().onProgressChanged(webView, 40);
		assertEquals("Loading...", screen.getTitle().toString());
		shadow.getWebChromeClient().onProgressChanged(webView, 100);
		assertEquals(title, screen.getTitle().toString());

		Menu menu = new RoboMenu(screen);
		screen.onCreateOptionsMenu(menu);
		assertEquals("Reload", menu.findItem(R.id.reload).getTitle());
		// Loading a blank page first means the last check passes only if Reload loaded the
		// section's page again.
		webView.loadUrl("about:blank");
		assertTrue(screen.onOptionsItemSelected(menu.findItem(R.id.reload)));
		assertEquals("http://www.ember-records.example/" + page, shadow.getLastLoadedUrl());
	}

	@Test
	public void eachPageLoadsShowsItsTitleAndReloads() {
		assertPage(news.class, "newsandroid.html", "News");
		assertPage(ultimate.class, "ultimateandroid.html", "Ultimate");
		assertPage(constructed.class, "constructedandroid.html", "Constructed");
		assertPage(concept.class, "conceptandroid.html", "Concept");
		assertPage(crazy.class, "crazyandroid.html", "Crazy");
	}
}
