package com.zenvetec.milan999.model;

/**
 * One bid as it is sent to the server. amount and values are comma-separated lists in the same
 * order; the digit and pana fields are for bet types that send them, and starline is "starline"
 * for a starline game.
 */
public class GameResultSendData {
    /**
     * Gson writes these field names as the JSON keys, so renaming one changes what the server
     * receives. A null field is left out of the JSON.
     */
    private String token;
    private String username;
    private String amount;
    private String game;
    private String gamename;
    private String opendigit;
    private String closedigit;
    private String openpana;
    private String values;
    private String closepana;
    private String starline;

    /**
     * There are eleven String parameters, so the compiler cannot catch a swapped pair. Note that
     * values comes after openpana, not next to amount.
     */
    public GameResultSendData(String token, String username, String amount, String game, String gamename,
                              String opendigit, String closedigit, String openpana, String values,
                              String closepana, String starline) {
        this.token = token;
        this.username = username;
        this.amount = amount;
        this.game = game;
        this.gamename = gamename;
        this.opendigit = opendigit;
        this.closedigit = closedigit;
        this.openpana = openpana;
        this.values = values;
        this.closepana = closepana;
        this.starline = starline;
    }
}
