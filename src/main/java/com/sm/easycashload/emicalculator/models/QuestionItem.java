package com.sm.easycashload.emicalculator.models;

/**
 * A question of the document guides with its answer text (HTML).
 */
public class QuestionItem {
    private final String question;
    private final String answer;

    public QuestionItem(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    public String getQuestion() {
        return question;
    }
}
