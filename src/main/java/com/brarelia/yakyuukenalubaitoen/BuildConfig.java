package com.brarelia.yakyuukenalubaitoen;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
