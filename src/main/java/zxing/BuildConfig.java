package zxing;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "me.dm7.barcodescanner.zxing";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "";

  public static final int VERSION_CODE = 198;

  public static final String VERSION_NAME = "1.9.8";

}
