package com.pelnorix;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows of a track list. Each entry reads "title ### artist ### url": the row shows the title over
 * the artist, and the item stays the whole entry so that the URL can be read back from it.
 */
public class MainArrayAdapter extends ArrayAdapter<String> {

	public MainArrayAdapter(Context context, ArrayList<String> values) {
		super(context, android.R.layout.simple_list_item_2, android.R.id.text1, values);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = super.getView(position, convertView, parent);
		String[] fields = getItem(position).split(" ### ");
		((TextView) row.findViewById(android.R.id.text1)).setText(fields[0]);
		((TextView) row.findViewById(android.R.id.text2)).setText(fields[1]);
		return row;
	}
}
