/*
 * Lists the three product kinds, each built with a lowercase string.
 */
package com.dalronix.piiics.v2_kotlin

enum class Product(name: String) {
    PRINT("print"),
    ALBUM("album"),
    BOX("box")
}
