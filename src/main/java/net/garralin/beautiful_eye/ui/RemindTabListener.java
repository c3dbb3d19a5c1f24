/*
 * Tab bar handler for the `Remind` screen. The first, second and fourth radio buttons start
 * `Main`, `HealthyLibrary` and `Config` and then finish `Remind`, so the screens replace each
 * other rather than stacking. Any other id is ignored.
 */
package net.garralin.beautiful_eye.ui;

import android.content.Intent;
import android.widget.RadioGroup;

import net.garralin.beautiful_eye.R;

final class RemindTabListener implements RadioGroup.OnCheckedChangeListener {

	final Remind remind;

	RemindTabListener(Remind remind) {
		this.remind=remind;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.radio_button1:
			Intent intent = new Intent(remind, Main.class);
			remind.startActivity(intent);
			remind.finish();
			break;
		case R.id.radio_button2:
			intent = new Intent(remind, HealthyLibrary.class);
			remind.startActivity(intent);
			remind.finish();
			break;
		case R.id.radio_button4:
			intent = new Intent(remind, Config.class);
			remind.startActivity(intent);
			remind.finish();
			break;
		default:
			break;
		}
	}

}
