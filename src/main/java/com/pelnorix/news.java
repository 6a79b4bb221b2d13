/*
 * Shows a remote news page in a WebView with JavaScript on, and reports loading through the
 * window's progress bar and title. The options menu's reload item loads that page again through
 * the webView field.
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

public class news extends Activity {
	
	private WebView webView;
	final Activity activity = this;
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Window features must be requested before setContentView adds content, or Android throws.
        // This one enables the title progress bar used below.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        
        setContentView(R.layout.news);
        
        final WebView webView = findViewById(R.id.webView1);
        webView.getSettings().setJavaScriptEnabled(true);
        this.webView = findViewById(R.id.webView1);
        this.webView.loadUrl("http://www.ember-records.example/newsandroid.html");
    	
        webView.setWebChromeClient(new WebChromeClient() {
            	   public void onProgressChanged(WebView view, int progress) {
            	     activity.setTitle("Loading...");
            	     // setProgress takes 0 to 10000, so progress 45 becomes 4500 and 100 becomes
            	     // 10000, a full bar.
            	     activity.setProgress(progress * 100);
            	    if(progress == 100) {
            	        activity.setTitle(R.string.NEWS);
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
    		// Loads the fixed address, not the current page, so after following a link, reload
    		// returns to the news page.
    		this.webView.loadUrl("http://www.ember-records.example/newsandroid.html");
    		return true;
       default:    		
    	return false;
    }
    }
}
