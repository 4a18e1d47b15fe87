package factory.reset.forandroidphone.resetphones;

public class Configs {
    /**
     * RATE_URL and POLICY get the package name appended.
     */
    public static String POLICY = "https://play.google.com/store/apps/details?id=";
    public static String RATE_URL = "https://play.google.com/store/apps/details?id=";
}
