package com.pelnorix;

/** The constructed section: ultimate's screen on its own page, with its own title. */
public class constructed extends ultimate {

	public constructed() {
		pageUrl = "http://www.ember-records.example/constructedandroid.html";
		titleId = R.string.CONSTRUCTED;
	}
}
