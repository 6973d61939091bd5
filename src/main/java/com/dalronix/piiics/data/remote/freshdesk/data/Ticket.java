/*
 * Holds the mutable form data for one support ticket before it is sent. Setters fill the subject,
 * email, description and custom values, and the cf_ field names match the custom_fields keys under
 * which the data source posts them. Attachments sit in a list that is created on the first add, so
 * a ticket without files keeps it null.
 */
package com.dalronix.piiics.data.remote.freshdesk.data;

import java.util.ArrayList;
import java.util.List;

public class Ticket {
	/**
	 * Starts empty rather than null.
	 */
	private String subject = "";
	private String email;
	/**
	 * Priority and status are fixed at "2" because they have no setters, and both are sent as text
	 * form values.
	 */
	private String priority = "2";
	private String status = "2";
	private String cf_contact_form_topic;
	private String cf_contact_form_subtopic;
	private String cf_user_id;
	private String cf_version_of_the_app;
	private String cf_version_number_of_the_operating_system;
	private String cf_model;
	private String cf_order_numbers;
	private String description;
	/**
	 * Null until addFile or addAllFiles runs; the data source checks getFiles for null before
	 * iterating.
	 */
	private List<Attachment> files;

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPriority() {
		return priority;
	}

	public String getStatus() {
		return status;
	}

	public String getTopic() {
		return cf_contact_form_topic;
	}

	public void setTopic(String topic) {
		this.cf_contact_form_topic = topic;
	}

	public String getSubTopic() {
		return cf_contact_form_subtopic;
	}

	public void setSubTopic(String subTopic) {
		this.cf_contact_form_subtopic = subTopic;
	}

	public String getUserId() {
		return cf_user_id;
	}

	public void setUserId(String userId) {
		this.cf_user_id = userId;
	}

	public String getVersionOfTheApp() {
		return cf_version_of_the_app;
	}

	public void setVersionOfTheApp(String versionOfTheApp) {
		this.cf_version_of_the_app = versionOfTheApp;
	}

	public String getVersionNumberOfTheOperatingSystem() {
		return cf_version_number_of_the_operating_system;
	}

	public void setVersionNumberOfTheOperatingSystem(String versionNumberOfTheOperatingSystem) {
		this.cf_version_number_of_the_operating_system = versionNumberOfTheOperatingSystem;
	}

	public String getModel() {
		return cf_model;
	}

	public void setModel(String modelOfThePhone) {
		this.cf_model = modelOfThePhone;
	}

	public String getOrderNumber() {
		return cf_order_numbers;
	}

	public void setOrderNumber(String orderNumber) {
		this.cf_order_numbers = orderNumber;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;

	}

	/**
	 * Returns the internal list itself, so changes the caller makes to it also change this ticket.
	 */
	public List<Attachment> getFiles() {
		return files;
	}

	public void addFile(Attachment file) {
		if(files == null){
			files = new ArrayList<>();
		}
		files.add(file);
	}

	public void addAllFiles(List<Attachment> attachments) {
		if(files == null){
			files = new ArrayList<>();
		}
		files.addAll(attachments);
	}

	/**
	 * Does nothing when no file was ever added; otherwise the position must be a valid index,
	 * since List.remove(int) throws for one out of range.
	 */
	public void removeFile(int position) {
		if(files == null){
			return;
		}
		files.remove(position);
	}
}
