package uz.sherkulov.unun;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
