/*
 * Runs the personalised settings screen. onCreate restores the age, year and degree choices and
 * the three exercise-type check boxes from the "gexingdingzhi" preferences, then attaches
 * listeners to them. saveProfile writes the same keys back, so the stored codes must keep matching
 * the radio button order that onCreate relies on. The three checked-state flags are shared by
 * onCreate, the check box listeners and saveProfile. When AppContext.started is true it also
 * starts an update check on a connected network, and two back presses within four seconds exit the
 * app.
 */
package net.garralin.beautiful_eye.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.common.lib.PackageUtil;

import net.garralin.beautiful_eye.R;
import net.garralin.beautiful_eye.app.AppContext;
import net.garralin.beautiful_eye.app.AppManager;
import net.garralin.beautiful_eye.db.Labels;

public class Main extends BaseActivity {
    
	private RadioGroup mainRadioGroup = null;
	private long lastBackPressTime;
	
	private static String TAG="Main";
	
	RadioGroup ageGroup = null;
	RadioGroup degreeGroup = null;;
	RadioGroup yearGroup = null;;
	SharedPreferences prefs;
	
	boolean acupointChecked = false;
	boolean actionChecked = false;
	boolean sportChecked = false;

	// Stores the selected profile options; false if an option group or all exercise types are left unselected
	static boolean saveProfile(Main main) {
		SharedPreferences.Editor editor = main.prefs.edit();
		int ageId = main.ageGroup.getCheckedRadioButtonId();
		// Returning here skips commit, so nothing staged on the editor is written. The same holds
		// for every later false return.
		if (ageId == -1)
			return false;
		RadioButton ageButton = (RadioButton) main.findViewById(ageId);
		// The stored code comes from the button label via labelCodes; onCreate reads it back as a
		// 1-based child index, so codes must match button positions.
		editor.putString("age", (String) Labels.labelCodes.get(ageButton.getText().toString()));
		int yearId = main.yearGroup.getCheckedRadioButtonId();
		if (yearId == -1)
			return false;
		RadioButton yearButton = (RadioButton) main.findViewById(yearId);
		editor.putString("year", (String) Labels.labelCodes.get(yearButton.getText().toString()));
		int degreeId = main.degreeGroup.getCheckedRadioButtonId();
		if (degreeId == -1)
			return false;
		RadioButton degreeButton = (RadioButton) main.findViewById(degreeId);
		editor.putString("degree", (String) Labels.labelCodes.get(degreeButton.getText().toString()));
		// At least one exercise type must be chosen; with all three flags false nothing is saved.
		if (!main.acupointChecked && !main.actionChecked && !main.sportChecked) {
			Log.d("aaaaaaaaaaa", "222222222");
			return false;
		}
		// Each type is stored as "1" when chosen and "-1" otherwise. onCreate only tests for "1",
		// so "-1" and a missing key both read as unchecked.
		if (main.acupointChecked)
			editor.putString("acupoint", "1");
		else
			editor.putString("acupoint", "-1");
		if (main.actionChecked)
			editor.putString("action", "1");
		else
			editor.putString("action", "-1");
		if (main.sportChecked)
			editor.putString("sport", "1");
		else
			editor.putString("sport", "-1");
		editor.commit();
		return true;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// The same preferences file is opened again below.
		prefs = getSharedPreferences("gexingdingzhi", Context.MODE_PRIVATE);
        ageGroup = (RadioGroup) findViewById(R.id.rg_age);
        degreeGroup = (RadioGroup) findViewById(R.id.rg_degree);
        yearGroup = (RadioGroup) findViewById(R.id.rg_year);
        // The default "0" marks a choice that was never saved and leaves its group unchecked. Any
        // other value is a 1-based position, so "2" selects child index 1.
        String ageStr = prefs.getString("age", "0");
        String yearStr = prefs.getString("year", "0");
        String degreeStr = prefs.getString("degree", "0");
        Log.d("age+++++++++++++++++",ageStr);
        Log.d("year+++++++++++++++++",yearStr);
        Log.d("degree+++++++++++++++++",degreeStr);
        if(!ageStr.equals("0")){
        	ageGroup.check(ageGroup.getChildAt(Integer.valueOf(ageStr)-1).getId());
        }
        if(!degreeStr.equals("0")){
			degreeGroup.check(degreeGroup.getChildAt(Integer.valueOf(degreeStr)-1).getId());
        }
        if(!yearStr.equals("0")){
        	yearGroup.check(yearGroup.getChildAt(Integer.valueOf(yearStr)-1).getId());
        }
        SharedPreferences savedPreferences = getApplicationContext().getSharedPreferences("gexingdingzhi", Context.MODE_PRIVATE);
        final String switchStr1="1";
        final String switchStr2="2";
        final String switchStr4="4";
        // typeIdStr collects "1", "2" and "4" for acupoint, action and sport. With acupoint and
        // sport saved it becomes "1,4", which the contains checks below turn back into those two
        // checked boxes.
        String typeIdStr="";
        boolean acupointAdded=false;
        if(savedPreferences.getString("acupoint", "0").equals("1")) {
    	typeIdStr=typeIdStr+switchStr1;
    	acupointAdded=true;
        }
        if(savedPreferences.getString("action", "0").equals("1")){
        	if(!acupointAdded)typeIdStr=typeIdStr+switchStr2;
        	else typeIdStr=typeIdStr+","+switchStr2;
        }
        if(savedPreferences.getString("sport", "0").equals("1")){
        	if(!acupointAdded)typeIdStr=typeIdStr+switchStr4;
        	else typeIdStr=typeIdStr+","+switchStr4;
        }
        CheckBox positionCheckBox;
        CheckBox actionCheckBox;
        CheckBox sportCheckBox;
        positionCheckBox=(CheckBox)this.findViewById(R.id.cb_Xuewei);
        actionCheckBox=(CheckBox)this.findViewById(R.id.cb_Dongzuo);
        sportCheckBox=(CheckBox)this.findViewById(R.id.cb_Yundong);
        // The flags are set together with the boxes, so saveProfile sees the stored state even
        // before the user touches a box.
        if(typeIdStr.contains(switchStr1)){
        	acupointChecked = true;
        	positionCheckBox.setChecked(true);
        }else{ 
        	acupointChecked = false;
        	positionCheckBox.setChecked(false);
        }
        
        if(typeIdStr.contains(switchStr2)){
        	actionChecked = true;
        	actionCheckBox.setChecked(true);
        }else{ 
        	actionChecked = false;
        	actionCheckBox.setChecked(false);
        }
        
        if(typeIdStr.contains(switchStr4)){
        	sportChecked = true;
        	sportCheckBox.setChecked(true);
        }else{ 
        	sportChecked = false;
        	sportCheckBox.setChecked(false);
        }
        
        // Listeners are attached after the initial setChecked calls, so restoring the saved state
        // does not trigger them.
        positionCheckBox.setOnCheckedChangeListener(new AcupointCheckedListener(this));
        actionCheckBox.setOnCheckedChangeListener(new ActionCheckedListener(this));
        sportCheckBox.setOnCheckedChangeListener(new SportCheckedListener(this));
		((TextView) findViewById(R.id.title_text)).setText(R.string.bottom_button1);
		findViewById(R.id.btn_headLeft).setVisibility(View.INVISIBLE);
		findViewById(R.id.btn_headRight).setOnClickListener(new RecommendClickListener(this));
		
		mainRadioGroup = ((RadioGroup) findViewById(R.id.main_radio));
		mainRadioGroup.setOnCheckedChangeListener(new MainRadioListener(this));
		// 检测新版本
		if (AppContext.started) {
			// version only records connectivity. It becomes 1 only when an active network exists,
			// reports connected and is in the CONNECTED state; every other case leaves 0 and just
			// logs.
			int version = 0;
			try {
				new com.common.lib.update.VersionManager();
				ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				if (manager == null)
					version = 0;
				else {
					NetworkInfo info = manager.getActiveNetworkInfo();
					if (info == null || !info.isConnected())
						version = 0;
					else if (info.getState() != NetworkInfo.State.CONNECTED)
						version = 0;
					else
						version = 1;
				}
				if (version == 1) {
					// The installed version name of this package is passed to UpdateCheckTask
					// along with the version service address.
					String apkName = PackageUtil.getVersion(this, "net.garralin.beautiful_eye");
					new com.common.lib.update.UpdateCheckTask(this, apkName, "0")
					.execute(new String[] { "http://app.example/service/v1/CheckVersion?AppType=A_wyhy" });
				} else
					Log.d("VersionManager", "网络连接异常");
			} catch (Exception e) {
				// Any exception from the check is logged and swallowed, so onCreate still finishes
				// and still clears the flag.
				Log.d(TAG, "更新异常");
				e.printStackTrace();
			}
		}
		
		AppContext.started = false;
	}
	
	public void doOnclick(View v)
	{
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// lastBackPressTime starts at 0, so the first press always shows the toast. A second
			// press within 4000 ms, for example 3 s later, closes every activity and exits. A
			// press 5 s later only shows the toast again and restarts the window.
			if (System.currentTimeMillis() - lastBackPressTime > 4000L) {
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
				lastBackPressTime = System.currentTimeMillis();
			} else {
				AppManager.finishAllActivities();
				AppManager.exit();
			}

			// The back key is always consumed here, so the default finish never runs on this
			// screen.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Every start puts the bottom bar back on its first button.
		mainRadioGroup.check(R.id.radio_button1);
	}
}
