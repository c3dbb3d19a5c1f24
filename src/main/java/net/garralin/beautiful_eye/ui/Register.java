/*
 * Registers a new account. onCreate finds the four input fields, hides the right header button and
 * attaches listeners to the register and back buttons. validateInput decides whether the typed
 * values may be submitted and shows a toast for the first problem it finds. handler holds this
 * activity.
 */
package net.garralin.beautiful_eye.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import net.garralin.beautiful_eye.R;
import net.garralin.beautiful_eye.util.DateFormatter;

public class Register extends BaseActivity
{

    EditText userNameEdit;
    EditText passwordEdit;
    private EditText confirmPasswordEdit;
    EditText emailEdit;
    private Button registerButton;

    String nickname;
    String password;
    String email;
    String username;
    String resultCode;

    Handler handler = new RegisterHandler(this);

    /**
     * Returns true only when all four fields are non-empty, both password entries match and
     * DateFormatter.isValidEmail accepts the email. Empty fields are reported first, then a
     * password mismatch, then a bad email.
     */
    protected final boolean validateInput()
    {
        boolean validate = false;
        String userName = userNameEdit.getText().toString();
        String password = passwordEdit.getText().toString();
        String passwordConfirm = confirmPasswordEdit.getText().toString();
        String emailAddress = emailEdit.getText().toString();
        if(userName.length()>0 && password.length()>0 && passwordConfirm.length()>0
        && emailAddress.length()>0){
            // The comparison is exact and case-sensitive, so "abc" and "ABC" count as different
            // passwords.
            if(!passwordEdit.getText().toString().equals(confirmPasswordEdit.getText().toString()))
                Toast.makeText(this, "密码不一致", Toast.LENGTH_SHORT).show();
            else{
                boolean validMail = DateFormatter.isValidEmail(emailEdit.getText().toString());
                if(!validMail){
                    Toast.makeText(this, "邮箱不正确", Toast.LENGTH_SHORT).show();
                    return validate;
                }
                validate = true;
            }
        }else{
            Toast.makeText(this, "所填信息不能为空", Toast.LENGTH_SHORT).show();
        }
        return validate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register);

        userNameEdit = ((EditText)findViewById(R.id.edit_userName));
        passwordEdit = ((EditText)findViewById(R.id.edit_password));
        confirmPasswordEdit = ((EditText)findViewById(R.id.edit_password_confirm));
        emailEdit = ((EditText)findViewById(R.id.edit_emailAddress));

        registerButton= (Button) findViewById(R.id.btn_register);
        registerButton.setOnClickListener(new RegisterClickListener(this));

        findViewById(R.id.btn_headRight).setVisibility(View.INVISIBLE);
        ((TextView)findViewById(R.id.title_text)).setText("注册");

        findViewById(R.id.btn_headLeft).setOnClickListener(new RegisterCancelListener(this));
    }
}
