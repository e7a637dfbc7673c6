/*
 * Holds one timestamped event made of several measurements, plus the event's external id, timezone
 * text, a note flag and any question-and-answer details. Callers either hand in a whole list
 * through setValues or build it one item at a time with addMeasurement, which creates the list on
 * first use. Under JAXB the list is written inside a values element, with one measurement element
 * per entry.
 */
package com.mellano.ch.mobile.api.model.response;

import com.mellano.ch.api.model.health.QuestionAnswerDetails;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlElements;

public class MultiValueMeasurement implements Serializable {

	private static final long serialVersionUID = -4414985752719902232L;

	private List<Measurement> values = null;

	/**
	 * Read and written through getEventId and setEventId, so the accessor pair is named eventId
	 * even though the field is externalEventId.
	 */
	private String externalEventId = null;

	private Date eventDate = null;

	private boolean isNoteExist = false;

	private String eventTimezone;

	private List<QuestionAnswerDetails> questionsAnswers;

	@XmlElementWrapper(name = "values")
	@XmlElements(@XmlElement(name = "measurement", type = Measurement.class))
	public List<Measurement> getValues() {
		return values;
	}

	public void setValues(List<Measurement> values) {
		this.values = values;
	}

	public void addMeasurement(Measurement measurement) {
		// Lazy creation keeps values null for an event with no measurements, so getValues returns
		// null rather than an empty list until the first add. A list passed earlier to setValues
		// is appended to in place.
		if (values == null) {
			values = new ArrayList<Measurement>();
		}

		values.add(measurement);
	}

	public String getEventId() {
		return externalEventId;
	}

	public void setEventId(String eventId) {
		this.externalEventId = eventId;
	}

	public Date getEventDate() {
		return eventDate;
	}

	public void setEventDate(Date eventDate) {
		this.eventDate = eventDate;
	}

	public void setQuestionsAnswers(List<QuestionAnswerDetails> questionsAnswers) {
		this.questionsAnswers = questionsAnswers;
	}

	public List<QuestionAnswerDetails> getQuestionsAnswers() {
		return questionsAnswers;
	}

	public void setNoteExist(boolean isNoteExist) {
		this.isNoteExist = isNoteExist;
	}

	public void setEventTimezone(String eventTimezone) {
		this.eventTimezone = eventTimezone;
	}
	
	public String getEventTimezone() {
		return eventTimezone;
	}
	
	public boolean isNoteExist() {
		return isNoteExist;
	}

	@Override
	public String toString()
	{
		return "MultiValueMeasurement [values=" + values + ", externalEventId=" + externalEventId + ", eventDate=" + eventDate + ", eventTimezone=" + eventTimezone + ", isNoteExist=" + isNoteExist + ", questionsAnswers=" + questionsAnswers + "]";
	}
}
