package net.garralin.beautiful_eye.ui;

import android.view.View;
import android.widget.Button;

import com.a.a.a_2;
import com.a.a.e_2;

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
		e_2 oks = ShareUtils.createShareConfig(infor.getApplicationContext());
		oks.e("38");
		oks.f("个人信息");
		a_2.a(infor.getApplicationContext(), oks);
		
		if (infor.validateInput()) {

			button.setClickable(false);
			new Thread(infor.submitTask).start();

		}

	}

}
