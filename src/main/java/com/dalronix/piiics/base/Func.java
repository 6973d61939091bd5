package com.dalronix.piiics.base;

/**
 * An action with no argument and no result.
 */
public interface Func {

    /**
     * A single abstract method, so a lambda or method reference can stand for it.
     */
    void call();
}
