package com.dordador.photonotesmaker;

/**
 * A category: its messages URL and its name; fields start null and are never validated here.
 */
public class TextEntry {
    String url;
    String name;
}
