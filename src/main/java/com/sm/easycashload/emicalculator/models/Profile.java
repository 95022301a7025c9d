/*
 * Immutable record of one loan's figures and labels, with ten values set through the constructor
 * and read back through getters. Nothing is validated, so null strings, negative amounts or a zero
 * period are kept exactly as given.
 */
package com.sm.easycashload.emicalculator.models;

/**
 * One saved loan profile, as DatabaseHelper stores it.
 */
public class Profile {
    private final String profileName;
    private final double principal;
    private final double emi;
    private final double totalInterest;
    private final double totalAmount;
    private final double processingFees;
    private final String selectedDate;
    private final String loanType;
    /**
     * period is the only int field; this class does not fix its unit.
     */
    private final int period;
    private final String rateIn;

    /**
     * Argument order matters: the five doubles run principal, emi, totalInterest, totalAmount,
     * processingFees. Swapping two of them compiles without complaint and stores figures in the
     * wrong slots.
     */
    public Profile(String profileName, double principal, double emi, double totalInterest, double totalAmount,
                   double processingFees, String selectedDate, String loanType, int period, String rateIn) {
        this.profileName = profileName;
        this.principal = principal;
        this.emi = emi;
        this.totalInterest = totalInterest;
        this.totalAmount = totalAmount;
        this.processingFees = processingFees;
        this.selectedDate = selectedDate;
        this.loanType = loanType;
        this.period = period;
        this.rateIn = rateIn;
    }

    public String getProfileName() {
        return profileName;
    }

    public double getPrincipal() {
        return principal;
    }

    public double getEmi() {
        return emi;
    }

    public double getTotalInterest() {
        return totalInterest;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getProcessingFees() {
        return processingFees;
    }

    public String getSelectedDate() {
        return selectedDate;
    }

    public String getLoanType() {
        return loanType;
    }

    public int getPeriod() {
        return period;
    }

    public String getRateIn() {
        return rateIn;
    }
}
