package com.dalronix.piiics.help_activity.contact_us_activity.contact_us_items_list_fragment;

/**
 * One entry of the contact form's topic or sub-topic menu: its kind ("TOPIC" / "SUB_TOPIC"), the
 * label shown, the value sent with the ticket and its place in the list.
 */
public class TopicItem {

	/**
	 * All fields are set once in the constructor and have no setters.
	 */
	private String type;
	private String name;
	private String value;
	/**
	 * The item's place in its list.
	 */
	private int position;

	public TopicItem(String type, String name, String value, int position) {
		this.type = type;
		this.name = name;
		this.value = value;
		this.position = position;
	}

	public String getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public int getPosition() {
		return position;
	}
}
