/*
 * Loads a remote page into a WebView with JavaScript enabled, and shows loading in the window's
 * progress bar and title. The same pageUrl feeds both the first load and the options menu's
 * reload. titleId becomes the title once loading is complete.
 */
package com.pelnorix;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class ultimate extends Activity {
	
	private WebView webView;
	final Activity activity = this;
	/** The page this screen loads, and the title it shows once the page has loaded. */
	String pageUrl = "http://www.ember-records.example/ultimateandroid.html";
	int titleId = R.string.ULTIMATE;
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Has to come before setContentView, or the window rejects the request. It enables the
        // progress bar that setProgress fills.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        
        setContentView(R.layout.ultimate);
        
        final WebView webView = findViewById(R.id.webView1);
        webView.getSettings().setJavaScriptEnabled(true);
        this.webView = findViewById(R.id.webView1);
        this.webView.loadUrl(pageUrl);
    	
        webView.setWebChromeClient(new WebChromeClient() {
            	   public void onProgressChanged(WebView view, int progress) {
            	     // The title is reset on every progress callback, so it reads "Loading..."
            	     // until the callback with 100 arrives.
            	     activity.setTitle("Loading...");
            	     // Scales 0 to 100 onto the window's 0 to 10000 range: progress 30 becomes
            	     // 3000.
            	     activity.setProgress(progress * 100);
            	    if(progress == 100) {
            	        activity.setTitle(titleId);
            	   }
            	  }
            	});
    }
	       
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	MenuInflater menuInflater = getMenuInflater();
    	menuInflater.inflate(R.menu.menu_ultimate, menu);
    	menu.getItem(0).getSubMenu();
    	return true;
    }
    
    @Override    
    public boolean onOptionsItemSelected(MenuItem item)
    {	
    	switch (item.getItemId())
    	{
    	case R.id.reload:
    		// Reloads pageUrl rather than whatever page a link led to.
    		this.webView.loadUrl(pageUrl);
    		return true;
       default:    		
    	return false;
    }
    }
}
