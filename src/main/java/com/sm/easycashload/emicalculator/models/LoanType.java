package com.sm.easycashload.emicalculator.models;

/**
 * An instant-cash lender: its name, the amount range it lends and its interest rate.
 */
public class LoanType {
    private final String name;
    private final String amountRange;
    private final String interestRate;

    public LoanType(String name, String amountRange, String interestRate) {
        this.name = name;
        this.amountRange = amountRange;
        this.interestRate = interestRate;
    }

    public String getName() {
        return name;
    }

    public String getAmountRange() {
        return amountRange;
    }

    public String getInterestRate() {
        return interestRate;
    }
}
