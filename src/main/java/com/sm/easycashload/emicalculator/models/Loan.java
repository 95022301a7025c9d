package com.sm.easycashload.emicalculator.models;

/**
 * A named list entry with a resource: a raw Lottie animation in the loan lists, a drawable in the
 * EPF service list.
 */
public class Loan {
    private final String name;
    private final int resourceId;

    public Loan(String name, int resourceId) {
        this.name = name;
        this.resourceId = resourceId;
    }

    public String getName() {
        return name;
    }

    public int getResourceId() {
        return resourceId;
    }
}
