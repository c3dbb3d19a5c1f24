/*
 * Alert dialog for writing a share post. It inflates the `weibo_share` layout, pre-fills the text
 * box when a text is given, and wires the cancel and send buttons. `ShareSubmitListener` reads
 * `mode` to choose how the post is sent, and `resultHandler` and `rewardTask` carry the result and
 * follow-up work.
 */
package net.garralin.beautiful_eye.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import net.garralin.beautiful_eye.R;

public final class ShareDialog extends AlertDialog {

	Context context;
	int mode;
	Runnable rewardTask = new ShareRewardTask(this);
	Handler resultHandler = new ShareResultHandler(this);

	public ShareDialog(Context context, int mode, String text) {
		super(context);
		this.context = context;
		this.mode = mode;
		// The context is cast to `Activity` to get its inflater, so callers must pass an
		// `Activity`.
		LayoutInflater inflater = ((Activity) context).getLayoutInflater();
		View layout = inflater.inflate(R.layout.weibo_share, null);
		setView(layout);
		Button cancelButton = (Button) layout.findViewById(R.id.btn_headLeft);
		Button sendButton = (Button) layout
				.findViewById(R.id.btn_headRight);
		EditText editText = (EditText) layout.findViewById(R.id.edt_weibo);
		if (text != null) {
			editText.setText(text);
		}
		cancelButton.setOnClickListener(new ShareCancelListener(this));
		sendButton.setOnClickListener(new ShareSubmitListener(this,
				editText));

	}
}
