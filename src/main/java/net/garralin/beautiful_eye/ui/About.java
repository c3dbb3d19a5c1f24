/*
 * Shows the about screen from the about layout, with the lifecycle handling inherited from
 * BaseActivity.
 */
package net.garralin.beautiful_eye.ui;

import android.os.Bundle;

import net.garralin.beautiful_eye.R;

/**
 * 关于
 */
public class About extends BaseActivity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
    }

}
