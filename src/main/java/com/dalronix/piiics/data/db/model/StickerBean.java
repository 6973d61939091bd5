/*
 * StickerEntity subtype that adds no fields or methods.
 */
package com.dalronix.piiics.data.db.model;

import com.dalronix.piiics.data.db.entity.StickerEntity;

public class StickerBean extends StickerEntity {

}
