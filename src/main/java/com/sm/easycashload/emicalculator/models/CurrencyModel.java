/*
 * Holds one currency as three strings fixed at construction. The fields are final and there are no
 * setters, so a model never changes once built, and no argument is checked for null.
 */
package com.sm.easycashload.emicalculator.models;

/**
 * A currency of the picker: its name, its code and its symbol.
 */
public class CurrencyModel {
    private final String currencyName;
    private final String currencyCode;
    private final String currencySymbol;

    public CurrencyModel(String currencyName, String currencyCode, String currencySymbol) {
        this.currencyName = currencyName;
        this.currencyCode = currencyCode;
        this.currencySymbol = currencySymbol;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }
}
