package com.dratelio.fbonline_notification;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
