package com.daltedor.funnysoundsfree;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
