/*
 * Declares an empty screen that only inherits BaseActivity's lifecycle handling.
 */
package net.garralin.beautiful_eye.ui;

public class Help extends BaseActivity
{
}
