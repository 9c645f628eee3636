/*
 * Turns a JSON string into an instance of a given class with Gson, logging the input first and
 * returning null if parsing throws.
 */
package app.parser;

import app.common.SharedServices;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.model.BaseModel;

public class JsonParser {

    /**
     * The baseModel argument is never read: it is always replaced by the parse result or by null.
     */
    public BaseModel serializeParser(String jsonString, Class clz, BaseModel baseModel) {
        SharedServices.logger.log(jsonString);
        try {
            Gson gson = new GsonBuilder().create();
            baseModel = (BaseModel) gson.fromJson(jsonString, clz);
        } catch (Exception e) {
            baseModel = null;
            SharedServices.logger.log("Exception in Serialize json Parser.....", e);
            e.printStackTrace();
        }
        return baseModel;
    }
}
