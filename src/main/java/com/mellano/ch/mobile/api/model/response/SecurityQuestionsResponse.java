/*
 * Response that carries security question strings alongside the base response fields. The list is
 * built either whole through the setter or one entry at a time through addSecutiyQuestion.
 */
package com.mellano.ch.mobile.api.model.response;

import java.util.ArrayList;
import java.util.List;

public class SecurityQuestionsResponse extends MobileHomeServiceResponse {

    private static final long serialVersionUID = 1L;
    private List<String> secutiyQuestions;

    public List<String> getSecutiyQuestions() {
        return secutiyQuestions;
    }

    public void setSecutiyQuestions(List<String> secutiyQuestions) {
        this.secutiyQuestions = secutiyQuestions;
    }

    public void addSecutiyQuestion(String secutiyQuestion) {
        // The list stays null until the first add or set, so the getter can return null. A list
        // passed to the setter receives later adds directly, so it must accept them.
        if (secutiyQuestions == null) {
            secutiyQuestions = new ArrayList<String>();
        }
        this.secutiyQuestions.add(secutiyQuestion);
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("SecurityQuestionsResponse [");
        if (secutiyQuestions != null) {
            builder.append("secutiyQuestions=");
            builder.append(secutiyQuestions);
            builder.append(", ");
        }
        builder.append(super.toString());
        builder.append("]");
        return builder.toString();
    }

}
