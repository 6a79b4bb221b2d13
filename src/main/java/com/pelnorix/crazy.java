package com.pelnorix;

/** The crazy section: ultimate's screen on its own page, with its own title. */
public class crazy extends ultimate {

	public crazy() {
		pageUrl = "http://www.ember-records.example/crazyandroid.html";
		titleId = R.string.CRAZY;
	}
}
