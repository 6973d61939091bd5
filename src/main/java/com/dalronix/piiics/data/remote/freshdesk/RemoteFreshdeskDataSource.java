/*
 * Adapts the Retrofit service to IRemoteFreshdeskDataSource. Listing ticket fields passes straight
 * through to the service. sendTicket turns each Ticket value into a multipart text body and each
 * attachment with a non-empty path into a file part, then passes them to the service in its
 * parameter order. getInstance keeps one process-wide instance built around the service from its
 * first call.
 */
package com.dalronix.piiics.data.remote.freshdesk;

import android.text.TextUtils;

import com.dalronix.piiics.data.remote.freshdesk.data.Attachment;
import com.dalronix.piiics.data.remote.freshdesk.data.Ticket;
import com.dalronix.piiics.data.remote.freshdesk.data.TicketField;
import com.dalronix.piiics.data.remote.freshdesk.data.TicketResponse;

import io.reactivex.Single;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RemoteFreshdeskDataSource implements IRemoteFreshdeskDataSource {

	/**
	 * Set by the first getInstance call and never replaced, so later calls ignore their service
	 * argument.
	 */
	private static RemoteFreshdeskDataSource INSTANCE;

	private ApiFreshdeskService service;

	/**
	 * Being public, the constructor also allows separate instances beside the shared one.
	 */
	public RemoteFreshdeskDataSource(ApiFreshdeskService service) {
		this.service = service;
	}

	public static RemoteFreshdeskDataSource getInstance(ApiFreshdeskService service){
		if(INSTANCE == null){
			INSTANCE = new RemoteFreshdeskDataSource(service);
		}
		return INSTANCE;
	}

	@Override
	public Single<ArrayList<TicketField>> getAllTicketFields(String token) {
		return service.getAllTicketFields(token);
	}

	@Override
	public Single<TicketResponse> sendTicket(String token, Ticket ticket) {
		// Every text value is wrapped with media type multipart/form-data; subject, priority and
		// status have defaults in Ticket, and the rest come from its setters.
		RequestBody subject = RequestBody.create(MediaType.parse("multipart/form-data"), ticket.getSubject());
		RequestBody email = RequestBody.create(MediaType.parse("multipart/form-data"), ticket.getEmail());
		RequestBody priority = RequestBody.create(MediaType.parse("multipart/form-data"), ticket.getPriority());
		RequestBody status = RequestBody.create(MediaType.parse("multipart/form-data"), ticket.getStatus());
		RequestBody topic = RequestBody.create(MediaType.parse("multipart/form-data"), ticket.getTopic());
		RequestBody subTopic = RequestBody.create(MediaType.parse("multipart/form-data"), ticket.getSubTopic());
		RequestBody userId = RequestBody.create(MediaType.parse("multipart/form-data"), ticket.getUserId());
		RequestBody versionOfTheApp = RequestBody.create(MediaType.parse("multipart/form-data"), ticket.getVersionOfTheApp());
		RequestBody versionNumberOfTheOperatingSystem = RequestBody.create(MediaType.parse("multipart/form-data"), ticket.getVersionNumberOfTheOperatingSystem());
		RequestBody model = RequestBody.create(MediaType.parse("multipart/form-data"), ticket.getModel());
		RequestBody orderNumber = RequestBody.create(MediaType.parse("multipart/form-data"), ticket.getOrderNumber());
		RequestBody description = RequestBody.create(MediaType.parse("multipart/form-data"), ticket.getDescription());
		// Stays empty when the ticket has no files; attachments with a null or empty path are
		// skipped, so no File is built for them.
		List<MultipartBody.Part> attachments = new ArrayList<>();
		if(ticket.getFiles() != null && !ticket.getFiles().isEmpty()) {
			for (Attachment file : ticket.getFiles()) {
				if(!TextUtils.isEmpty(file.getFilePath())) {
					// All files share the part name "attachments[]", so they form one array field
					// in the form.
					attachments.add(prepareFilePart("attachments[]", file));
				}
			}
		}
		return service.sendTicket(
				  token,
				  subject,
				  email,
				  priority,
				  status,
				  topic,
				  subTopic,
				  userId,
				  versionOfTheApp,
				  versionNumberOfTheOperatingSystem,
				  model,
				  orderNumber,
				  description,
				  attachments
		);
	}

	private MultipartBody.Part prepareFilePart(String partName, Attachment attachment) {
		File file = new File(attachment.getFilePath());
		RequestBody requestFile = RequestBody.create(MediaType.parse(attachment.getFileType()), file);

		// MultipartBody.Part is used to send also the actual file name
		return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
	}
}
