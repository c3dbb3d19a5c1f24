/*
 * Caches one method row's image and name button, set once when MethodItemAdapter inflates the row.
 */
package net.garralin.beautiful_eye.adpater;

import android.widget.Button;
import android.widget.ImageView;

final class ViewHolder {
	final MethodItemAdapter adapter;
	ImageView image;
	
	ViewHolder(MethodItemAdapter adapter){
		this.adapter = adapter;
		this.image = null;
		this.button = null;
	}
	Button button;

}
