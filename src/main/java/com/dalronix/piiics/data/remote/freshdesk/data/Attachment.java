package com.dalronix.piiics.data.remote.freshdesk.data;

import android.text.TextUtils;

/**
 * A file to upload with a ticket, given by local path and MIME type.
 */
public class Attachment {

	/**
	 * Used when only a path is given; the size then stays null.
	 */
	private String fileType = "image/*";

	private String filePath;

	private Long fileSize;

	public Attachment(String filePath) {
		this.filePath = filePath;
	}

	public Attachment(String fileType, String filePath, Long fileSize) {
		this.fileType = fileType;
		this.filePath = filePath;
		this.fileSize = fileSize;
	}

	public String getFileType() {
		return fileType;
	}

	public String getFilePath() {
		return filePath;
	}

	public Long getFileSize() {
		return fileSize;
	}

	@Override
	public String toString() {
		String aux = "";
		if(!TextUtils.isEmpty(filePath)){
			aux += filePath;
		}
		if(!TextUtils.isEmpty(fileType)){
			aux += " " + fileType;
		}
		return aux;
	}
}
