/*
 * Shows the disclaimer text under a fixed title, with a close listener on the left header button
 * and the right header button hidden.
 */
package net.garralin.beautiful_eye.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import net.garralin.beautiful_eye.R;

/**
 * 免责声明
 */
public class Disclaimer extends BaseActivity
{
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.disclaimer);
        TextView titleText = (TextView)this.findViewById(R.id.title_text);
        titleText.setText("免责声明");
        Button closeBtn = (Button)this.findViewById(R.id.btn_headLeft);
        closeBtn.setOnClickListener(new DisclaimerCloseListener(this));
        // The shared header's right button is hidden because this screen gives it no action.
        this.findViewById(R.id.btn_headRight).setVisibility(View.INVISIBLE);
    }
    
}
