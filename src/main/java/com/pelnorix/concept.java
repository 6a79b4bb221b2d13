package com.pelnorix;

/** The concept section: ultimate's screen on its own page, with its own title. */
public class concept extends ultimate {

	public concept() {
		pageUrl = "http://www.ember-records.example/conceptandroid.html";
		titleId = R.string.CONCEPT;
	}
}
