package com.dordador.photonotesmaker;

/**
 * Plain label/value pair; fields start null and are never validated here.
 */
public class TextEntry {
    String label;
    String value;
}
