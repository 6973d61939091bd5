/*
 * Extends the background category entity with the list of background entities that belong to it,
 * which starts empty.
 */
package com.dalronix.piiics.data.db_v2.bean

import com.dalronix.piiics.data.db_v2.entities.BackgroundCategoryEntityKotlin
import com.dalronix.piiics.data.db_v2.entities.BackgroundEntityKotlin

class BackgroundCategoryBeanKotlin : BackgroundCategoryEntityKotlin() {
    var list: List<BackgroundEntityKotlin> = ArrayList()
}
