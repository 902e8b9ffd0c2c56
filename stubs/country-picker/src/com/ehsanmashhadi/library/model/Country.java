// Stand-in for com.ehsanmashhadi:country-picker's Country (the package is not served here): the
// country a picker hands back, with the getters the app calls.
package com.ehsanmashhadi.library.model;

public class Country {

    private final String name;
    private final String code;
    private final String dialCode;

    public Country(String name, String code, String dialCode) {
        this.name = name;
        this.code = code;
        this.dialCode = dialCode;
    }

    public String getName() {
        return name;
    }

    /** The ISO 3166 code in lower case, e.g. "in". */
    public String getCode() {
        return code;
    }

    /** The calling code with its plus sign, e.g. "+91". */
    public String getDialCode() {
        return dialCode;
    }

    /** The name of the flag drawable, "flag_" and the code, e.g. "flag_in". */
    public String getFlagName() {
        return "flag_" + code;
    }
}
