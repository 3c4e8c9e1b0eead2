/*
 * Stand-in for Umeng's update dialog listener, which no registry serves.
 */
package com.umeng.update;

public interface UmengDialogButtonListener {

	void onClick(int status);
}
