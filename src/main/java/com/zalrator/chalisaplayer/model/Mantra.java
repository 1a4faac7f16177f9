package com.zalrator.chalisaplayer.model;

/**
 * One numbered line of a mantra list, and whether it is selected.
 */
public class Mantra {
    private int number;
    private String text;
    private boolean selected;

    public Mantra(int number, String text, boolean selected) {
        this.number = number;
        this.text = text;
        this.selected = selected;
    }

    public int getNumber() {
        return number;
    }

    public String getText() {
        return text;
    }
}
