/*
 * Serializable base for the model classes, with a fixed serialVersionUID.
 */
package app.model;

import java.io.Serializable;

public class BaseModel implements Serializable {
    private static final long serialVersionUID = 1L;

}
