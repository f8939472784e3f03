/*
 * One notification record; Gson fills its fields from JSON members with the same names, and
 * Serializable lets a list of them travel as an Intent extra.
 */
package com.zenvetec.milan999.model;

import java.io.Serializable;

/** One notification: its title, message and date. */
public class PaymentResponseData implements Serializable {
    private String title;
    private String message;
    private String date;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getDate() {
        return date;
    }
}
