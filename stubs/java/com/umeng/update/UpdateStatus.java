/*
 * Stand-in for Umeng's update dialog answers, which no registry serves.
 */
package com.umeng.update;

public class UpdateStatus {

	public static final int Update = 5;
	public static final int Ignore = 6;
	public static final int NotNow = 7;
}
