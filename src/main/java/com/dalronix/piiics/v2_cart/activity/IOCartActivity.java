package com.dalronix.piiics.v2_cart.activity;

/**
 * Implemented by the cart screen's host activity so the cart can send the user back to start a new
 * creation.
 */
public interface IOCartActivity {
    /**
     * goToStartCreating: Take the user to the creations screen
     */
    void goToStartCreating();
}
