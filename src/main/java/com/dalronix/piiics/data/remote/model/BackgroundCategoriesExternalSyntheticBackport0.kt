/*
 * Declares an empty public class with no fields, methods or constructor parameters.
 */
package com.dalronix.piiics.data.remote.model

public class `BackgroundCategories$$ExternalSyntheticBackport0` {
}
