/*
 * Handles the save button of the `PersonInfor` screen. Each click records a statistics event. Only
 * when the screen's input passes `validateInput` does it disable the button and run the screen's
 * `submitTask` on a new thread.
 */
package net.garralin.beautiful_eye.ui;

import android.view.View;
import android.widget.Button;

import com.sdk.core.StatsAgent;
import com.sdk.core.StatsEvent;

import net.garralin.beautiful_eye.util.ShareUtils;

final class PersonInfoSaveListener implements View.OnClickListener {

	final PersonInfor infor;
	private final Button button;

	PersonInfoSaveListener(PersonInfor infor,Button btn) {
		this.infor=infor;
		this.button=btn;
	}

	@Override
	public final void onClick(View v) {
		StatsEvent record = ShareUtils.createShareConfig(infor.getApplicationContext());
		record.setEventId("38");
		record.setCategory("个人信息");
		StatsAgent.onEvent(infor.getApplicationContext(), record);
		
		if (infor.validateInput()) {

			button.setClickable(false);
			new Thread(infor.submitTask).start();

		}

	}

}
