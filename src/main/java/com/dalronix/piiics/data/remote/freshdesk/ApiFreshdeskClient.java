/*
 * Builds one shared Retrofit instance for the Freshdesk base URL. Its Gson parser has a custom
 * TicketField deserializer that keeps only the contact form topic field and turns that field's
 * nested "choices" object into topic maps. getClient creates the instance lazily under
 * double-checked locking and returns the same one on every later call. The deserializer object is
 * built on each call, but only the one from the first call is registered.
 */
package com.dalronix.piiics.data.remote.freshdesk;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.dalronix.piiics.data.remote.freshdesk.data.TicketField;
import com.dalronix.piiics.utils.Utils;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

public class ApiFreshdeskClient {

	/**
	 * Null until the first getClient call, then shared by all callers.
	 */
	private static Retrofit sRetrofit;

	public static Retrofit getClient(){
		// Only the contact form topic field is parsed; every other ticket field becomes null
		JsonDeserializer<TicketField> deserializer = new JsonDeserializer<TicketField>() {
			@Override
			public TicketField deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
					  throws JsonParseException {
				JsonObject json1 = json.getAsJsonObject();
				if(json1.isJsonNull()){
					return null;
				}
				// Any field with a different name becomes a null entry, so the list from
				// getAllTicketFields holds nulls alongside the single parsed field.
				if(!json1.get("name").getAsString().contentEquals("cf_contact_form_topic"))
					return null;
				// Uses a plain Gson without this adapter, so the annotated scalar fields are bound
				// by name, while topics stays null until setTopics below.
				TicketField ticketField = new Gson().fromJson(json1, TicketField.class);
				json1.get("position").getAsString();
				if(json1.has("choices")){
					try {
						// Re-serializes choices with a four-space indent only for debug logging; a
						// parse error here is printed and does not stop the deserialization.
						JSONObject json2 = new JSONObject(json1.get("choices").toString());
						Timber.d(json2.toString(4));
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// Only an object-shaped choices value is mapped as topic -> subtopic -> list
					// of strings; for example {"Orders":{"Late":[],"Missing":[]}} gives topic
					// "Orders" with the two subtopics "Late" and "Missing".
					if(json1.get("choices").isJsonObject()){
						JsonObject jsonObject = json1.get("choices").getAsJsonObject();
						try {
							Type type = new TypeToken<Map<String, Map<String, List<String>>>>() {
							}.getType();
							Map<String, Map<String, List<String>>> auxMap = new Gson().fromJson(jsonObject, type);
							// If mapping fails, the error is logged and the field is still
							// returned, with topics left null.
							ticketField.setTopics(auxMap);
						} catch (JsonParseException e) {
							try {
								Timber.e(e);
							}catch (JsonParseException exx){
								Timber.e(exx);
							}
						}
					}
				}

				return ticketField;
			}
		};
		// The first check skips the lock once the instance exists, and the second check inside the
		// lock keeps racing threads from building two instances.
		if(sRetrofit == null) {
			synchronized (Retrofit.class){
				if(sRetrofit == null) {
					HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
					// Level NONE makes the interceptor log nothing.
					httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
					Gson gson = new GsonBuilder()
							  .serializeNulls()
							  .registerTypeAdapter(TicketField.class, deserializer)
							  .create();
					// Connect, read and write each time out after 30 seconds.
					OkHttpClient okHttpClient = new OkHttpClient.Builder()
							  .addInterceptor(httpLoggingInterceptor)
							  .connectTimeout(30L, TimeUnit.SECONDS)
							  .readTimeout(30L, TimeUnit.SECONDS)
							  .writeTimeout(30L, TimeUnit.SECONDS)
							  .build();
					// The customized Gson converter is added first, so responses are parsed with
					// the TicketField adapter; the RxJava2 adapter lets service methods return
					// Single.
					sRetrofit = new Retrofit.Builder()
							  .baseUrl(Utils.API_FRESHDESK_URL)
							  .addConverterFactory(GsonConverterFactory.create(gson))
							  .addConverterFactory(GsonConverterFactory.create())
							  .client(okHttpClient)
							  .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
							  .build();
				}
			}
		}
		return sRetrofit;
	}
}
