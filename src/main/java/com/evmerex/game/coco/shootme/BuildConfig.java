package com.evmerex.game.coco.shootme;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
