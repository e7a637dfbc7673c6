/*
 * Carries several readings taken together, keyed by MeasurementType, on top of
 * BaseMeasurementData, which receives the gateway id and device serial. Alongside the readings it
 * holds an event id, a note flag, question-and-answer details and a numeric user id. All are
 * independent mutable fields set through setters, and toString prints this class's fields before
 * the base class text.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.api.model.enums.MeasurementType;
import com.mellano.ch.api.model.health.QuestionAnswerDetails;

import java.util.List;
import java.util.Map;

public class MultiValueMeasurementDto extends BaseMeasurementData {

    private static final long serialVersionUID = -4414985752719902232L;

    /**
     * One Float per MeasurementType, so putting the same type twice keeps only the last value;
     * values are boxed and may be null, and the map is stored by reference.
     */
    private Map<MeasurementType,Float> values;
    private String eventId;
    /**
     * The accessors are setNoteExist and isNoteExist, the JavaBeans boolean form, so bean tools
     * see this as a property named noteExist.
     */
    private boolean isNoteExist = false;
    private List<QuestionAnswerDetails> questionsAnswers;
    /**
     * Primitive long that reads 0 until setUserId is called.
     */
    private long userId;
    
    public MultiValueMeasurementDto() {
    }
    public MultiValueMeasurementDto(long gatewayId, String deviceSerial) {
        super(gatewayId, deviceSerial);
    }

    public Map<MeasurementType,Float> getValues() {
        return values;
    }
    public void setValues(Map<MeasurementType,Float> values) {
        this.values = values;
    }
    public String getEventId() {
        return eventId;
    }
    public void setEventId(String eventId) {
        this.eventId = eventId;
    }
    public void setNoteExist(boolean isNoteExist) {
        this.isNoteExist = isNoteExist;
    }
    public void setQuestionsAnswers(List<QuestionAnswerDetails> questionsAnswers) {
        this.questionsAnswers = questionsAnswers;
    }
    public List<QuestionAnswerDetails> getQuestionsAnswers() {
        return questionsAnswers;
    }
    public boolean isNoteExist() {
        return isNoteExist;
    }
    @Override
    public String toString() {
        return "MultiValueMeasurementDto [values=" + values + ", eventId=" + eventId + ", isNoteExist=" + isNoteExist
                + ", questionsAnswers=" + questionsAnswers + ", " + super.toString() + "]";
    }
    public long getUserId() {
        return userId;
    }
    public void setUserId(long userId) {
        this.userId = userId;
    }
    
}
