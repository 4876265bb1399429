/*
 * Pairs one idiom or phrase with its meaning in public mutable fields, and toString formats both
 * for debug output.
 */
package com.solvavel.common_english_mistakes;

public class Idioms {

    public String idiom, meaning;

    @Override
    public String toString() {
        return "Data{" +
                "id=" + idiom +
                ", fav='" + meaning + '\'' +
                '}';
    }

    public Idioms(String idiom, String meaning) {
        this.idiom = idiom;
        this.meaning = meaning;
    }
}
