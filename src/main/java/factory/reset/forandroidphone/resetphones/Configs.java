package factory.reset.forandroidphone.resetphones;

public class Configs {
    /**
     * RATE_URL gets the package name appended; POLICY is opened exactly as written.
     */
    public static String POLICY = "https://play.google.com/store/apps/details?id=";
    public static String RATE_URL = "https://play.google.com/store/apps/details?id=";
}
