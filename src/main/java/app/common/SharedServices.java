/*
 * Creates one instance each of the logger, validation, operator-code, network-check, JSON-parser
 * and HTTP helpers when the class loads. It exposes them as public static fields shared across the
 * app.
 */
package app.common;

import app.util.Logger;
import app.util.ValidationUtils;
import app.parser.JsonParser;

import app.network.HttpConnection;
import app.network.NetWorkCheck;

public class SharedServices {
    public static Logger logger = new Logger();
    public static ValidationUtils validationUtils = new ValidationUtils();
    public static OperatorCodes operatorCodes = new OperatorCodes();
    public static NetWorkCheck networkCheck = new NetWorkCheck();
    public static JsonParser jsonParser = new JsonParser();
    public static HttpConnection httpConnection = new HttpConnection();

}
