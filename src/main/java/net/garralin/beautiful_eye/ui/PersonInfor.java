/*
 * Edits the user's personal details. onCreate builds the form, attaches listeners to the birthday
 * field, the two radio groups and the header buttons, and then starts loadTask on a new thread.
 * showUserInfo fills the form from a UserPersonalInfo and copies gender and myopia into the
 * userInfo field. validateInput checks the typed text and copies it into that same object, so
 * userInfo gathers the values that the save listener and submitTask can use.
 */
package net.garralin.beautiful_eye.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import net.garralin.beautiful_eye.R;
import net.garralin.beautiful_eye.util.DateFormatter;
import net.garralin.beautiful_eye.model.UserPersonalInfo;

public class PersonInfor extends Activity
{
    EditText nicknameEdit;
    EditText emailEdit;
    EditText phoneEdit;
    EditText qqEdit;
    EditText birthYearEdit;
    RadioGroup sexGroup;
    RadioGroup myopiaGroup;
    private final String TAG = "PersonInfor";
    UserPersonalInfo userInfo;

    Handler handler = new PersonInforHandler(this);
    Runnable submitTask = new PersonInforUploader(this);
    Runnable loadTask = new PersonInforFetcher(this);

    // Fills the form with the loaded info and copies sex and myopia into userInfo
    static void showUserInfo(PersonInfor infor, UserPersonalInfo info)
    {
        // The nickname comes from the stored "userName" preference, not from info, and defaults to
        // empty.
        String userName = infor.getApplicationContext().getSharedPreferences("gexingdingzhi", Context.MODE_PRIVATE).getString("userName", "");
        infor.nicknameEdit.setText(userName);
        String email = info.getEmail();
        infor.emailEdit.setText(email);
        String phone = info.getMobile();
        // A null or empty phone, QQ or birthday leaves the field's current text in place.
        if(phone != null && phone.length() > 0){
            infor.phoneEdit.setText(phone);
        }
        String qq = info.getQq();
        if(qq != null && qq.length() > 0){
            infor.qqEdit.setText(qq);
        }
        String birthYear = info.getBirthday();
        if(birthYear != null && birthYear.length() > 0){
            infor.birthYearEdit.setText(birthYear);
        }
        String sex = info.getGender();
        if(sex != null && sex.length() > 0){
            // Only "0" and "1" are recognised here; any other gender leaves both the group and
            // userInfo's gender unchanged. Myopia below maps "1" and "0" the same way.
            if(sex.equals("0")){
                infor.sexGroup.check(R.id.rb_male);
                infor.userInfo.setGender("0");
            }else if(sex.equals("1")){
                infor.sexGroup.check(R.id.rb_female);
                infor.userInfo.setGender("1");
            }
        }
        String myopia = info.getIfmyopia();
        if(myopia.equals("1")){
            infor.myopiaGroup.check(R.id.rb_myopia);
            infor.userInfo.setIfmyopia("1");
        }else if(myopia.equals("0")){
            infor.myopiaGroup.check(R.id.rb_not_myopia);
            infor.userInfo.setIfmyopia("0");
        }
    }

    protected final boolean validateInput()
    {
        boolean validate = false;
        String phone = phoneEdit.getText().toString();
        // Phone and QQ may be left empty. A non-empty phone needs at least 7 characters and a
        // non-empty QQ at least 5, so a 6-digit phone is rejected.
        if(phone.length() > 0 && phone.length() < 7){
            Toast.makeText(getApplicationContext(), "电话号码位数有误", Toast.LENGTH_SHORT).show();
            return validate;
        }
        String qq = qqEdit.getText().toString();
        if(qq.length() > 0 && qq.length() < 5){
            Toast.makeText(getApplicationContext(), "QQ号码输入有误", Toast.LENGTH_SHORT).show();
            return validate;
        }
        String email = emailEdit.getText().toString();
        // Unlike phone and QQ, the email is checked even when empty, and the outcome is left to
        // DateFormatter.isValidEmail.
        boolean validMail = DateFormatter.isValidEmail(email);
        if(!validMail){
            Toast.makeText(getApplicationContext(), "邮箱格式有误", Toast.LENGTH_SHORT).show();
            return false;
        }
        String birthday = birthYearEdit.getText().toString();
        // A birthday of 3 or 4 characters is rejected, for example "1990". An empty value, 1 or 2
        // characters, or 5 or more all pass.
        if(birthday.length()>2 && birthday.length()<5){
            Toast.makeText(getApplicationContext(), "请输入生日", Toast.LENGTH_SHORT).show();
            return validate;
        }

        // userInfo is updated only after every check has passed, so a rejected form leaves it
        // unchanged.
        validate = true;
        userInfo.setEmail(emailEdit.getText().toString());
        userInfo.setMobile(phoneEdit.getText().toString());
        userInfo.setQq(qqEdit.getText().toString());
        userInfo.setBirthday(birthYearEdit.getText().toString());

        return validate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_infor_edit);
        // userInfo is created before any listener or loadTask can reach it.
        userInfo = new UserPersonalInfo();
        nicknameEdit = ((EditText)super.findViewById(R.id.edt_nickname));
        emailEdit = ((EditText)super.findViewById(R.id.edt_email));
        birthYearEdit = ((EditText)super.findViewById(R.id.edt_birthyear));
        qqEdit = ((EditText)super.findViewById(R.id.edt_qq));
        phoneEdit = ((EditText)super.findViewById(R.id.edt_phone));
        sexGroup = ((RadioGroup)super.findViewById(R.id.rg_sexselection));
        myopiaGroup = ((RadioGroup)super.findViewById(R.id.rg_ifmyopia));

        // setClickable lets the field take clicks, which go to BirthdayPickerClickListener.
        birthYearEdit.setClickable(true);
        birthYearEdit.setOnClickListener(new BirthdayPickerClickListener(this));


        sexGroup.setOnCheckedChangeListener(new GenderCheckedListener(this));
        myopiaGroup.setOnCheckedChangeListener(new MyopiaCheckedListener(this));

        Button backButton = (Button)super.findViewById(R.id.btn_headLeft);
        TextView titleText = (TextView)super.findViewById(R.id.title_text);
        Button submitButton = (Button)super.findViewById(R.id.btn_headRight);
        submitButton.setClickable(false);

        titleText.setText("个人信息");

        backButton.setOnClickListener(new PersonInfoCloseListener(this));
        // The save listener receives the submit button as well as the activity.
        submitButton.setOnClickListener(new PersonInfoSaveListener(this, submitButton));

        // Loading starts without a progress dialog.
        new Thread(loadTask).start();
    }
}
