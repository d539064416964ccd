package com.solrirex.flycar;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
