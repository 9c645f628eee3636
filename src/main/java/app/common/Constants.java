/*
 * Holds app-wide static values: web-service base URLs, the "json" request format, default device
 * values, and several mutable static fields that screens read and write to share state with one
 * another.
 */
package app.common;

public class Constants {

    public static final String LOG = "RechargeApp";


    public static final String FORMAT = "json";

    public static boolean LOAD = true;

    public static final boolean SHOW_LOG = true;

    public static final String Balance = "";

    public static final String UrlString = "https://payments.example/ws/mobile/v2/";

    public static final String DUrlString = "https://payments.example/ws/dmrMRupee/";

    public static final String Bill = "https://payments.example/ws/";

    public static final String mobileType = "ANDROID";

    /**
     * Fallback when no APITOKEN preference has been saved; ValidateActivity reads the token that
     * way.
     */
    public static final String apiToken = "0";

    public static final String SIM = "0";

    public static String DeviceID = "";

    public static String OP = "";

    public static int selectp = 0;

    public static String selectvalue = "MOBILE";

    public static String N = "";

    /**
     * ValidateActivity sets this back to 0 before it starts loading transaction history.
     */
    public static int pageIndex = 0;

    /**
     * Mobile number of the validated remit customer.
     */
    public static String extraInfo = "";

}
