/*
 * Translates display names chosen in the UI into the code strings sent to the payment service,
 * turns service status codes into readable labels, and reads device identifiers. The name lists
 * cover mobile, DTH, postpaid, data card, insurance, electricity, gas, banking, bus ticket and
 * state. Every fixed lookup is a chain of exact, case-sensitive String.equals tests that returns
 * null when nothing matches. The exception is opListCode, which resolves against cons.OPLIST and
 * falls back to its input. All methods are static, and the only shared state is tManager, which
 * the two device-id methods overwrite on each call.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import app.constants.cons;

@SuppressWarnings("deprecation")
public class OperatorCodes extends Activity {
    /**
     * Reassigned by getDeviceId and getSim on every call, so it only ever holds the manager
     * fetched by the most recent one.
     */
    private static TelephonyManager tManager;

    /**
     * Returns the recharge code for a prepaid mobile operator name, or null if the name is not
     * listed. Matching is exact and case-sensitive: "AirTel" gives "1", but "Airtel" or "AirTel "
     * gives null. Because each test is a full equals, branch order does not matter, and "MTNL",
     * "MTNL DL Topup" and "MTNL DL Special" resolve to "8", "54" and "55". A null operator throws
     * NullPointerException on the first equals call.
     */
    public static String opCodeMobile(Context context, String operator) {

        String operatorcode = null;

        if (operator.equals("Loop Mobile")) {
            operatorcode = "7";
        } else if (operator.equals("S Tel")) {
            operatorcode = "9";
        } else if (operator.equals("Docomo Special")) {
            operatorcode = "31";
        } else if (operator.equals("Videocon")) {
            operatorcode = "14";
        } else if (operator.equals("T24 Special")) {
            operatorcode = "96";
        } else if (operator.equals("MTNL DL Special")) {
            operatorcode = "55";
        } else if (operator.equals("Virgin CDMA")) {
            operatorcode = "28";
        } else if (operator.equals("MTS")) {
            operatorcode = "16";
        } else if (operator.equals("Reliance CDMA")) {
            operatorcode = "29";
        } else if (operator.equals("MTNL")) {
            operatorcode = "8";
        } else if (operator.equals("Vodafone")) {
            operatorcode = "5";
        } else if (operator.equals("BSNL CDMA")) {
            operatorcode = "84";
        } else if (operator.equals("Videocon Special")) {
            operatorcode = "30";
        } else if (operator.equals("Spice")) {
            operatorcode = "10";
        } else if (operator.equals("Tata")) {
            operatorcode = "6";
        } else if (operator.equals("MTNL DL Topup")) {
            operatorcode = "54";
        } else if (operator.equals("BSNL")) {
            operatorcode = "2";
        } else if (operator.equals("T24")) {
            operatorcode = "90";
        } else if (operator.equals("MTS Blaze Prepaid")) {
            operatorcode = "51";
        } else if (operator.equals("Virgin GSM")) {
            operatorcode = "27";
        } else if (operator.equals("AirCel")) {
            operatorcode = "11";
        } else if (operator.equals("AirTel")) {
            operatorcode = "1";
        } else if (operator.equals("Tata Indicom Prepaid")) {
            operatorcode = "63";
        } else if (operator.equals("Uninor")) {
            operatorcode = "12";
        } else if (operator.equals("BSNL Special")) {
            operatorcode = "32";
        } else if (operator.equals("Docomo")) {
            operatorcode = "13";
        } else if (operator.equals("Uninor Special")) {
            operatorcode = "46";
        } else if (operator.equals("Reliance GSM")) {
            operatorcode = "3";
        } else if (operator.equals("Docomo CDMA")) {
            operatorcode = "65";
        } else if (operator.equals("MTNL Mumbai Special")) {
            operatorcode = "57";
        } else if (operator.equals("Idea")) {
            operatorcode = "4";
        } else if (operator.equals("Virgin GSM Special")) {
            operatorcode = "95";
        }

        return operatorcode;
    }

    /**
     * Same exact-match scheme for DTH operators: "Tata Sky" gives "19" and "Dish TV" gives "17".
     * Any name outside these six, including the mobile operator names, returns null.
     */
    public static String opCodeDTH(Context context, String operator) {

        String dthop = null;

        if (operator.equals("Sun Direct")) {
            dthop = "20";
        } else if (operator.equals("Airtel DTH")) {
            dthop = "22";
        } else if (operator.equals("Dish TV")) {
            dthop = "17";
        } else if (operator.equals("Tata Sky")) {
            dthop = "19";
        } else if (operator.equals("Big TV")) {
            dthop = "18";
        } else if (operator.equals("Videocon D2h")) {
            dthop = "21";
        }

        return dthop;
    }

    /**
     * Postpaid and landline names carry their own suffixes, so "Idea Postpaid" gives "42" here
     * while plain "Idea" gives null, even though opCodeMobile maps "Idea" to "4". The caller must
     * pick the lookup that matches the service type.
     */
    public static String opCodePostPaid(Context context, String operator) {

        String postpaid = null;

        if (operator.equals("Idea Postpaid")) {
            postpaid = "42";
        } else if (operator.equals("Airtel MONEY")) {
            postpaid = "88";
        } else if (operator.equals("Reliance CDMA Bill")) {
            postpaid = "26";
        } else if (operator.equals("Bangalore Water Bill")) {
            postpaid = "128";
        } else if (operator.equals("Docomo Landline")) {
            postpaid = "116";
        } else if (operator.equals("Vodafone Postpaid")) {
            postpaid = "33";
        } else if (operator.equals("BSNL Postpaid")) {
            postpaid = "36";
        } else if (operator.equals("Loop Postpaid")) {
            postpaid = "48";
        } else if (operator.equals("MTS Blaze Postpaid")) {
            postpaid = "38";
        } else if (operator.equals("Airtel Landline")) {
            postpaid = "86";
        } else if (operator.equals("MTNL LANDLINE")) {
            postpaid = "114";
        } else if (operator.equals("Reliance GSM Bill")) {
            postpaid = "34";
        } else if (operator.equals("Tata Indicom Postpaid")) {
            postpaid = "37";
        } else if (operator.equals("Aircel Postpaid")) {
            postpaid = "94";
        } else if (operator.equals("Reliance Landline")) {
            postpaid = "115";
        } else if (operator.equals("Airtel Postpaid")) {
            postpaid = "35";
        } else if (operator.equals("Docomo CDMA Postpaid")) {
            postpaid = "97";
        } else if (operator.equals("Docomo Postpaid")) {
            postpaid = "49";
        }

        return postpaid;
    }

    /**
     * Several data card names share a prefix but are still told apart by full equality. "Reliance
     * NetConnect" gives "73", "Reliance NetConnect+" gives "75" and "Reliance NetConnect 3G" gives
     * "74".
     */
    public static String opCodeDataCard(Context context, String operator) {

        String datacard = null;

        if (operator.equals("Vodafone 3G")) {
            datacard = "78";
        } else if (operator.equals("Vodafone Netcruise")) {
            datacard = "87";
        } else if (operator.equals("MTS MBrowse")) {
            datacard = "72";
        } else if (operator.equals("Reliance NetConnect+")) {
            datacard = "75";
        } else if (operator.equals("BSNL Data")) {
            datacard = "68";
        } else if (operator.equals("Tata Photon Whiz")) {
            datacard = "76";
        } else if (operator.equals("Tata Photon+")) {
            datacard = "77";
        } else if (operator.equals("Reliance NetConnect 3G")) {
            datacard = "74";
        } else if (operator.equals("MTS MBlaze")) {
            datacard = "71";
        } else if (operator.equals("Reliance NetConnect")) {
            datacard = "73";
        } else if (operator.equals("Idea Internet")) {
            datacard = "85";
        }

        return datacard;
    }

    /**
     * Maps insurer names to codes, for example "LIC" to "60" and "ICICI Pru Life" to "93". The
     * name has to match the listed spelling character for character, "Reliance Life Insurence"
     * included, or the result is null.
     */
    public static String opCodeInsurance(Context context, String insu) {

        String insurance = null;

        if (insu.equals("LIC")) {
            insurance = "60";
        } else if (insu.equals("Reliance Life Insurence")) {
            insurance = "130";
        } else if (insu.equals("MetLife")) {
            insurance = "61";
        } else if (insu.equals("Birla Sun Life Insurance")) {
            insurance = "131";
        } else if (insu.equals("India First Life Insurance")) {
            insurance = "132";
        } else if (insu.equals("Future Generali")) {
            insurance = "62";
        } else if (insu.equals("Tata AIG Life")) {
            insurance = "92";
        } else if (insu.equals("ICICI Pru Life")) {
            insurance = "93";
        }

        return insurance;
    }

    /**
     * Electricity board names are compared with all their punctuation and spacing, for example
     * "BSES Rajdhani" gives "98" and "Reliance Energy (Mumbai)" gives "82". A caller has to pass
     * the string exactly as it stands here, such as "Chattisgarh Elecricity Board" for "108"; any
     * variation returns null.
     */
    public static String opCodeElectricity(Context context, String elect) {

        String elecopcode = null;

        if (elect.equals("Tamil Nadu Electricity Board")) {
            elecopcode = "122";
        } else if (elect.equals("Chattisgarh Elecricity Board")) {
            elecopcode = "108";
        } else if (elect.equals("AP Power")) {
            elecopcode = "83";
        } else if (elect.equals("Paschimanchal Vidyut Vitran Nigam Ltd.")) {
            elecopcode = "129";
        } else if (elect.equals("Dakshin Gujarat Vij Company")) {
            elecopcode = "103";
        } else if (elect.equals("Bangalore Electricity Supply(BESCOM)")) {
            elecopcode = "125";
        } else if (elect.equals("BSES Rajdhani")) {
            elecopcode = "98";
        } else if (elect.equals("Jaipur Vidyut Vitran Nigam Ltd")) {
            elecopcode = "110";
        } else if (elect.equals("Tata Power")) {
            elecopcode = "112";
        } else if (elect.equals("Jemshedpur Utilites & Services (JUSCO)")) {
            elecopcode = "127";
        } else if (elect.equals("Jodhpur Vidyut Vitran Nigam Ltd")) {
            elecopcode = "111";
        } else if (elect.equals("Paschim Gujarat Vij Company")) {
            elecopcode = "104";
        } else if (elect.equals("Madhya Gujarat Vij Company")) {
            elecopcode = "102";
        } else if (elect.equals("Reliance Energy (Mumbai)")) {
            elecopcode = "82";
        } else if (elect.equals("Noida Power Company")) {
            elecopcode = "109";
        } else if (elect.equals("North Delhi Power Limited")) {
            elecopcode = "101";
        } else if (elect.equals("BEST")) {
            elecopcode = "107";
        } else if (elect.equals("MSEB Mumbai")) {
            elecopcode = "100";
        } else if (elect.equals("Southern Power Distribution Company of A.P Ltd")) {
            elecopcode = "106";
        } else if (elect.equals("BSES Yamuna")) {
            elecopcode = "99";
        } else if (elect.equals("MP Pashchim Vidyut Vitaran - INDORE")) {
            elecopcode = "126";
        } else if (elect.equals("Uttar Gujarat Vij Company")) {
            elecopcode = "105";
        }

        return elecopcode;
    }

    /**
     * Only one gas provider is recognised. "Mahanagar Gas Limited" yields "91", and every other
     * value yields null.
     */
    public static String opCodeGas(Context context, String gas) {

        String gasopcode = null;

        if (gas.equals("Mahanagar Gas Limited")) {
            gasopcode = "91";
        }

        return gasopcode;
    }

    /**
     * Recognises a single banking service name, "Bank Remittance IMPS", which maps to "113"; every
     * other value yields null.
     */
    public static String opCodeBanking(Context context, String bank) {

        String bankopcode = null;

        if (bank.equals("Bank Remittance IMPS")) {
            bankopcode = "113";
        }

        return bankopcode;
    }

    /**
     * Two bus ticket names are known: "RED BUS" gives "124" and "ETS BUS" gives "123". The check
     * is case-sensitive, so "Red Bus" gives null.
     */
    public static String opCodeBusTicket(Context context, String busticket) {
        String ticketcode = null;
        if (busticket.equals("RED BUS")) {
            ticketcode = "124";
        } else if (busticket.equals("ETS BUS")) {
            ticketcode = "123";
        }

        return ticketcode;
    }

    /**
     * Turns a status code string from the service into an upper-case label, for example "1015" to
     * "INSUFFICIENT BALANCE". Codes without a branch, such as "1001" and "1012", return null, so a
     * caller that shows the label must handle that case. Passing null for ec throws
     * NullPointerException.
     */
    public static String errorCode(Context context, String ec) {
        String err = null;

        if (ec.equals("1000")) {
            err = "SUCCESS";
        } else if (ec.equals("1002")) {
            err = "LOGIN FAILED";
        } else if (ec.equals("1003")) {
            err = "ACCESS DENIED";
        } else if (ec.equals("1004")) {
            err = "API NOT ASSIGNED";
        } else if (ec.equals("1005")) {
            err = "INVALID MOBILE NUMBER";
        } else if (ec.equals("1006")) {
            err = "INVALID AMOUNT";
        } else if (ec.equals("1007")) {
            err = "DUPLICATE REQID";
        } else if (ec.equals("1008")) {
            err = "NETWORK ERROR";
        } else if (ec.equals("1009")) {
            err = "FREQUEST RECHARGE";
        } else if (ec.equals("1010")) {
            err = "RECHARGE PENDING";
        } else if (ec.equals("1011")) {
            err = "INTERNAL ERROR";
        } else if (ec.equals("1013")) {
            err = "OPERATOR DOWN";
        } else if (ec.equals("1014")) {
            err = "REFUND";
        } else if (ec.equals("1015")) {
            err = "INSUFFICIENT BALANCE";
        } else if (ec.equals("1016")) {
            err = "INSUFFICIENT MINIMUM BALANCE";
        } else if (ec.equals("1017")) {
            err = "REFUND DECLINED";
        }


        return err;
    }


    /**
     * Resolves a provider name to its provider code using the operator list held in cons.OPLIST.
     * It differs from the fixed lookups in one way: when the list is null or empty, or no enabled
     * entry matches, it returns the input unchanged rather than null. With a list holding an
     * enabled "Idea" entry whose code is "4", passing "Idea" returns "4", while passing "Jio"
     * returns "Jio".
     */
    public static String opListCode(Context context, String operator) {

        String service = operator;

        if (cons.OPLIST != null && cons.OPLIST.size() > 0) {

            // Each match replaces the value, and later entries are compared against the replacement
            for (int i = 0; i < cons.OPLIST.size(); i++) {

                // An entry counts only when its name equals the current value and its enabled flag
                // is exactly the string "true". Entries with "TRUE", "false" or any other flag are
                // skipped.
                if (cons.OPLIST.get(i).getProvidername()
                        .equals(service)
                        && cons.OPLIST.get(i).getIsenabled()
                        .equals("true")) {

                    service = cons.OPLIST.get(i).getProvidercode();
                }
            }
        }
        return service;
    }

    /**
     * Returns the state code as a String so that leading zeros survive, for example "ANDHRA
     * PRADESH" gives "02" and "ASSAM" gives "04". Parsing these to int would turn them into 2 and
     * 4. Names must match the listed upper-case spellings, such as "GUJRAT" and "MAHARASTRA".
     */
    public static String opCodestate(Context context, String state) {

        String operatorstatecode = null;

        if (state.equals("ANDHRA PRADESH")) {
            operatorstatecode = "02";
        } else if (state.equals("ASSAM")) {
            operatorstatecode = "04";
        } else if (state.equals("BIHAR")) {
            operatorstatecode = "06";
        } else if (state.equals("CHATTISGARH")) {
            operatorstatecode = "07";
        } else if (state.equals("GUJRAT")) {
            operatorstatecode = "08";
        } else if (state.equals("HARYANA")) {
            operatorstatecode = "10";
        } else if (state.equals("HIMACHAL PRADESH")) {
            operatorstatecode = "12";
        } else if (state.equals("JAMMU KASHMIR")) {
            operatorstatecode = "14";
        } else if (state.equals("KARNATAKA")) {
            operatorstatecode = "16";
        } else if (state.equals("KERALA")) {
            operatorstatecode = "18";
        } else if (state.equals("MADHYA PRADESH")) {
            operatorstatecode = "20";
        } else if (state.equals("MAHARASTRA")) {
            operatorstatecode = "22";
        } else if (state.equals("MANIPUR")) {
            operatorstatecode = "24";
        } else if (state.equals("MEGHALAYA")) {
            operatorstatecode = "26";
        } else if (state.equals("NAGALAND")) {
            operatorstatecode = "28";
        } else if (state.equals("JHARKHAND")) {
            operatorstatecode = "29";
        } else if (state.equals("ORISSA")) {
            operatorstatecode = "30";
        } else if (state.equals("PUNJAB")) {
            operatorstatecode = "32";
        } else if (state.equals("RAJASTHAN")) {
            operatorstatecode = "34";
        } else if (state.equals("SIKKIM")) {
            operatorstatecode = "36";
        } else if (state.equals("TAMILNADU")) {
            operatorstatecode = "38";
        } else if (state.equals("TRIPURA")) {
            operatorstatecode = "40";
        } else if (state.equals("UTTAR PRADESH")) {
            operatorstatecode = "42";
        } else if (state.equals("UTTARANCHAL")) {
            operatorstatecode = "43";
        } else if (state.equals("WEST BENGAL")) {
            operatorstatecode = "44";
        } else if (state.equals("ANDAMAN")) {
            operatorstatecode = "76";
        } else if (state.equals("ARUNACHAL")) {
            operatorstatecode = "78";
        } else if (state.equals("CHANDIGARH")) {
            operatorstatecode = "80";
        } else if (state.equals("DADRA")) {
            operatorstatecode = "82";
        } else if (state.equals("DAMAN")) {
            operatorstatecode = "83";
        } else if (state.equals("DELHI")) {
            operatorstatecode = "84";
        } else if (state.equals("GOA")) {
            operatorstatecode = "86";
        } else if (state.equals("LAKSHADWEEP")) {
            operatorstatecode = "88";
        } else if (state.equals("MIZORAM")) {
            operatorstatecode = "90";
        }

        return operatorstatecode;
    }

    /**
     * Reads the device identifier through TelephonyManager. On Android this call needs the
     * READ_PHONE_STATE permission, and without it a SecurityException is thrown.
     */
    public static String getDeviceId(Context context) {

        tManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        return tManager.getDeviceId();
    }

    /**
     * Reads the SIM serial number through the same telephony service. Like getDeviceId, it needs
     * the phone-state permission.
     */
    public static String getSim(Context context) {

        tManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        return tManager.getSimSerialNumber();
    }

    /**
     * Builds an id from the current time in milliseconds, for example "1700000000123". Two calls
     * within the same millisecond return equal strings. ValidateActivity passes this value as the
     * request id to CustomerValidator.
     */
    public static String getUniqueId(Context context) {
        return String.valueOf(System.currentTimeMillis());
    }
}
