package com.dalronix.piiics.base;

/**
 * Marks the presenter side of a fragment contract.
 */
public interface BaseFragmentContractPresenter {
}
