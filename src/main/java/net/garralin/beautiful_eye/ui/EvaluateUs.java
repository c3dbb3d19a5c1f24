package net.garralin.beautiful_eye.ui;

/**
 * 评价我们
 */
public class EvaluateUs extends BaseActivity
{
    

}
