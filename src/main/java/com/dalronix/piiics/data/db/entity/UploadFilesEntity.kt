/*
 * A record for one file in the upload queue, linking an identifier, an order id and a file path
 * with processed and uploaded flags. A companion TABLE_NAME names its table.
 */
package com.dalronix.piiics.data.db.entity

class UploadFilesEntity {
    /**
     * Exposed to Java as a plain field, and never set by either constructor, so it stays 0 until
     * assigned.
     */
    @JvmField
    var uploadId: Int = 0

    var identifier: String = ""

    var orderId: String? = ""

    var filePath: String? = ""

    var isProcessed = false

    var isUploaded = false

    constructor()

    /**
     * The arguments are non-nullable, even though orderId and filePath are declared nullable.
     */
    constructor(identifier: String, orderId: String, filePath: String, processed: Boolean, uploaded: Boolean) {
        this.identifier = identifier
        this.orderId = orderId
        this.filePath = filePath
        isProcessed = processed
        isUploaded = uploaded
    }

    override fun toString(): String {
        return "UploadFilesEntity{" +
                ", identifier='" + identifier + '\'' +
                ", order_id=" + orderId +
                ", file_path='" + filePath + '\'' +
                ", processed='" + isProcessed + '\'' +
                ", uploaded='" + isUploaded + '\'' +
                '}'
    }

    companion object {
        const val TABLE_NAME = "upload_files"
    }
}
