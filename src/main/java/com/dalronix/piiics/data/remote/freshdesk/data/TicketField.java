/*
 * Represents one ticket field definition from Freshdesk. Its scalar properties are bound by JSON
 * name, while the topic hierarchy is filled only by setTopics, which the client's deserializer
 * calls for the contact form topic field. Lookups by topic name or by index return subtopic names,
 * which are the keys of the inner map.
 */
package com.dalronix.piiics.data.remote.freshdesk.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TicketField {

	@SerializedName("id")
	@Expose
	public long id;
	@SerializedName("name")
	@Expose
	public String name;
	@SerializedName("label")
	@Expose
	public String label;
	@SerializedName("label_for_customers")
	@Expose
	public String labelForCustomers;
	@SerializedName("position")
	@Expose
	public int position;
	@SerializedName("type")
	@Expose
	public String type;
	@SerializedName("description")
	@Expose
	public String description;
	@SerializedName("default")
	@Expose
	public boolean _default;
	@SerializedName("required_for_closure")
	@Expose
	public boolean requiredForClosure;
	@SerializedName("required_for_agents")
	@Expose
	public boolean requiredForAgents;
	@SerializedName("required_for_customers")
	@Expose
	public boolean requiredForCustomers;
	@SerializedName("displayed_to_customers")
	@Expose
	public boolean displayedToCustomers;


	/**
	 * Maps topic -> subtopic -> list of strings, and stays null until setTopics runs.
	 */
	private Map<String, Map<String, List<String>>> topics = null;
	/**
	 * Maps an index to a topic name; it is rebuilt by every setTopics call.
	 */
	private Map<Integer, String> topicsList = null;

	public void setTopics(Map<String, Map<String, List<String>>> topics){
		this.topics = topics;
		// Indices follow the key iteration order of the given map; for example keys A, B give 0->A
		// and 1->B.
		topicsList = new HashMap<>();
		int i = 0;
		for (String key : topics.keySet()) {
			topicsList.put(i, key);
			i++;
		}
	}

	public Map<Integer, String> getTopicsList() {
		return topicsList;
	}

	/**
	 * Returns a new list on each call and an empty one when no topics are set; the key must be a
	 * topic in the map.
	 */
	public List<String> getSupTopicsList(String key) {
		List<String> list = new ArrayList<>();
		if(topics == null || topics.isEmpty()) {
			return list;
		}
		list.addAll(topics.get(key).keySet());
		return list;
	}

	/**
	 * First turns the index into a topic name through topicsList, e.g. 1 gives the second topic,
	 * then lists that topic's subtopics.
	 */
	public List<String> getSupTopicsList(int key) {
		List<String> list = new ArrayList<>();
		if(topicsList == null || topicsList.isEmpty()) {
			return list;
		}
		String aux = topicsList.get(key);
		list.addAll(this.topics.get(aux).keySet());
		return list;
	}

	/**
	 * Gives the same result as the String overload but typed as ArrayList.
	 */
	public ArrayList<String> getSupTopicsListByTopicName(String topicName) {
		ArrayList<String> list = new ArrayList<>();
		if(topics == null || topics.isEmpty()) {
			return list;
		}
		list.addAll(topics.get(topicName).keySet());
		return list;
	}
}
