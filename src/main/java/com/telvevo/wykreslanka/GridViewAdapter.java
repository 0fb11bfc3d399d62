/*
 * Shows the words still to find as rows of a grid, reading count, positions and row text from its
 * own list instead of the base adapter's. Add and remove change both lists together, so they stay
 * in step. Rows are inflated once and then reused.
 */
package com.telvevo.wykreslanka;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class GridViewAdapter extends ArrayAdapter<String> {	
	private Context context;
	private ArrayList<String> wordList;

	public GridViewAdapter(Context context, int textViewResourceId,
			ArrayList<String> wordList) {
		super(context, textViewResourceId, wordList);
		this.context = context;
		// A separate list, so removing a word here does not depend on how the base adapter stores
		// the list it was given.
		this.wordList = new ArrayList<String>();
		this.wordList.addAll(wordList);
	}
	
	@Override
	public int getCount() {
		return wordList.size();
	}
	
	@Override
	public void add(String item) {
		super.add(item);
		this.wordList.add(item);
	}
	
	@Override
	public void remove(String item) {
		super.remove(item);
		this.wordList.remove(item);
	}
	
	@Override
	public int getPosition(String item) {
		// Gives -1 when the word is absent, for example after it has been removed.
		return this.wordList.indexOf(item);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView text;		
		View row = convertView;

		if (row == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.simple_row, null);

			text = row.findViewById(R.id.rowTextView);
			// Keeping the TextView in the tag means a reused row needs no second findViewById.
			row.setTag(text);
		} else {
			text = (TextView) row.getTag();
		}
		
		String word = wordList.get(position);
		text.setText(word);
		text.setTypeface(GameColors.GetFont(context));
		text.setTextSize(15);
		
		return row;
	}
}
