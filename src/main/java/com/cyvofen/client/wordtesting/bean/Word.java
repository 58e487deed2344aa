/*
 * Holds one bank entry. It has no constructor arguments or setters, so Gson fills the fields by
 * reflection. TestManager sorts the bank by getR and cuts it into bands.
 */
package com.cyvofen.client.wordtesting.bean;

/**
 * One word of the vocabulary test's bank: the word, its meaning and its frequency rank (1 is the
 * most common word), named as in the bank file.
 */
public class Word {
    private String w;
    private String m;
    private int r;

    public String getW() {
        return w;
    }

    public String getM() {
        return m;
    }

    public int getR() {
        return r;
    }
}
