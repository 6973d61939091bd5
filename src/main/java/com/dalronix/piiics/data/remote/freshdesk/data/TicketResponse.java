/*
 * Gson model of the ticket that comes back after creation, with each public field bound to the
 * JSON key named in its SerializedName. List fields start null and stay null when their key is
 * missing, while number and boolean fields default to 0 and false. Timestamps stay as raw strings.
 */
package com.dalronix.piiics.data.remote.freshdesk.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TicketResponse {

	@SerializedName("cc_emails")
	@Expose
	public List<String> ccEmails = null;
	@SerializedName("fwd_emails")
	@Expose
	public List<String> fwdEmails = null;
	@SerializedName("reply_cc_emails")
	@Expose
	public List<String> replyCcEmails = null;
	@SerializedName("id")
	@Expose
	public long id;
	@SerializedName("subject")
	@Expose
	public String subject;
	@SerializedName("description")
	@Expose
	public String description;
	@SerializedName("description_text")
	@Expose
	public String descriptionText;
	@SerializedName("priority")
	@Expose
	public int priority;
	/**
	 * Priority and status arrive as numbers here, while Ticket sends them as the text "2".
	 */
	@SerializedName("status")
	@Expose
	public int status;
	@SerializedName("source")
	@Expose
	public long source;
	@SerializedName("requester_id")
	@Expose
	public long requesterId;
	@SerializedName("responder_id")
	@Expose
	public long responderId;
	/**
	 * created_at, updated_at, due_by and fr_due_by are kept as unparsed strings.
	 */
	@SerializedName("created_at")
	@Expose
	public String createdAt;
	@SerializedName("updated_at")
	@Expose
	public String updatedAt;
	@SerializedName("type")
	@Expose
	public String type;
	@SerializedName("company_id")
	@Expose
	public long companyId;
	@SerializedName("due_by")
	@Expose
	public String dueBy;
	@SerializedName("fr_due_by")
	@Expose
	public String frDueBy;
	@SerializedName("is_escalated")
	@Expose
	public boolean isEscalated;
	@SerializedName("fr_escalated")
	@Expose
	public boolean frEscalated;
	@SerializedName("spam")
	@Expose
	public boolean spam;
	@SerializedName("email_config_id")
	@Expose
	public long emailConfigId;
	@SerializedName("group_id")
	@Expose
	public long groupId;
	@SerializedName("product_id")
	@Expose
	public long productId;
	@SerializedName("to_emails")
	@Expose
	public String toEmails;
	@SerializedName("urgent")
	@Expose
	public boolean urgent;

}
