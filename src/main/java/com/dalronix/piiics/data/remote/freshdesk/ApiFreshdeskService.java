/*
 * Declares the two Freshdesk endpoints this code uses: one lists ticket field definitions and the
 * other creates a ticket from a multipart form. Each call sends the given string as the
 * Authorization header unchanged and returns a Single that emits one result or an error.
 */
package com.dalronix.piiics.data.remote.freshdesk;

import com.dalronix.piiics.data.remote.freshdesk.data.TicketField;
import com.dalronix.piiics.data.remote.freshdesk.data.TicketResponse;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiFreshdeskService {

    /**
     * Path is relative to the client's base URL; the custom deserializer turns every entry except
     * the contact form topic field into null.
     */
    @GET("ticket_fields")
    Single<ArrayList<TicketField>> getAllTicketFields(@Header("Authorization") String token);

	/**
	 * Each text part is named after its form key, with custom fields under bracketed keys such as
	 * custom_fields[cf_model]. The attachment parts carry their own names and file names, which
	 * are set when they are built.
	 */
	@Multipart
	@POST("tickets")
	Single<TicketResponse> sendTicket(
			  @Header("Authorization") String token,
			  @Part("subject") RequestBody subject,
			  @Part("email") RequestBody email,
			  @Part("priority") RequestBody priority,
			  @Part("status") RequestBody status,
			  @Part("custom_fields[cf_contact_form_topic]") RequestBody topic,
			  @Part("custom_fields[cf_contact_form_subtopic]") RequestBody subTopic,
			  @Part("custom_fields[cf_user_id]") RequestBody userId,
			  @Part("custom_fields[cf_version_of_the_app]") RequestBody versionOfTheApp,
			  @Part("custom_fields[cf_version_number_of_the_operating_system]") RequestBody versionNumberOfTheOS,
			  @Part("custom_fields[cf_model]") RequestBody model,
			  @Part("custom_fields[cf_order_numbers]") RequestBody orderNumber,
			  @Part("description") RequestBody description,
			  @Part List<MultipartBody.Part> attachments
	);

}
