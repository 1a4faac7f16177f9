package com.zalrator.chalisaplayer.model;

/**
 * One track: its raw resource id, the metadata read from it and its lyrics (null or empty for none).
 */
public class Audio {
    private int id;
    private String title;
    private String album;
    private String artist;
    private String lyrics;

    public Audio(int id, String title, String album, String artist, String lyrics) {
        this.id = id;
        this.title = title;
        this.album = album;
        this.artist = artist;
        this.lyrics = lyrics;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLyrics() {
        return lyrics;
    }
}
