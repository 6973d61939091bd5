/*
 * Defines the remote support-ticket source: it fetches ticket field definitions and submits a
 * ticket, and each call takes an authorization string and returns a Single.
 */
package com.dalronix.piiics.data.remote.freshdesk;

import com.dalronix.piiics.data.remote.freshdesk.data.Ticket;
import com.dalronix.piiics.data.remote.freshdesk.data.TicketField;
import com.dalronix.piiics.data.remote.freshdesk.data.TicketResponse;

import io.reactivex.Single;

import java.util.ArrayList;

public interface IRemoteFreshdeskDataSource {

	Single<ArrayList<TicketField>> getAllTicketFields(String token);

	Single<TicketResponse> sendTicket(String token, Ticket ticket);
}
