/*
 * Lists the four kinds of page, from front cover to back cover.
 */
package com.dalronix.piiics.editor_photo_book.models;

public enum PageType {
	FRONT_COVER, EMPTY_PAGE, PAGE, BACK_COVER
}
