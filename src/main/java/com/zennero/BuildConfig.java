package com.zennero;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
