/*
 * Serializable holder that pairs an Id with question text, marked with localization annotations:
 * the entity-key annotation on the id and the field annotation on the question.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.utils.localization.LocalizableEntity;
import com.mellano.ch.utils.localization.LocalizableEntityKey;
import com.mellano.ch.utils.localization.LocalizableField;

import java.io.Serializable;

@LocalizableEntity
public class SecurityQuestion implements Serializable {

    private static final long serialVersionUID = 1L;

    @LocalizableEntityKey
    private Id id;

    @LocalizableField
    private String question;

    public SecurityQuestion() {

    }

    /**
     * Stores both arguments exactly as given, null included; nothing is checked or copied.
     */
    public SecurityQuestion(Id id, String question) {
        super();
        this.id = id;
        this.question = question;
    }

    public Id getId() {
        return id;
    }

    public void setId(Id id) {
        this.id = id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

}
