/*
 * Shows a list of font items in a list view, drawing each row's title and a random sample sentence
 * in that item's own font, loaded from the app assets. getView reads items through itemAt, and it
 * calls randomSentence on every bind, so a row's sentence changes whenever the row is shown again.
 */
package com.dorvivio.android.font.nat.love;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FontListAdapter extends ArrayAdapter {

	private List<FontItem> items = new ArrayList<FontItem>();
	private Context context;
	
	private TextView titleView;
	private TextView descView;

	@Override
	public Object getItem(int position) {
		return itemAt(position);
	}	
    
	public FontListAdapter(Context context, int layoutResourceId, List objects) {
		super(context, layoutResourceId, objects);
		
		this.context = context;
		// The same list handed to the superclass is kept here, so getCount and itemAt read the
		// caller's list directly.
		items = objects;
	}

	@Override
	public int getCount() {
		return items.size();
	}
	
	public FontItem itemAt(int position){
		return items.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.listview_row, parent, false);
		}

		FontItem item = itemAt( position );

		// These fields are overwritten on every bind, so they only ever point at the row handled
		// last.
		titleView = view.findViewById(R.id.tvtitle);
		descView = view.findViewById(R.id.tvdesc);		
		
		String randomSentence = randomSentence();		

		titleView.setText(item.title);
		
		// A new Typeface is built from "fonts/" plus the item's file on every bind, recycled rows
		// included.
		Typeface faceDisplay = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + item.fontFile);
		
		titleView.setTypeface(faceDisplay);

		descView.setText( randomSentence );
		descView.setTypeface(faceDisplay);

		return view;
	}

	public String randomSentence(){
		
		Random rand = new Random(); 
		
		Resources res = context.getResources();
		
		String[] sentences = res.getStringArray(R.array.sentences);
		
		// nextInt throws IllegalArgumentException if the sentences array is empty.
		int index = rand.nextInt(sentences.length);
		
		return sentences[index] + "  ";
		
	}
}
